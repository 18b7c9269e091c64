/*
 * Shows a monthly chart page in a WebView and sends it JSON for the month chosen in the date
 * picker. onViewCreated loads the index page. When the page finishes, pageLoaded is set and the
 * current selectedDate is handed to loadMonthData, which every later non-null selectedDate also
 * reaches. loadMonthData registers a MonthSelectionCallback on the shared MainViewModel's isDemo
 * flag. The view model's monatValues pair is then pushed into the page as a JavaScript call built
 * from a string resource. The loading state switches between the progress view and the web view,
 * and ON_STOP from the shared lifecycle events cancels loading.
 */
package app.energy.tabs.month;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.DatePickerFragment;
import app.base.ViewModelFactoryProvider;
import app.core.ChartPeriod;
import app.core.LanguageManager;
import app.core.Locales;
import app.databinding.AbstractWebViewBinding;
import app.main.MainViewModel;
import app.util.text.StringUtils;

import ch.bkw.homeenergy.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;
import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensions;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.base.FragmentViewModelStoreProvider;

/**
 * Date picking comes from DatePickerFragment, and getPickerType pins the picker to
 * ChartPeriod.MONAT.
 */
public final class MonthFragment extends DatePickerFragment<FenbezoMonatViewModel> {
    /**
     * Set in onPageFinished and cleared in onDestroyView. While it is false, loadMonthData drops
     * every call, so no data is sent to a page that is not there yet.
     */
    public boolean pageLoaded;
    public final Lazy sharedViewModel;

