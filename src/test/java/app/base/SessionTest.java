/*
 * Robolectric tests for ending a session: logging out from settings, and a main screen whose first
 * access token the API refuses. setUp starts the API and sign-in servers and points the app at the
 * API. signedIn runs a real code exchange against the sign-in server and stores the result as a
 * login does. livePage and assertLoggedOutTo then inspect the live tab's web views and the stored
 * session. Whether the API accepts a token depends on whether the test registered onTokenIssued
 * before that token was issued.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelvanix.bkwhomeenergy.scene.landing.SignInTest.await;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.store;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsService;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.browser.CustomTabsLauncher;
import app.di.providers.KsPrefsProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitProvider;
import app.prefs.Preferences;
import app.security.AuthConfiguration;
import app.security.AuthStateManager;
import ch.bkw.homeenergy.R;
import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.signin.SignInServer;

/** Logout, and a token the API refuses while a tab is shown. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private ApiServer api;
    private SignInServer signIn;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Installed first, so keystore-backed preferences work in every test.
        AndroidKeyStoreProvider.install();
        api = new ApiServer();
        // Points the app's HTTP client at the API server before any activity is built.
        RetrofitProvider.baseUrl = api.baseUrl();
        signIn = new SignInServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // signIn stays null if setUp failed before creating it.
        if (signIn != null) signIn.stop();
        api.stop();
    }

    private Preferences prefs() {
        // Each call builds a new provider from the test application.
        return (Preferences) new KsPrefsProvider(new ProvidersModule(), () -> app).get();
    }

    private AuthState state() {
        // Goes through the shared manager's cached state, so it sees what the app last stored
        // there.
        return AuthStateManager.getInstance(app).getCurrent();
    }

    /** Signs in at the stand-in (the test plays the browser) and stores what a login stores; returns the access token. */
    private String signedIn() throws Exception {
        AuthConfiguration conf = AuthConfiguration.getInstance(app);
        AuthorizationRequest request = new AuthorizationRequest.Builder(
                new AuthorizationServiceConfiguration(conf.authEndpointUri, conf.tokenEndpointUri),
                conf.clientId, ResponseTypeValues.CODE, conf.redirectUri).setScope(conf.scope).build();
        // Redirects are not followed, so the sign-in server's redirect to the app's redirect URI
        // is read from the Location header instead of being fetched.
        HttpURLConnection browser = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        // getHeaderField sends the request; the Location value carries the authorization response
        // that fromUri parses.
        AuthorizationResponse response = new AuthorizationResponse.Builder(request)
                .fromUri(Uri.parse(browser.getHeaderField("Location"))).build();
        AtomicReference<TokenResponse> tokens = new AtomicReference<>();
        // The error argument is ignored. tokens stays null until a response arrives, and await is
        // handed tokens::get.
        new AuthorizationService(app).performTokenRequest(response.createTokenExchangeRequest(), (t, ex) -> tokens.set(t));
        store(new AuthState(response, await(tokens::get), null));
        Preferences.put(prefs(), "LdapUserId", ApiServer.USER_WITH_PV, null, 4);
        Preferences.put(prefs(), "Slid", ApiServer.USER_SERIAL, null, 4);
        // The returned token is known to the API only if the test set onTokenIssued before calling
        // this.
        return state().getAccessToken();
    }

    private void assertLoggedOutTo(Intent next) {
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertNull(state().getAccessToken());
        assertNull(state().getRefreshToken());
        // An empty string is expected whether the key was removed or emptied, since "" is also the
        // default passed in.
        assertEquals("", prefs().get("LdapUserId", ""));
        assertEquals("", prefs().get("Slid", ""));
    }

    private static void webViews(View view, List<WebView> found) {
        if (view instanceof WebView) found.add((WebView) view);
        // Not an else branch: a WebView is also a ViewGroup, so its children are searched as well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Web views already sent onPageFinished. The list is kept across calls, so repeated polling
     * reports each page loaded only once.
     */
    private final List<WebView> loaded = new ArrayList<>();

    /** The data page the live tab's web view was handed, if any; each web view's page reports itself loaded once. */
    private String livePage(Activity main) {
        List<WebView> found = new ArrayList<>();
        webViews(main.getWindow().getDecorView(), found);
        for (WebView webView : found) {
            if (!loaded.contains(webView)) {
                loaded.add(webView);
                // Every web view found must already have a WebViewClient set.
                shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
            }
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            // Only a script starting with that showPage call counts. Other scripts are passed
            // over, and null is returned when none matches.
            if (js != null && js.startsWith("showPage(\"ELECTRICITY_PAGE")) return js;
        }
        return null;
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndShowsLanding() throws Exception {
        // Registered before signing in, so the token from signedIn is one the API accepts.
        signIn.onTokenIssued(api::registerToken);
        String token = signedIn();
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Installs a browser package so the app has a custom tab provider to pick.
        shadowOf(app.getPackageManager()).installPackage(chrome);
        // The custom tab is played by the test: it opens the page and reports the tab shown.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(app, false)).setup().get();
        settings.findViewById(R.id.txt_logout).performClick();
        // The first recorded connection is taken to be the app's launcher; its url is the logout
        // page it was asked to open.
        CustomTabsLauncher tab = (CustomTabsLauncher) shadowOf(app).getBoundServiceConnections().get(0);
        HttpURLConnection page = (HttpURLConnection) new URL(tab.url).openConnection();
        page.setInstanceFollowRedirects(false);
        // The logout page answers with a redirect to the logout callback, and afterwards the token
        // maps to no user.
        assertEquals(302, page.getResponseCode());
        assertEquals("exampleapp://logout/callback", page.getHeaderField("Location"));
        assertNull(signIn.ldapIdOf(token));

        // Plays the tab reporting itself shown, after which Settings is expected to start Landing.
        tab.callback.invoke();
        assertLoggedOutTo(await(shadowOf(settings)::getNextStartedActivity));
    }

    @Test
    public void tabRefusedByTheApiRefreshesItsTokenAndShowsItsData() throws Exception {
        // Signed in before any registration, so this first token is unknown to the API and gets
        // refused.
        String refused = signedIn();
        // Tokens issued from here on are registered, so the refreshed token is accepted.
        signIn.onTokenIssued(api::registerToken);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, false, false, false, "NONE")).setup().get();
        // The first call sends onPageFinished to every web view, so the pages request their data.
        livePage(main);
        String page = await(() -> livePage(main));
        assertNotNull(page);
        // A brace in the script shows that data was passed to the page, not just the page name.
        assertTrue(page, page.contains("{"));
        // The stored token changed, so a refresh happened, and the next check confirms the new
        // token belongs to the same user.
        assertNotEquals(refused, state().getAccessToken());
        assertEquals(ApiServer.USER_WITH_PV, signIn.ldapIdOf(state().getAccessToken()));
    }

    @Test
    public void refusedRefreshLogsOutToLanding() throws Exception {
        signedIn();
        // Refresh is refused and the token from signedIn was never registered, so the app is left
        // with no token the API accepts.
        signIn.refuseRefresh(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, false, false, false, "NONE")).setup().get();
        // Each poll also finishes pending page loads. The next activity is taken only while no
        // data page has appeared, so a poll that finds shown data yields null.
        assertLoggedOutTo(await(() -> livePage(main) == null ? shadowOf(main).getNextStartedActivity() : null));
    }
}
