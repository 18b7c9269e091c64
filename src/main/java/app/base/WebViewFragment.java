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
import app.webview.model.WebviewErrorJsModel;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import f.x.c.j_2;

import g.h.a.g0;

import java.util.Locale;

import l.x.v;

/**
 * Base for fragments that show a WebView inside a SwipeRefreshLayout, with a progress bar as the
 * alternative view.
 */
public abstract class WebViewFragment<VM extends DatePickerViewModel> extends BaseFragment<VM, SwipeWebViewBinding> {
    public f.x.b.a<f.r_2> onRefreshCallback;
    public boolean whiteLabel;
    public g0 moshi;

    @Override
    public int getLayoutId() {
        return ch.bkw.homeenergy.R.layout.fragment_webview;
    }

    public abstract boolean isSwipeRefreshEnabled();

    @Override
    public void onAuthFailed(ApiException failure) {
        j_2.e(failure, "failure");
        failure.getClass().getSimpleName();
        String message = failure.getMessage();
        if (message == null) {
            // German fallback text, used when the exception carries no message.
            message = "Keine Daten f\u00fcr diese Auswahl";
        }
        String message2 = message;
        WebviewErrorJsModel webviewErrorJsModel = new WebviewErrorJsModel(message2);
        // moshi must be set before an auth failure arrives; otherwise the method ends in an
        // exception.
        g0 currentMoshi = this.moshi;
        if (currentMoshi != null) {
            String errorJs = webviewErrorJsModel.toJson(currentMoshi);
            WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
            String errorScript = v(ch.bkw.homeenergy.R.string.webview_error_json);
            j_2.d(errorScript, "getString(R.string.webview_error_json)");
            // Selected locale, else the system locale; unsupported locales fall back to German
            Locale locale = LanguageManager.selectedLocale;
            if (locale == null) {
                // From API 24 the first entry of the user's locale list is used; older versions
                // have only the single default locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = LocaleList.getDefault().get(0);
                } else {
                    locale = Locale.getDefault();
                }
            }
            String localeExpression;
            // Matching is exact equality, so only "de" with no country and "fr_FR" pass unchanged;
            // "de_CH", for example, is replaced by Locales.DE.
            if (!j_2.a(locale, Locale.GERMAN) & !j_2.a(locale, Locale.FRANCE)) {
                locale = Locales.DE;
                localeExpression = "DE";
            } else {
                localeExpression = "language";
            }
            // localeExpression is only the label for this null check.
            j_2.d(locale, localeExpression);
            String language = locale.getLanguage();
            j_2.d(language, "LanguageManager.currentLocale().language");
            // The result of the script is ignored because no callback is passed.
            webView.evaluateJavascript(v.m1(errorJs, errorScript, "ERROR_PAGE", language), null);
            return;
        }
        j_2.l("moshi");
        throw null;
    }

    @Override
    public void onBindingReady() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        j_2.d(webView, "binder.webView");
        WebSettings settings = webView.getSettings();
        j_2.d(settings, "binder.webView.settings");
        // Required for the evaluateJavascript call in onAuthFailed.
        settings.setJavaScriptEnabled(true);
        if (isSwipeRefreshEnabled()) {
            SwipeRefreshLayout swipeRefreshLayout = ((SwipeWebViewBinding) getBinding()).swipeRefresh;
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(new WebViewRefreshListener(swipeRefreshLayout, this));
            j_2.d(swipeRefreshLayout, "binder.swipeRefreshLayou\u2026          }\n            }");
        } else {
            SwipeRefreshLayout swipeRefreshLayout2 = ((SwipeWebViewBinding) getBinding()).swipeRefresh;
            j_2.d(swipeRefreshLayout2, "binder.swipeRefreshLayout");
            swipeRefreshLayout2.setEnabled(false);
        }
        boolean isWhiteLabel = true;
        // The cast needs i0() to return a MainActivity; any other type throws ClassCastException.
        switch (((MainActivity) i0()).currentTheme()) {
            case STANDART_COMPANY:
            case CO_BRAND_COMPANY:
                isWhiteLabel = false;
                break;
            case WHITE_LABEL_COMPANY:
            case WHITE_LABEL_PARTNER_COMPANY:
                break;
            default:
                throw new f.h();
        }
        // Only the two white-label themes set this to true.
        this.whiteLabel = isWhiteLabel;
    }

    /**
     * showProgress and showWebView mirror each other, applying v.t2 and v.R4 to opposite views.
     */
    public final void showProgress() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        j_2.d(webView, "binder.webView");
        v.t2(webView);
        ProgressBar progressBar = ((SwipeWebViewBinding) getBinding()).progressBar;
        j_2.d(progressBar, "binder.progressBar");
        v.R4(progressBar);
    }

    public final void showWebView() {
        WebView webView = ((SwipeWebViewBinding) getBinding()).webView;
        j_2.d(webView, "binder.webView");
        v.R4(webView);
        ProgressBar progressBar = ((SwipeWebViewBinding) getBinding()).progressBar;
        j_2.d(progressBar, "binder.progressBar");
        v.t2(progressBar);
    }

    @Override
    public void N() {
        super.N();
        onStopped();
    }
}
