/*
 * Drives the Caltavia tab of MainActivity under Robolectric against an ApiServer on loopback. It
 * reuses the helpers tab, page, assertBalance and assertFrench from FenbezoFragmentTest, and
 * signIn, settle and store from MainActivityTest. Each test signs in or starts demo mode, opens
 * the tab and shows its day, month and year pages in turn. It checks that each web view's script
 * carries SELF_SUFFICIENCY_PAGE with the energy balance served for that period. Changing the
 * period goes through the header's previous icon or the year picker, and the follow-up check gets
 * the earlier script so it waits for a new one. One test stores an expired token, so pages load
 * only after a refresh through SignInServer.
 */
package com.pelvanix.bkwhomeenergy.scene.caltavia;

import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.assertBalance;
import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.assertFrench;
import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.page;
import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.tab;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.store;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseFragment;
import app.base.DatePickerFragment;
import app.base.YearPickerDialog;
import app.caltavia.monat.load.SelfSufficiencyFragment;
import app.databinding.AbstractWebViewBinding;
import app.di.providers.RetrofitProvider;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class CaltaviaFragmentTest {
    /**
     * The key assertBalance expects as the first argument of showPage on every page of this tab.
     */
    static final String PAGE = "SELF_SUFFICIENCY_PAGE";
    /**
     * A new server per test; setUp points RetrofitProvider.baseUrl at it before any activity is
     * built.
     */
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        api = new ApiServer();
        RetrofitProvider.baseUrl = api.baseUrl();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void dayMonthAndYearPagesReceiveTheirBalanceAndAnotherPeriodLoadsIt() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        // Path of the user's solar log; each balance path below is appended to it, and user is
        // sent as the LDAP id when reading served values.
        String log = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL, user = ApiServer.USER_WITH_PV;
        BaseFragment<?, ?> tab = tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_caltavia);
        LocalDate today = LocalDate.now();
        // The day page asks for today's ISO date, year-month-day.
        assertBalance(api, PAGE, page(tab, 0, app.caltavia.CaltaviaFragment2.class), null, log, "dailyValues/" + today, user);

        DatePickerFragment<?> month = page(tab, 1, SelfSufficiencyFragment.class);
        // substring(0, 7) of the ISO date keeps year and month; js is kept so the next check waits
        // for a different script.
        String js = assertBalance(api, PAGE, month, null, log, "monthlyValues/" + today.toString().substring(0, 7), user);
        ((AbstractWebViewBinding) month.getBinding()).includedHeader.previousIcon.performClick();
        // The previous icon steps back one month; LocalDate.minusMonths(1) from January gives
        // December of the previous year, as the expected path needs.
        assertBalance(api, PAGE, month, js, log, "monthlyValues/" + today.minusMonths(1).toString().substring(0, 7), user);

        DatePickerFragment<?> year = page(tab, 2, app.caltavia.jahr.CaltaviaJahrFragment.class);
        js = assertBalance(api, PAGE, year, null, log, "yearlyValues/" + today.getYear(), user);
        ((AbstractWebViewBinding) year.getBinding()).includedHeader.valueText.performClick();
        // Lets the picker dialog fragment be added before it is looked up by its tag.
        settle();
        // The year picker is registered under the same tag as the month picker.
        YearPickerDialog years = (YearPickerDialog) year.getParentFragmentManager().findFragmentByTag("DatePickerMonatDialog");
        // Three years back; the positive button applies the choice and reloads the page.
        years.binding.pickerYear.setValue(today.getYear() - 3);
        ((AlertDialog) years.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBalance(api, PAGE, year, js, log, "yearlyValues/" + (today.getYear() - 3), user);
    }

    @Test
    public void dayAndMonthPagesLoadAgainOnceAnExpiredTokenIsRefreshed() throws Exception {
        // Stopped in finally, so the sign-in server closes even when an assertion fails.
        SignInServer signIn = new SignInServer();
        try {
            signIn.signInAs(ApiServer.USER_WITH_PV);
            // Every token the sign-in server issues is registered with the ApiServer, so the
            // refreshed access token is accepted by the API.
            signIn.onTokenIssued(api::registerToken);
            // The sign-in server's OpenID Connect endpoints on loopback, used both by hand below
            // and in the stored configuration.
            String base = "https://localhost:8443/auth/realms/example-realm/protocol/openid-connect/";
            HttpURLConnection login = (HttpURLConnection) new URL(base + "auth?response_type=code&client_id=" + SignInServer.CLIENT_ID
                    + "&redirect_uri=" + SignInServer.REDIRECT_URI).openConnection();
            // Redirects are not followed, so the Location header holding the authorization code
            // can be read.
            login.setInstanceFollowRedirects(false);
            String code = Uri.parse(login.getHeaderField("Location")).getQueryParameter("code");
            HttpURLConnection exchange = (HttpURLConnection) new URL(base + "token").openConnection();
            exchange.setDoOutput(true);
            // Exchanges the code at the token endpoint; only the refresh token from the JSON
            // answer is kept.
            exchange.getOutputStream().write(("grant_type=authorization_code&client_id=" + SignInServer.CLIENT_ID + "&code=" + code
                    + "&redirect_uri=" + SignInServer.REDIRECT_URI).getBytes(StandardCharsets.UTF_8));
            String refresh = new JSONObject(new String(exchange.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("refresh_token");

            // Signs in as usual; the stored state below then replaces the auth state this left.
            signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
            AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(Uri.parse(base + "auth"), Uri.parse(base + "token"));
            AuthorizationResponse auth = new AuthorizationResponse.Builder(new AuthorizationRequest.Builder(config, SignInServer.CLIENT_ID,
                    ResponseTypeValues.CODE, Uri.parse(SignInServer.REDIRECT_URI)).build()).setAuthorizationCode(code).build();
            // The access token "expired" ran out a second ago, so the app must use the real
            // refresh token before it can call the API.
            AuthState expired = new AuthState(auth, new TokenResponse.Builder(auth.createTokenExchangeRequest()).setTokenType("Bearer")
                    .setAccessToken("expired").setRefreshToken(refresh).setAccessTokenExpirationTime(System.currentTimeMillis() - 1000).build(), null);
            store(expired);

            BaseFragment<?, ?> tab = tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_caltavia);
            DatePickerFragment<?> month = page(tab, 1, SelfSufficiencyFragment.class), day = page(tab, 0, app.caltavia.CaltaviaFragment2.class);
            String log = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL;
            // Robolectric does not run the page, so onPageFinished is fired by hand on both pages
            // to make the app fetch and send its scripts.
            for (DatePickerFragment<?> page : new DatePickerFragment<?>[]{day, month}) {
                WebView web = ((AbstractWebViewBinding) page.getBinding()).webView;
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            // A non-null previousJs makes assertBalance take the load after that script instead of
            // a first load; onPageFinished was already fired above.
            assertBalance(api, PAGE, day, "", log, "dailyValues/" + LocalDate.now(), ApiServer.USER_WITH_PV);
            assertBalance(api, PAGE, month, "", log, "monthlyValues/" + LocalDate.now().toString().substring(0, 7), ApiServer.USER_WITH_PV);
        } finally {
            signIn.stop();
        }
    }

    /** French of a country other than France (the device's language here) gives French pages. */
    @Test
    @Config(qualifiers = "fr-rCH")
    public void swissFrenchDeviceGetsFrenchPages() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        // Page classes in inner-pager order, so index 0 is the day page, 1 the month page and 2
        // the year page.
        assertFrench(tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_caltavia),
                PAGE, app.caltavia.CaltaviaFragment2.class, SelfSufficiencyFragment.class, app.caltavia.jahr.CaltaviaJahrFragment.class);
    }

    @Test
    public void demoModeShowsTheDemoInstallation() throws Exception {
        // A demo intent built directly; the extra also includes the Caltavia tab in the
        // navigation.
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("is_demo", true).putExtra("include_eigen_and_caltavia_tabs", true);
        BaseFragment<?, ?> tab = tab(demo, R.id.navigation_caltavia);
        String log = "demo/solarlogs/" + ApiServer.DEMO_SERIAL;
        LocalDate today = LocalDate.now();
        // Demo routes need no user, so null is passed as the LDAP id.
        assertBalance(api, PAGE, page(tab, 0, app.caltavia.CaltaviaFragment2.class), null, log, "dailyValues/" + today, null);
        assertBalance(api, PAGE, page(tab, 1, SelfSufficiencyFragment.class), null, log,
                "monthlyValues/" + today.toString().substring(0, 7), null);
        assertBalance(api, PAGE, page(tab, 2, app.caltavia.jahr.CaltaviaJahrFragment.class), null, log,
                "yearlyValues/" + today.getYear(), null);
    }
}
