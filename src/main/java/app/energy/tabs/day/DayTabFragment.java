/*
 * Shows one day's energy data in a WebView page. A selected date flows from the view model's
 * selectedDate into submitDay, which subscribes a DaySelectionCallback to the shared isDemo flag;
 * that callback starts the live or demo load, and the resulting JSON pair arrives through the tag
 * values observer and is injected into the page as a formatted script. pageLoaded gates submitDay,
 * so selections made before the page finishes are dropped and onPageFinished replays the latest
 * one. An ON_STOP event from the shared lifecycleEvents cancels the running load.
 */
package app.energy.tabs.day;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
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

import androidx.fragment.app.FragmentViewModelLazyKt;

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

public final class DayTabFragment extends DatePickerFragment<FenbezoTagViewModel> {
    /**
     * True from onPageFinished until onDestroyView; while false, submitDay ignores every
     * selection.
     */
    public boolean pageLoaded;
    /**
     * MainViewModel from a store supplied by FragmentViewModelStoreProvider with argument 5; it is
     * looked up on the first getValue() and provides isDemo and lifecycleEvents.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new app.base.FragmentViewModelStoreProvider(5, this), new ViewModelFactoryProvider(this));

    public static final FenbezoTagViewModel viewModelOf(DayTabFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Expects a dd/MM/yyyy string, parses it in the default locale and reformats it for the TAG
     * period. Removing the earlier isDemo observers first keeps a single DaySelectionCallback per
     * owner; without it a demo toggle would reload every earlier date. A new LiveData observer
     * receives the current isDemo value once its owner is active, so registering is what starts
     * the load.
     */
    public static final void submitDay(DayTabFragment dayTabFragment, String str) {
        if (dayTabFragment.pageLoaded && dayTabFragment.lifecycleOwner != null) {
            ((MainViewModel) dayTabFragment.sharedViewModel.getValue()).isDemo.removeObservers(dayTabFragment.lifecycleOwner);
            ViewExtensions.observeNonNull(((MainViewModel) dayTabFragment.sharedViewModel.getValue()).isDemo, dayTabFragment.lifecycleOwner, new DaySelectionCallback(dayTabFragment, DateExtensionsKt.toStringSQL(DateExtensionsKt.toDate(str, "dd/MM/yyyy", Locale.getDefault()), ChartPeriod.TAG)));
        }
    }

    /**
     * Makes the base DatePickerFragment pick single days, the TAG period.
     */
    @Override // app.base.DatePickerFragment
    public ChartPeriod getPickerType() {
        return ChartPeriod.TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onPause()'s counterpart super.onResume(), so the day period is reapplied on every
        // call.
        getViewModel().publishSelectedDate(ChartPeriod.TAG);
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
                // Set before the replay, since submitDay would otherwise drop it.
                DayTabFragment.this.pageLoaded = true;
                // Null means no date has been chosen yet; the selectedDate observer then submits
                // the first choice.
                String date = viewModelOf(DayTabFragment.this).selectedDate.getValue();
                if (date != null) {
                    Intrinsics.checkNotNullExpressionValue(date, "it");
                    // Replays a selection made while loading. The date passes through String.replace with "."
                    // and "/" so it reaches submitDay in the slash form.
                    DayTabFragment.submitDay(DayTabFragment.this, date.replace(".", "/"));
                }
            }
        });
        ((AbstractWebViewBinding) getBinding()).webView.loadUrl(getString(R.string.webview_index_path));
        ((MainViewModel) this.sharedViewModel.getValue()).lifecycleEvents.observe(getViewLifecycleOwner(), new Observer<Lifecycle.Event>() {

            @Override
            public void onChanged(Lifecycle.Event event) {
                // Only ON_STOP cancels the running load; every other event is ignored.
                if (event == Lifecycle.Event.ON_STOP) {
                    DayTabFragment.viewModelOf(DayTabFragment.this).cancelLoading();
                }
            }
        });
        ((FenbezoTagViewModel) getViewModel()).loadingState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    DayTabFragment.this.showProgress();
                } else {
                    DayTabFragment.this.showWebView();
                }
            }
        });
        // Body of the selectedDate observer; observeNonNull skips nulls, and a selection arriving
        // before the page loads is dropped by submitDay and replayed by onPageFinished.
        final class DayPageSubmitCallback extends Lambda<Unit> implements Function1<String, Unit> {
            public DayPageSubmitCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String it) {
                DayTabFragment.submitDay(DayTabFragment.this, it.replace(".", "/"));
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so it ends with the view and the next onViewCreated
        // adds a fresh one.
        ViewExtensions.observeNonNull(((FenbezoTagViewModel) getViewModel()).selectedDate, getViewLifecycleOwner(), new DayPageSubmitCallback());
        ((FenbezoTagViewModel) getViewModel()).getTagValuesData().observe(getViewLifecycleOwner(), new Observer<Pair<? extends String, ? extends String>>() {

            @Override
            public void onChanged(Pair<? extends String, ? extends String> pair) {
                ((AbstractWebViewBinding) DayTabFragment.this.getBinding()).webView.clearView();
                Fragment fragment = DayTabFragment.this;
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
                String script = StringUtils.formatArgs(new Object[]{"SELF_CONSUMPTION_PAGE", energyBalanceJson, solarLogJson, language, Boolean.valueOf(DayTabFragment.this.whiteLabel)}, 5, fragment.getString(R.string.web_view_json_fenbezo_and_caltavia_tab), "java.lang.String.format(format, *args)");
                ((AbstractWebViewBinding) DayTabFragment.this.getBinding()).webView.evaluateJavascript(script, null);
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
