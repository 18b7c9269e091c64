/*
 * Shows one year's energy data in a WebView page. A selected year flows from selectedDate into
 * submitYear, which subscribes a YearSelectionCallback to the shared isDemo flag; that callback
 * starts the live or demo load, and the resulting JSON pair arrives through jahrValuesData and is
 * injected into the page as a formatted script. pageLoaded gates submitYear, so selections made
 * before the page finishes are dropped and onPageFinished replays the latest one. An ON_STOP event
 * from the shared lifecycleEvents cancels the running load.
 */
package app.fenbezo.jahr;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.base.DatePickerFragment;
import app.base.ViewModelFactoryProvider;
import app.core.ChartPeriod;
import app.core.LanguageManager;
import app.core.Locales;
import app.databinding.AbstractWebViewBinding;
import app.main.MainViewModel;

import ch.bkw.homeenergy.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensions;
import app.util.text.StringUtils;

public final class YearTabFragment extends DatePickerFragment<FenbezoJahrViewModel> {
    /**
     * True from onPageFinished until onDestroyView; while false, submitYear ignores every
     * selection.
     */
    public boolean pageLoaded;
    /**
     * MainViewModel from a store supplied by FragmentViewModelStoreProvider with argument 3; it is
     * looked up on the first getValue() and provides isDemo and lifecycleEvents.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new app.base.FragmentViewModelStoreProvider(3, this), new ViewModelFactoryProvider(this));

    public YearTabFragment() {
    }

    /**
     * Parses str with the yyyy pattern in the default locale, so it expects a bare year, then
     * reformats it for the JAHR period. Removing the earlier isDemo observers keeps a single
     * YearSelectionCallback per owner, and the new observer receives the current isDemo value once
     * its owner is active, which starts the load.
     */
    public static final void submitYear(YearTabFragment yearTabFragment, String str) {
        if (yearTabFragment.pageLoaded && yearTabFragment.lifecycleOwner != null) {
            ((MainViewModel) yearTabFragment.sharedViewModel.getValue()).isDemo.removeObservers(yearTabFragment.lifecycleOwner);
            ViewExtensions.observeNonNull(((MainViewModel) yearTabFragment.sharedViewModel.getValue()).isDemo, yearTabFragment.lifecycleOwner, new YearSelectionCallback(yearTabFragment, DateExtensionsKt.toStringSQL(DateExtensionsKt.toDate(str, "yyyy", Locale.getDefault()), ChartPeriod.JAHR)));
        }
    }


    public static final FenbezoJahrViewModel viewModelOf(YearTabFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Makes the base DatePickerFragment pick whole years, the JAHR period.
     */
    @Override // app.base.DatePickerFragment
    public ChartPeriod getPickerType() {
        return ChartPeriod.JAHR;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume(), so the year period is reapplied on every call.
        getViewModel().publishSelectedDate(ChartPeriod.JAHR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view loads its page anew.
        pageLoaded = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The client is installed before loadUrl runs below, so onPageFinished is caught for this
        // very load.
        WebView webView = ((AbstractWebViewBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // Set before the replay, since submitYear would otherwise drop it.
                YearTabFragment.this.pageLoaded = true;
                String date = viewModelOf(YearTabFragment.this).selectedDate.getValue();
                if (date != null) {
                    Intrinsics.checkNotNullExpressionValue(date, "it");
                    // Replays a selection dropped while the page was loading; the value is passed
                    // unchanged, so it must already be in the yyyy form submitYear parses.
                    submitYear(YearTabFragment.this, date);
                }
            }
        });
        ((AbstractWebViewBinding) getBinding()).webView.loadUrl(getString(R.string.webview_index_path));
        ((MainViewModel) this.sharedViewModel.getValue()).lifecycleEvents.observe(getViewLifecycleOwner(), new Observer<Lifecycle.Event>() {

            @Override
            public void onChanged(Lifecycle.Event event) {
                // Only ON_STOP cancels the running load; every other event is ignored.
                if (event == Lifecycle.Event.ON_STOP) {
                    YearTabFragment.viewModelOf(YearTabFragment.this).cancelLoading();
                }
            }
        });
        ((FenbezoJahrViewModel) getViewModel()).loadingStateLive.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    YearTabFragment.this.showProgress();
                } else {
                    YearTabFragment.this.showWebView();
                }
            }
        });
        // Body of the selectedDate observer; unlike the day tab it passes the value unchanged, and
        // observeNonNull skips nulls.
        final class YearPageSubmitCallback extends Lambda<Unit> implements Function1<String, Unit> {
            public YearPageSubmitCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String it) {
                submitYear(YearTabFragment.this, it);
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so it ends with the view and the next onViewCreated
        // adds a fresh one.
        ViewExtensions.observeNonNull(((FenbezoJahrViewModel) getViewModel()).selectedDate, getViewLifecycleOwner(), new YearPageSubmitCallback());
        ((FenbezoJahrViewModel) getViewModel()).jahrValuesData.observe(getViewLifecycleOwner(), new Observer<Pair<? extends String, ? extends String>>() {

            @Override
            public void onChanged(Pair<? extends String, ? extends String> pair) {
                ((AbstractWebViewBinding) YearTabFragment.this.getBinding()).webView.clearView();
                Fragment fragment = YearTabFragment.this;
                String energyBalanceJson = (String) pair.getFirst();
                String solarLogJson = (String) pair.getSecond();
                // Locale preference: LanguageManager.currentLocale, else the first system locale
                // on API 24 and up, else Locale.getDefault().
                Locale locale = LanguageManager.currentLocale;
                if (locale == null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = LocaleList.getDefault().get(0);
                    } else {
                        locale = Locale.getDefault();
                    }
                }
                String localeExpression = "language";
                // Anything other than German or French falls back to the German locale
                if (!Intrinsics.areEqual(locale, Locale.GERMAN) & !Intrinsics.areEqual(locale.getLanguage(), Locale.FRENCH.getLanguage())) {
                    // German is compared as a whole Locale and French by language only: de-CH is
                    // not equal to Locale.GERMAN and is replaced by Locales.GERMAN, while fr-CH
                    // passes and yields language fr.
                    locale = Locales.GERMAN;
                    localeExpression = "DE";
                }
                Intrinsics.checkNotNullExpressionValue(locale, localeExpression);
                String language = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "LanguageManager.currentLocale().language");
                // The template takes five values in this order: page key, first JSON string,
                // second JSON string, language code, white-label flag.
                String script = StringUtils.formatArgs(new Object[]{"SELF_CONSUMPTION_PAGE", energyBalanceJson, solarLogJson, language, Boolean.valueOf(YearTabFragment.this.whiteLabel)}, 5, fragment.getString(R.string.web_view_json_fenbezo_and_caltavia_tab), "java.lang.String.format(format, *args)");
                ((AbstractWebViewBinding) YearTabFragment.this.getBinding()).webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Empty; stopping is handled by the ON_STOP observer in onViewCreated, which cancels loading.
     */
    @Override // app.base.DatePickerFragment
    public void onStopped() {
    }
}
