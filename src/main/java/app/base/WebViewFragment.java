/*
 * Shows web content in a web view inside a swipe-to-refresh layout, with a progress bar that swaps
 * places with it. onBindingReady enables JavaScript, wires or disables pull-to-refresh according
 * to the subclass's isSwipeRefreshEnabled, and records whether the host activity uses a
 * white-label theme. On an authentication failure, onAuthFailed serializes the error message with
 * the injected Moshi instance and passes it to a script in the page together with a language code.
 * Subclasses set onRefreshCallback to react to a pull, and WebViewRefreshListener invokes it.
 */
package app.base;

import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ApiException;
import app.core.LanguageManager;
import app.core.Locales;
import app.databinding.SwipeWebViewBinding;
import app.extensions.ViewExtensions;
import app.webview.model.WebviewErrorJsModel;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;


import com.squareup.moshi.Moshi;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewFragment<VM extends DatePickerViewModel> extends BaseFragment<VM, SwipeWebViewBinding> {
    /**
     * Run by WebViewRefreshListener on each pull; when it is null, a pull only stops the spinner.
     */
    public Function0<Unit> onRefreshCallback;
    /**
     * True for the two white-label themes and false otherwise; it only holds a real value after
     * onBindingReady.
     */
    public boolean whiteLabel;
    /**
     * Must be set before onAuthFailed runs, which otherwise throws an uninitialized-property
     * exception.
     */
    @Inject
    public Moshi moshi;

    @Override
    public int getLayoutId() {
        return ch.bkw.homeenergy.R.layout.fragment_webview;
    }

    public abstract boolean isSwipeRefreshEnabled();

    @Override
    public void onAuthFailed(ApiException failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        failure.getClass().getSimpleName();
        String message = failure.getMessage();
        // A failure without a message falls back to a fixed German text.
        if (message == null) {
            message = "Keine Daten f\u00fcr diese Auswahl";
        }
        String message2 = message;
        WebviewErrorJsModel webviewErrorJsModel = new WebviewErrorJsModel(message2);
        Moshi currentMoshi = this.moshi;
        if (currentMoshi != null) {
            String errorJs = webviewErrorJsModel.toJson(currentMoshi);
            WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
            String errorScript = getString(ch.bkw.homeenergy.R.string.webview_error_json);
            Intrinsics.checkNotNullExpressionValue(errorScript, "getString(R.string.webview_error_json)");
            // Selected locale, else the system locale; unsupported locales fall back to German
            Locale locale = LanguageManager.currentLocale;
            if (locale == null) {
                // From API 24 the first entry of the default locale list is used; below that, the
                // single default locale is used.
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = LocaleList.getDefault().get(0);
                } else {
                    locale = Locale.getDefault();
                }
            }
            String localeExpression;
            // German matches by exact equality, so only "de" with no country and any "fr" pass
            // unchanged; "de_CH", for example, is replaced by Locales.GERMAN.
            if (!Intrinsics.areEqual(locale, Locale.GERMAN) & !Intrinsics.areEqual(locale.getLanguage(), Locale.FRENCH.getLanguage())) {
                locale = Locales.GERMAN;
                localeExpression = "DE";
            } else {
                localeExpression = "language";
            }
            // localeExpression is only the label that the null check reports; it does not change
            // which locale is used.
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression);
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "LanguageManager.currentLocale().language");
            // The resource's format specifiers are filled in order with the page key ERROR_PAGE,
            // the error JSON and the language code; for example, a chosen fr_CH locale passes
            // "fr". No callback receives the script's result.
            webView.evaluateJavascript(String.format(errorScript, "ERROR_PAGE", errorJs, language), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moshi");
        throw null;
    }

    @Override
    public void onBindingReady() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binder.webView.settings");
        // Enables JavaScript for the loaded pages, which the error script sent by onAuthFailed
        // runs in.
        settings.setJavaScriptEnabled(true);
        if (isSwipeRefreshEnabled()) {
            SwipeRefreshLayout swipeRefreshLayout = ((SwipeWebViewBinding) getBinding()).swipeRefresh;
            swipeRefreshLayout.setEnabled(true);
            // A pull stops the spinner at once and then runs onRefreshCallback.
            swipeRefreshLayout.setOnRefreshListener(new WebViewRefreshListener(swipeRefreshLayout, this));
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binder.swipeRefreshLayou\u2026          }\n            }");
        } else {
            SwipeRefreshLayout swipeRefreshLayout2 = ((SwipeWebViewBinding) getBinding()).swipeRefresh;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "binder.swipeRefreshLayout");
            // With swiping off, the layout is disabled and no refresh listener is set, so a pull
            // does nothing.
            swipeRefreshLayout2.setEnabled(false);
        }
        // Starts true so that only the standard and co-brand themes need to clear it.
        boolean isWhiteLabel = true;
        // The cast needs requireActivity() to return a MainActivity; any other type throws ClassCastException.
        switch (((MainActivity) requireActivity()).currentTheme()) {
            case STANDART_COMPANY:
            case CO_BRAND_COMPANY:
                isWhiteLabel = false;
                break;
            case WHITE_LABEL_COMPANY:
            case WHITE_LABEL_PARTNER_COMPANY:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.whiteLabel = isWhiteLabel;
    }

    /**
     * showProgress and showWebView mirror each other, hiding and showing opposite views.
     */
    public final void showProgress() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
        ViewExtensions.hide(webView);
        ProgressBar progressBar = ((SwipeWebViewBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binder.progressBar");
        ViewExtensions.show(progressBar);
    }

    public final void showWebView() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
        ViewExtensions.show(webView);
        ProgressBar progressBar = ((SwipeWebViewBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binder.progressBar");
        ViewExtensions.hide(progressBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onStopped runs after the base class has finished tearing down the view.
        onStopped();
    }
}
