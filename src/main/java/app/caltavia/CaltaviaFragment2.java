package app.caltavia;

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

import f.c0.i;
import f.f_2;
import f.x.c.j_2;
import f.x.c.u;

import java.util.Locale;

import l.p.l_2;
import l.p.r_2;
import l.p.s_2;
import l.x.v;

/**
 * Day page: a web view that draws self-sufficiency values once the page has loaded and values
 * arrive.
 */
public final class CaltaviaFragment2
        extends DatePickerFragment<CaltaviaViewModel> {

    /**
     * Set when the index page finishes; fetches asked for before that are dropped.
     */
    public boolean webViewReady;
    public final f_2 sharedViewModel;

    @Override
    public ChartPeriod getPickerType() {
        return ChartPeriod.TAG;
    }

    @Override
    public void Y() {
        // The view model is told the TAG view is gone only after the base Y has run.
        super.Y();
        ((CaltaviaViewModel) this
                .getViewModel()).onPeriodViewDestroyed(ChartPeriod.TAG);
    }

    @Override
    public void N() {
        super.N();
    }

    @Override
    public void onStopped() {
    }

    // loads once the web view is ready and the view still exists
    public static final void fetchTagValues(CaltaviaFragment2 fragment, String date) {
        if (fragment.webViewReady && fragment.m0 != null) {
            String formattedDate = v.a5(date, "dd/MM/yyyy", null, 2);
            formattedDate = v.G1(formattedDate, ChartPeriod.TAG);
            r_2 pendingPartnerLogo = ((MainViewModel) fragment.sharedViewModel.getValue()).pendingPartnerLogo;
            l_2 viewLifecycle = fragment.m0;
            j_2.c(viewLifecycle);
            // The Boolean from pendingPartnerLogo goes to TagValuesLoader and picks demo or live
            // data, bound to the view lifecycle.
            v.a4(pendingPartnerLogo, viewLifecycle, new TagValuesLoader(fragment, formattedDate));
        }
    }

    public static final CaltaviaViewModel requireViewModel(CaltaviaFragment2 fragment) {
        return (CaltaviaViewModel) fragment.getViewModel();
    }

    @Override
    public void c0(View view, Bundle bundle) {
        j_2.e(view, "view");
        WebView webView = ((AbstractWebViewBinding) this
                .getBinding()).webView;
        j_2.d(webView, "binder.webView");
        // Any date picked before the page loaded was dropped, so the current date is fetched here.
        webView.setWebViewClient((WebViewClient) (new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CaltaviaFragment2.this.webViewReady = true;
                String date = (String) CaltaviaFragment2.requireViewModel(CaltaviaFragment2.this).selectedDate.d();
                if (date != null) {
                    j_2.d(date, "it");
                    // selectedDate uses dots, while fetchTagValues expects the dd/MM/yyyy slash
                    // form.
                    CaltaviaFragment2.fetchTagValues(CaltaviaFragment2.this, i.q(date, ".", "/", false, 4));
                }

            }
        }));
        ((AbstractWebViewBinding) this
                .getBinding()).webView.loadUrl(this.v(ch.bkw.homeenergy.R.string.webview_index_path));
        ((MainViewModel) this.sharedViewModel.getValue()).solarLogsEvents.f(this.w(), new s_2() {
            @Override
            public void c(Object event) {
                // An ON_STOP event cancels the running load.
                if ((l.p.g_2.a) event == l.p.g_2.a.ON_STOP) {
                    CaltaviaFragment2.requireViewModel(CaltaviaFragment2.this).cancelLoading();
                }

            }
        });
        ((CaltaviaViewModel) this
                .getViewModel()).loadingData.f(this.w(), new s_2() {
            @Override
            public void c(Object value) {
                Boolean loading = (Boolean) value;
                j_2.d(loading, "it");
                // While loading, progress replaces the web view, and false brings the web view
                // back.
                if (loading.booleanValue()) {
                    CaltaviaFragment2.this.showProgress();
                } else {
                    CaltaviaFragment2.this.showWebView();
                }

            }
        });
        LiveData selectedDate = ((CaltaviaViewModel) this
                .getViewModel()).selectedDate;

        class DatePathConsumer
                extends f.x.c.l_2 implements f.x.b.l_2<String, f.r_2> {
            DatePathConsumer() {
                super(1);
            }

            @Override
            public Object y(Object date) {
                String value = (String) date;
                j_2.e(value, "it");
                // Every new selected date starts a fetch, with dots changed to slashes.
                CaltaviaFragment2.fetchTagValues(CaltaviaFragment2.this, i.q(value, ".", "/", false, 4));
                return f.r_2.a;
            }
        }

        DatePathConsumer consumer = new DatePathConsumer();
        l_2 viewLifecycle = this.w();
        j_2.d(viewLifecycle, "viewLifecycleOwner");
        v.a4(selectedDate, viewLifecycle, consumer);
        ((CaltaviaViewModel) this
                .getViewModel()).tagValuesData.f(this.w(), new s_2() {
            @Override
            public void c(Object value) {
                f.j_2 pair = (f.j_2) value;
                ((AbstractWebViewBinding) CaltaviaFragment2.this
                        .getBinding()).webView.clearView();
                Fragment fragment = CaltaviaFragment2.this;
                String eservices = (String) pair.n;
                String smartMeter = (String) pair.o;
                // without a chosen app language the system locale is used
                Locale languageCode = LanguageManager.locale;
                if (languageCode == null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        languageCode = LocaleList.getDefault().get(0);
                    } else {
                        languageCode = Locale.getDefault();
                    }
                }
                // only German and French are supported, anything else falls back to German
                if (!j_2.a(languageCode, Locale.GERMAN) & !j_2.a(languageCode, Locale.FRANCE)) {
                    Locales instance = Locales.INSTANCE;
                    languageCode = Locales.GERMAN;
                    j_2.d(languageCode, "DE");
                } else {
                    j_2.d(languageCode, "language");
                }

                String language = languageCode.getLanguage();
                j_2.d(language, "LanguageManager.currentLocale().language");
                boolean wideLayout = CaltaviaFragment2.this.isWideLayout;
                // Order and count must match the placeholders in the format resource, and 5 must
                // equal the array length.
                Object[] args = new Object[]{"SELF_SUFFICIENCY_PAGE", eservices, smartMeter, language, wideLayout};
                String jsonFormat = fragment.v(ch.bkw.homeenergy.R.string.web_view_json_fenbezo_and_caltavia_tab);
                j_2.d(jsonFormat, "getString(R.string.web_v…rbrauch_and_caltavia_tab)");
                String script = StringUtils.formatArgs(args, 5, jsonFormat, "java.lang.String.format(format, *args)");
                ((AbstractWebViewBinding) CaltaviaFragment2.this
                        .getBinding()).webView.evaluateJavascript(script, null);
            }
        });
    }

    public CaltaviaFragment2() {
        // MainViewModel comes from a shared store rather than this fragment's own view model.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider((Fragment) this);
        sharedViewModel = k.a.b.a.a.s(this, u.a(MainViewModel.class),
                new unnamed.FragmentViewModelStoreProvider(2, this), factoryProvider);
    }

}