    public MonthFragment() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // The MainViewModel is resolved only on the first getValue(), which happens in
        // onViewCreated or loadMonthData and never in this constructor.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentViewModelStoreProvider(4, this), viewModelFactoryProvider);
    }

    // Only loads once the web page is ready and the view lifecycle exists.
    public static final void loadMonthData(MonthFragment monthFragment, String str) {
        // Both onPageFinished and the selectedDate observer call this. A call made before the page
        // is ready is dropped, and onPageFinished then replays the date that is current at that
        // point.
        if (monthFragment.pageLoaded && monthFragment.lifecycleOwner != null) {
            // The picker text has already had its dots replaced by slashes, so MM.yyyy becomes
            // MM/yyyy. It is parsed with the default locale and reformatted by toStringSQL for the
            // MONAT period.
            String month = DateExtensionsKt.toStringSQL(DateExtensionsKt.toDate(str, "MM/yyyy", Locale.getDefault()), ChartPeriod.MONAT);
            MutableLiveData liveData = ((MainViewModel) monthFragment.sharedViewModel.getValue()).isDemo;
            LifecycleOwner owner = monthFragment.lifecycleOwner;
            // Removing the earlier observers first leaves only one MonthSelectionCallback on
            // isDemo, so repeated month changes do not stack callbacks for months that are no
            // longer selected.
            liveData.removeObservers(owner);
            ViewExtensions.observeNonNull(liveData, owner, new MonthSelectionCallback(monthFragment, month));
        }
    }

    /**
     * Static accessor that the anonymous and local callback classes below use to reach the
     * fragment's view model.
     */
    public static final FenbezoMonatViewModel viewModelOf(MonthFragment monthFragment) {
        return monthFragment.getViewModel();
    }

    @Override
    public ChartPeriod getPickerType() {
        return ChartPeriod.MONAT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view loads its page anew.
        pageLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().publishSelectedDate(ChartPeriod.MONAT);
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        WebView webView = ((AbstractWebViewBinding) getBinding()).webView;
        // The client is installed before loadUrl so that the finish callback for the first load is
        // not missed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView2, String str) {
                super.onPageFinished(webView2, str);
                MonthFragment monthFragment = MonthFragment.this;
                monthFragment.pageLoaded = true;
                // Read again here because loadMonthData dropped any selection made before the page
                // finished. If the selection is still null, the page stays empty until the
                // observer below delivers a date.
                String selectedDate = MonthFragment.viewModelOf(monthFragment).selectedDate.getValue();
                if (selectedDate != null) {
                    MonthFragment.loadMonthData(MonthFragment.this, StringsKt.replace(selectedDate, ".", "/", false));
                }
            }
        });
        ((AbstractWebViewBinding) getBinding()).webView.loadUrl(getString(R.string.webview_index_path));
        ((MainViewModel) this.sharedViewModel.getValue()).lifecycleEvents.observe(getViewLifecycleOwner(), new Observer<Lifecycle.Event>() {
            @Override
            public void onChanged(Lifecycle.Event event) {
                // Only ON_STOP from the shared MainViewModel's event stream cancels a pending
                // load; every other event is ignored.
                if (event == Lifecycle.Event.ON_STOP) {
                    MonthFragment.viewModelOf(MonthFragment.this).cancelLoading();
                }
            }
        });
        ((FenbezoMonatViewModel) getViewModel()).getLoadingState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // True shows the progress view and false shows the web view, so the page becomes
                // visible once loading ends.
                if (bool) {
                    MonthFragment.this.showProgress();
                } else {
                    MonthFragment.this.showWebView();
                }
            }
        });
        // Each non-null selection has its dots turned into slashes so that it matches the MM/yyyy
        // pattern in loadMonthData.
        LiveData<String> liveData = ((FenbezoMonatViewModel) getViewModel()).selectedDate;
        LifecycleOwner owner = getViewLifecycleOwner();
        final class SelectedDateCallback extends Lambda<Unit> implements Function1<String, Unit> {
            public SelectedDateCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String str) {
                MonthFragment.loadMonthData(MonthFragment.this, StringsKt.replace(str, ".", "/", false));
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.observeNonNull(liveData, owner, new SelectedDateCallback());
        ((FenbezoMonatViewModel) getViewModel()).getMonatValuesData().observe(getViewLifecycleOwner(), new Observer<Pair<? extends String, ? extends String>>() {
            @Override
            public void onChanged(Pair<? extends String, ? extends String> pair) {
                ((AbstractWebViewBinding) MonthFragment.this.getBinding()).webView.clearView();
                MonthFragment monthFragment = MonthFragment.this;
                // First is the energy balance JSON and second is the solar log JSON, the order in
                // which PostEnergyBalanceAction and PostSolarLogAction build the pair.
                String energyBalanceJson = pair.getFirst();
                String solarLogJson = pair.getSecond();
                // Selected app locale, else the system locale; unsupported ones fall back to German.
                Locale currentLocale = LanguageManager.currentLocale;
                if (currentLocale == null) {
                    // LocaleList needs API 24, so older devices use Locale.getDefault() instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        currentLocale = LocaleList.getDefault().get(0);
                    } else {
                        currentLocale = Locale.getDefault();
                    }
                }
                // Only the German comparison includes the country: fr_CH stays French, while
                // de_DE differs from Locale.GERMAN (plain de), so it becomes Locales.GERMAN.
                if (!Intrinsics.areEqual(currentLocale, Locale.GERMAN) && !Intrinsics.areEqual(currentLocale.getLanguage(), Locale.FRENCH.getLanguage())) {
                    currentLocale = Locales.GERMAN;
                }
                // Only the language code is sent, e.g. "fr" for Locale.FRENCH.
                String language = currentLocale.getLanguage();
                // The white-label flag comes from the base fragment and is passed to the page
                // unchanged.
                boolean whiteLabel = MonthFragment.this.whiteLabel;
                String string = monthFragment.getString(R.string.web_view_json_fenbezo_and_caltavia_tab);
                // The five values fill the resource template in this order: page key, energy
                // balance JSON, solar log JSON, language code, white-label flag. Reordering them
                // would break the template.
                String javascript = StringUtils.formatArgs(new Object[]{"SELF_CONSUMPTION_PAGE", energyBalanceJson, solarLogJson, language, whiteLabel}, 5, string,
                        "java.lang.String.format(format, *args)");
                ((AbstractWebViewBinding) MonthFragment.this.getBinding()).webView.evaluateJavascript(javascript, null);
            }
        });
    }
}
