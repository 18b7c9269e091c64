/*
 * Shows live heating values in a WebView page. Once the page has finished loading and the fragment
 * is resumed, applyPendingState loads demo or real values depending on the shared demo flag. The
 * view model publishes results as a pair of JSON strings. These are formatted with the page name,
 * language and white-label flag into a script, which runs in the page. A loading flag toggles
 * between progress and the web view.
 */
package app.live.warme.scene;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.base.ViewModelFactoryProvider;
import app.base.WebViewFragment;
import app.core.LanguageManager;
import app.core.Locales;
import app.extensions.ViewExtensions;
import app.main.MainViewModel;

import ch.bkw.homeenergy.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LiveWarmeFragment extends WebViewFragment<LiveWarmeViewModel> {
    /**
     * Scoped to the host activity's ViewModelStore, so the activity and its other fragments share
     * this MainViewModel instance.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> requireActivity().getViewModelStore(),
            new ViewModelFactoryProvider(this));

    /**
     * Set by onPageFinished. applyPendingState waits for it, so values are requested only after
     * the page has loaded.
     */
    public boolean pageLoaded;
    /**
     * Starts as TRUE, so a load before the shared flag arrives fetches demo values. A null value
     * makes applyPendingState load nothing.
     */
    public Boolean isDemo = Boolean.TRUE;

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = getBinding().webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                // From here on, a refresh through onRefreshCallback re-runs applyPendingState.
                onRefreshCallback = () -> {
                    applyPendingState();
                    return Unit.INSTANCE;
                };
                // Loads at once if the fragment is already resumed; otherwise onResume triggers
                // the load.
                applyPendingState();
            }
        });
        getBinding().webView.loadUrl(getString(R.string.webview_index_path));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean loading = (Boolean) o;
                if (loading) {
                    showProgress();
                } else {
                    showWebView();
                }
            }
        });
        LiveData<Boolean> demoFlag = ((MainViewModel) sharedViewModel.getValue()).isDemo;
        LifecycleOwner owner = getViewLifecycleOwner();
        ViewExtensions.observeNonNull(demoFlag, owner, (Function1<Boolean, Unit>) flag -> {
            isDemo = flag;
            return Unit.INSTANCE;
        });
        getViewModel().valuesLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Pair pair = (Pair) o;
                String solarLogJson = (String) pair.getFirst();
                String valuesJson = (String) pair.getSecond();
                Locale locale = LanguageManager.currentLocale;
                if (locale == null) {
                    // LocaleList needs API 24, so older versions read the default Locale.
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = LocaleList.getDefault().get(0);
                    } else {
                        locale = Locale.getDefault();
                    }
                }
                // only German and French are offered, anything else falls back to German
                if (!Intrinsics.areEqual(locale, Locale.GERMAN) & !Intrinsics.areEqual(locale.getLanguage(), Locale.FRENCH.getLanguage())) {
                    locale = Locales.GERMAN;
                }
                String language = locale.getLanguage();
                boolean isWhiteLabel = whiteLabel;
                // The arguments fill the template's placeholders in order: page name, values JSON,
                // solar log JSON, language code, white-label flag. The pair carries the solar log
                // first and the values second.
                String data = String.format(getString(R.string.web_view_json_live_tab),
                        "HEATING_PAGE", valuesJson, solarLogJson, language, isWhiteLabel);
                // LiveData delivers on the main thread, as evaluateJavascript requires. The
                // script's result is ignored.
                getBinding().webView.evaluateJavascript(data, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the page finished loading while the fragment was not resumed.
        applyPendingState();
    }

    @Override
    public void onStopped() {
    }

    public final void applyPendingState() {
        // resumed is inherited and pageLoaded comes from onPageFinished. This method is called
        // from onResume, onPageFinished and the refresh callback, so whichever event comes last
        // starts the load.
        if (!resumed || !pageLoaded) {
            return;
        }
        Boolean demo = isDemo;
        if (demo != null) {
            if (demo) {
                getViewModel().loadWarmeValuesDemo();
            } else {
                getViewModel().loadWarmeValues();
            }
        }
    }
}
