/*
 * Shows the yearly self-sufficiency chart in a WebView page and feeds it data produced by
 * CaltaviaViewModel. onViewCreated loads the page named by webview_index_path, and fetches start
 * only when that page has finished and a view exists. Each fetch observes the shared isDemo flag
 * with a JahrValuesLoader, which starts the load. The loading state switches between progress and
 * the web view, and each jahrValuesData pair is formatted into a script and evaluated in the page.
 * webViewReady is the state shared between the page callback and the fetch path, and it is reset
 * when the view is destroyed.
 */
package app.caltavia.jahr;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.base.DatePickerFragment;
import app.base.ViewModelFactoryProvider;
import app.core.ChartPeriod;
import app.core.LanguageManager;
import app.core.Locales;
import app.databinding.AbstractWebViewBinding;
import app.main.MainViewModel;
import app.util.text.StringUtils;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensions;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

/**
 * Year page: a web view that draws self-sufficiency values once the page has loaded and values
 * arrive.
 */
public final class CaltaviaJahrFragment
        extends DatePickerFragment<CaltaviaViewModel> {

    /**
     * Set when the index page finishes; fetches asked for before that are dropped.
     */
    public boolean webViewReady;
    /**
     * Resolved on the first getValue(), in onViewCreated or fetchJahrValues; it supplies isDemo
     * and lifecycleEvents.
     */
    public final Lazy sharedViewModel;

    @Override
    public ChartPeriod getPickerType() {
        // JAHR is also the period used to format the request date in fetchJahrValues and the one
        // republished in onResume.
        return ChartPeriod.JAHR;
    }

    @Override
    public void onResume() {
        // The selected year is published again after the base onResume has run.
        super.onResume();
        ((CaltaviaViewModel) this
                .getViewModel()).publishSelectedDate(ChartPeriod.JAHR);
    }

    /**
     * Without the reset, the next view's selectedDate observer would fetch before its page
     * finished loading, since fetchJahrValues checks only this flag and the view owner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view loads its page anew.
        webViewReady = false;
    }

    /**
     * Left empty; on stop, a running load is cancelled instead by the ON_STOP observer registered
     * in onViewCreated.
     */
    @Override
    public void onStopped() {
    }

    // loads once the web view is ready and the view still exists
    public static final void fetchJahrValues(CaltaviaJahrFragment fragment, String date) {
        // A dropped call is not queued; once the page finishes, onPageFinished fetches the current
        // selected date itself.
        if (fragment.webViewReady && fragment.getViewLifecycleOwnerLiveData().getValue() != null) {
            // Parsed with the yyyy pattern in the default locale and re-rendered by toStringSQL
            // for JAHR; this string, not the raw date, is what JahrValuesLoader and lastRequest
            // carry.
            String formattedDate = DateExtensionsKt.toStringSQL(DateExtensionsKt.toDate(date, "yyyy", Locale.getDefault()), ChartPeriod.JAHR);
            MutableLiveData<Boolean> isDemo = ((MainViewModel) fragment.sharedViewModel.getValue()).isDemo;
            LifecycleOwner viewLifecycle = fragment.getViewLifecycleOwnerLiveData().getValue();
            Intrinsics.checkNotNull(viewLifecycle);
            // The Boolean from isDemo goes to JahrValuesLoader and picks demo or live
            // data, bound to the view lifecycle.
            isDemo.removeObservers(viewLifecycle);
            // Removing earlier observers first keeps one loader per view; otherwise every new date
            // would add an observer, and each isDemo change would start a load for every old date
            // as well.
            ViewExtensions.observeNonNull(isDemo, viewLifecycle, new JahrValuesLoader(requireViewModel(fragment), formattedDate));
        }
    }

    /**
     * Only a cast; it makes no null check, so it returns whatever getViewModel() holds.
     */
    public static final CaltaviaViewModel requireViewModel(CaltaviaJahrFragment fragment) {
        return (CaltaviaViewModel) fragment.getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebView webView = ((AbstractWebViewBinding) this
                .getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
        // Any date picked before the page loaded was dropped, so the current date is fetched here.
        webView.setWebViewClient((WebViewClient) (new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set before the fetch below, because fetchJahrValues returns early while this
                // flag is false.
                CaltaviaJahrFragment.this.webViewReady = true;
                // Read directly rather than through the observer; a null value means no date yet,
                // and loading then waits for selectedDate to emit.
                String date = (String) CaltaviaJahrFragment.requireViewModel(CaltaviaJahrFragment.this).selectedDate.getValue();
                if (date != null) {
                    Intrinsics.checkNotNullExpressionValue(date, "it");
                    // selectedDate uses dots, while fetchJahrValues expects the yyyy
                    // form.
                    CaltaviaJahrFragment.fetchJahrValues(CaltaviaJahrFragment.this, date.replace(".", "/"));
                }

            }
        }));
        ((AbstractWebViewBinding) this
                .getBinding()).webView.loadUrl(this.getString(ch.bkw.homeenergy.R.string.webview_index_path));
        ((MainViewModel) this.sharedViewModel.getValue()).lifecycleEvents.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object event) {
                // An ON_STOP event cancels the running load.
                if ((Lifecycle.Event) event == Lifecycle.Event.ON_STOP) {
                    CaltaviaJahrFragment.requireViewModel(CaltaviaJahrFragment.this).cancelLoading();
                }

            }
        });
        ((CaltaviaViewModel) this
                .getViewModel()).loadingData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean loading = (Boolean) value;
                // Throws if loadingData ever carries null; CaltaviaViewModel and JahrValuesLoader
                // set only true or false.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // While loading, progress replaces the web view, and false brings the web view
                // back.
                if (loading.booleanValue()) {
                    // loadingData is distinct-until-changed, so back-to-back true values from
                    // repeated loads call showProgress only once.
                    CaltaviaJahrFragment.this.showProgress();
                } else {
                    CaltaviaJahrFragment.this.showWebView();
                }

            }
        });
        LiveData selectedDate = ((CaltaviaViewModel) this
                .getViewModel()).selectedDate;

        // A Function1 so observeNonNull can take it from Java; it keeps no state besides the outer
        // fragment.
        class DatePathConsumer
                extends Lambda<Unit> implements Function1<String, Unit> {
            DatePathConsumer() {
                super(1);
            }

            @Override
            public Unit invoke(String date) {
                String value = (String) date;
                Intrinsics.checkNotNullParameter(value, "it");
                // Every new selected date starts a fetch, with dots changed to slashes.
                CaltaviaJahrFragment.fetchJahrValues(CaltaviaJahrFragment.this, value.replace(".", "/"));
                return Unit.INSTANCE;
            }
        }

        DatePathConsumer consumer = new DatePathConsumer();
        LifecycleOwner viewLifecycle = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycle, "viewLifecycleOwner");
        // Bound to the view lifecycle, so LiveData drops this observer when the view is destroyed,
        // and the next onViewCreated adds a fresh one.
        ViewExtensions.observeNonNull(selectedDate, viewLifecycle, consumer);
        ((CaltaviaViewModel) this
                .getViewModel()).jahrValuesData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Pair pair = (Pair) value;
                ((AbstractWebViewBinding) CaltaviaJahrFragment.this
                        .getBinding()).webView.clearView();
                Fragment fragment = CaltaviaJahrFragment.this;
                // The order follows onValuesLoaded: first the energy balance JSON, then the solar
                // log JSON.
                String energyBalanceJson = (String) pair.getFirst();
                String solarLogJson = (String) pair.getSecond();
                // without a chosen app language the system locale is used
                Locale locale = LanguageManager.currentLocale;
                if (locale == null) {
                    // LocaleList needs API 24; older versions fall back to Locale.getDefault().
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = LocaleList.getDefault().get(0);
                    } else {
                        locale = Locale.getDefault();
                    }
                }
                // only German and French are supported, anything else falls back to German
                if (!Intrinsics.areEqual(locale, Locale.GERMAN) & !Intrinsics.areEqual(locale.getLanguage(), Locale.FRENCH.getLanguage())) {
                    // Locale.GERMAN is compared as a whole locale but French by language only:
                    // de-CH fails both tests and becomes Locales.GERMAN, fr-CH keeps its own
                    // locale, and en-US becomes Locales.GERMAN.
                    locale = Locales.GERMAN;
                    Intrinsics.checkNotNullExpressionValue(locale, "DE");
                } else {
                    Intrinsics.checkNotNullExpressionValue(locale, "language");
                }

                // Only the language code reaches the page, so fr-CH is sent as fr.
                String language = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "LanguageManager.currentLocale().language");
                boolean whiteLabel = CaltaviaJahrFragment.this.whiteLabel;
                // Order and count must match the placeholders in the format resource, and 5 must
                // equal the array length.
                Object[] args = new Object[]{"SELF_SUFFICIENCY_PAGE", energyBalanceJson, solarLogJson, language, whiteLabel};
                String jsonFormat = fragment.getString(ch.bkw.homeenergy.R.string.web_view_json_fenbezo_and_caltavia_tab);
                Intrinsics.checkNotNullExpressionValue(jsonFormat, "getString(R.string.web_v…rbrauch_and_caltavia_tab)");
                // evaluateJavascript gets no result callback, so nothing here learns whether the
                // page accepted the values.
                String script = StringUtils.formatArgs(args, 5, jsonFormat, "java.lang.String.format(format, *args)");
                ((AbstractWebViewBinding) CaltaviaJahrFragment.this
                        .getBinding()).webView.evaluateJavascript(script, null);
            }
        });
    }

    public CaltaviaJahrFragment() {
        // MainViewModel comes from a shared store rather than this fragment's own view model.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Only builds the Lazy; no view model exists until sharedViewModel.getValue() is first
        // called.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new app.base.FragmentViewModelStoreProvider(2, this), factoryProvider);
    }

}
