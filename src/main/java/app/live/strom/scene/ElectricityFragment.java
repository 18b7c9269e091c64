/*
 * Shows the live electricity page in a WebView and loads live or demo values into it.
 * updateLiveState runs a load only when three conditions hold: the fragment is resumed, the page
 * is loaded, and the isDemo flag from the shared MainViewModel is known. onResume, onPageFinished
 * and the isDemo observer each call it, so whichever of them completes the set triggers the load.
 * The view model's valuesLiveData pair becomes a JavaScript call carrying the page key, the JSON,
 * the language and the white-label flag. Swipe refresh is enabled, and its callback reruns the
 * same gated load.
 */
package app.live.strom.scene;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.base.ViewModelFactoryProvider;
import app.base.WebViewFragment;
import app.core.LanguageManager;
import app.core.Locales;
import app.extensions.ViewExtensions;
import app.main.MainViewModel;
import app.util.text.StringUtils;

import ch.bkw.homeenergy.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.base.FragmentViewModelStoreProvider;

public final class ElectricityFragment extends WebViewFragment<LiveStromViewModel> {
    /**
     * Stays null until the shared isDemo LiveData delivers a non-null value, and while it is null
     * no load starts.
     */
    public Boolean isDemo;
    /**
     * Set in onPageFinished and cleared in onDestroyView, so a recreated view waits for its own
     * page load.
     */
    public boolean pageLoaded;
    /**
     * Sent as the first format argument so the page knows which view to draw.
     */
    public final String pageKey = "ELECTRICITY_PAGE";
    public final boolean swipeRefreshEnabled;
    public final Lazy sharedViewModel;

    public ElectricityFragment() {
        swipeRefreshEnabled = true;
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // The shared MainViewModel is resolved lazily, on the first getValue() in onViewCreated.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentViewModelStoreProvider(7, this), viewModelFactoryProvider);
    }

    /**
     * Static entry point that RefreshCallback calls to rerun the gated load.
     */
    public static final void refresh(ElectricityFragment electricityFragment) {
        electricityFragment.updateLiveState();
    }

    // Loads live or demo values once the fragment is resumed, the page is loaded and the mode is known.
    public final void updateLiveState() {
        // If any condition is missing, the method returns without a load; the later event that
        // completes the set calls it again.
        if (this.resumed && this.pageLoaded) {
            Boolean bool = this.isDemo;
            if (bool != null) {
                if (bool.booleanValue()) {
                    // The demo flag picks which view model loader runs, and exactly one of the two
                    // runs per call.
                    getViewModel().loadStromValuesDemo();
                } else {
                    getViewModel().loadStromValues();
                }
            }
        }
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return swipeRefreshEnabled;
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
        // Returning to the tab reloads the values once the page is loaded and the mode is known.
        updateLiveState();
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        WebView webView = getBinding().webView;
        // The client is set before loadUrl so that the finish callback for the first load is not
        // missed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ElectricityFragment electricityFragment = ElectricityFragment.this;
                electricityFragment.pageLoaded = true;
                final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
                    public RefreshCallback() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        ElectricityFragment.refresh(ElectricityFragment.this);
                        return Unit.INSTANCE;
                    }
                }
                // The refresh callback is assigned each time a page finishes, not earlier, and it
                // reuses the same gated path as every other trigger.
                electricityFragment.onRefreshCallback = new RefreshCallback();
                ElectricityFragment.this.updateLiveState();
            }
        });
        getBinding().webView.loadUrl(getString(R.string.webview_index_path));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool) {
                    ElectricityFragment.this.showProgress();
                } else {
                    ElectricityFragment.this.showWebView();
                }
            }
        });
        final class DemoFlagCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public DemoFlagCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean bool) {
                boolean booleanValue = bool;
                // The value is stored first so that updateLiveState sees the new mode; each change
                // of isDemo also starts a load if the other conditions hold.
                ElectricityFragment.this.isDemo = booleanValue;
                ElectricityFragment.this.updateLiveState();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.observeNonNull(((MainViewModel) this.sharedViewModel.getValue()).isDemo, getViewLifecycleOwner(), new DemoFlagCallback());
        getViewModel().valuesLiveData.observe(getViewLifecycleOwner(), new Observer<Pair<? extends String, ? extends String>>() {
            @Override
            public void onChanged(Pair<? extends String, ? extends String> pair) {
                ElectricityFragment electricityFragment = ElectricityFragment.this;
                // The pair here is solar log first and values second, while the format call below
                // puts values before the solar log.
                String solarLogJson = pair.getFirst();
                String valuesJson = pair.getSecond();
                // Selected app locale, else the system locale; unsupported ones fall back to German.
                Locale currentLocale = LanguageManager.currentLocale;
                if (currentLocale == null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // LocaleList needs API 24, so older devices use Locale.getDefault()
                        // instead.
                        currentLocale = LocaleList.getDefault().get(0);
                    } else {
                        currentLocale = Locale.getDefault();
                    }
                }
                // Country is part of the German comparison only, so de_DE (not fr_CH) falls back to
                // Locales.GERMAN.
                if (!Intrinsics.areEqual(currentLocale, Locale.GERMAN) && !Intrinsics.areEqual(currentLocale.getLanguage(), Locale.FRENCH.getLanguage())) {
                    currentLocale = Locales.GERMAN;
                }
                String language = currentLocale.getLanguage();
                boolean isWhiteLabel = ElectricityFragment.this.whiteLabel;
                String string = electricityFragment.getString(R.string.web_view_json_live_tab);
                // The argument order fills the web_view_json_live_tab template: page key, values
                // JSON, solar log JSON, language code, white-label flag.
                String javascript = StringUtils.formatArgs(new Object[]{electricityFragment.pageKey, valuesJson, solarLogJson, language, isWhiteLabel}, 5, string,
                        "java.lang.String.format(format, *args)");
                ElectricityFragment.this.getBinding().webView.evaluateJavascript(javascript, null);
            }
        });
    }
}
