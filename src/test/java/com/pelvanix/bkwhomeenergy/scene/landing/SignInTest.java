/*
 * Drives the app's sign-in flows end to end under Robolectric, against two local stub servers: an
 * ApiServer that Retrofit is pointed at, and a SignInServer whose issued tokens are registered
 * with the API so later calls are authorized. Helpers start the launcher, wait for a started
 * activity of a given class, and play the browser's part. For the browser, the authorization URL
 * is fetched over HTTP, the 302 redirect is read from its Location header, and the redirect is fed
 * back through AppAuth's AuthorizationManagementActivity into the landing screen's result. setUp
 * must keep its order: keystore provider, fake browser, API with its base URL set before any
 * Retrofit use, then the sign-in server wired to it. The tests then check which activity follows,
 * which ids are stored and how many tabs Main shows.
 */
package com.pelvanix.bkwhomeenergy.scene.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.Supplier;

import app.di.providers.RetrofitProvider;
import ch.bkw.homeenergy.R;
import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.signin.SignInServer;

/** Sign in, demo, start again signed in, and retry after a failure, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Stub API; its base URL is copied into RetrofitProvider.baseUrl so the app's requests reach
     * it.
     */
    private ApiServer api;
    /**
     * Set to null by the retry test after stopping it early, which is why tearDown checks it.
     */
    private SignInServer signIn;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        installBrowser();
        api = new ApiServer();
        // A static field, set before any activity is built, so the Retrofit client the app creates
        // reaches the stub.
        RetrofitProvider.baseUrl = api.baseUrl();
        signIn = new SignInServer();
        // Each token the sign-in server issues becomes known to the API, so requests made with it
        // after sign-in succeed.
        signIn.onTokenIssued(api::registerToken);
    }

    @After
    public void tearDown() {
        // The retry test has already stopped the server and cleared the field, so a second stop is
        // skipped.
        if (signIn != null) {
            signIn.stop();
        }
        api.stop();
    }

    /** A browser on the device, for AppAuth to open the sign-in page in (the test plays its part). */
    static void installBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "test.browser";
        // AppAuth's browser selection looks at package signatures, so the package carries one as
        // well as a name.
        browser.signatures = new Signature[] {new Signature(new byte[] {1})};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browser");
        // VIEW with the BROWSABLE and DEFAULT categories, for http and https, is what a browser
        // answers; without this filter no browser is found for the authorization URL.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /** Idles the main looper while background work runs, until the condition holds (or 10 s pass). */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        // 400 rounds with a 25 ms sleep give about 10 s; on timeout it returns null, so callers
        // assertNotNull the result.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // A Boolean condition counts only when TRUE; any other non-null value is returned as
            // it is, so isFinishing yields TRUE once the activity finishes.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** The next activity the app started of the given class, skipping others (Robolectric keeps one list for the app). */
    static Intent started(Class<?> target) throws InterruptedException {
        // Drains the app-wide queue of started activities: intents of other classes are dropped
        // for good and a later call cannot see them; if none matches yet, await idles and looks
        // again.
        return await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /**
     * Like started, but reads the given activity's own queue of startActivityForResult calls, so
     * the request code comes back with the intent.
     */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> target) throws InterruptedException {
        return await(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(target.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Taps a view as a person would, past the debounce interval the app's clicks keep. */
    static void tap(Activity activity, int id) {
        // Advances the looper clock by a second first, so a tap that follows another closely isn't
        // swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    static Menu tabsOf(Intent mainIntent) {
        // Builds Main from the intent the app started, so the tab count reflects the extras the
        // app chose.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
    }

    /** The launcher activity, started on a fresh or a signed-in install. */
    static SplashActivity startApp() {
        // Setting up the splash activity makes it launch its next screen; callers read that from
        // the started-activity queue.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static LandingActivity landing() throws InterruptedException {
        startApp();
        // The landing activity is built from the intent the splash started, so any extras it set
        // reach it.
        Intent next = started(LandingActivity.class);
        assertNotNull(next);
        return Robolectric.buildActivity(LandingActivity.class, next).setup().get();
    }

    /** Taps login and plays the browser: follows the authorization URL and hands the redirect back to the app. */
    static void signInAtBrowser(LandingActivity landing) throws Exception {
        // Waits until the landing screen holds its authorization request; a tap before then finds
        // no request to start.
        await(() -> landing.authIntentRef.get());
        tap(landing, R.id.button_login);
        ShadowActivity.IntentForResult forResult = startedForResult(landing, AuthorizationManagementActivity.class);
        // The request code the landing activity gives AppAuth's management activity; the result is
        // later delivered against this same intent.
        assertEquals(100, forResult.requestCode);
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, forResult.intent).setup();
        Intent browser;
        // Skips queued intents until one with a data URI appears: the VIEW intent carrying the
        // authorization URL.
        while ((browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getData() == null) { }
        HttpURLConnection connection = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        // The 302 must be read, not followed: its Location holds the redirect back to the app with
        // the authorization response.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        // Delivers the redirect as AppAuth's response intent; pausing and resuming makes the
        // management activity handle it and finish with a result.
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(landing, redirect)).pause().resume();
        ShadowActivity shadow = shadowOf(management.get());
        // Hands the management activity's result code and data to the landing activity as the
        // answer to the request made when login was tapped.
        shadowOf(landing).receiveResult(forResult.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void signInLeadsToMainWithTheInstallationsTabs() throws Exception {
        LandingActivity landing = landing();
        signInAtBrowser(landing);
        Intent main = started(MainActivity.class);
        assertNotNull(main);
        // After sign-in, the store holds the serial and LDAP id that the API returns for the
        // default user.
        assertEquals(ApiServer.USER_SERIAL, landing.getKsPrefs().get("Slid", ""));
        assertEquals(ApiServer.USER_WITH_PV, landing.getKsPrefs().get("LdapUserId", ""));
        assertFalse(main.getBooleanExtra("is_demo", false));
        assertEquals(5, tabsOf(main).size());
    }

    @Test
    public void userWithoutSolarLogsActivatesASerialFirst() throws Exception {
        // Signs in as USER_WITHOUT_PV, for whom the landing screen starts serial activation
        // instead of Main.
        signIn.signInAs(SignInServer.USER_WITHOUT_PV);
        LandingActivity landing = landing();
        signInAtBrowser(landing);
        ShadowActivity.IntentForResult activation = startedForResult(landing, SerialNoActivationActivity.class);
        // Activation is started for result, so its answer must come back to the landing activity.
        assertEquals(101, activation.requestCode);

        SerialNoActivationActivity serial = Robolectric.buildActivity(SerialNoActivationActivity.class, activation.intent).setup().get();
        ((EditText) serial.findViewById(R.id.edit_text_serial_no)).setText(ApiServer.FREE_SERIAL);
        tap(serial, R.id.button_activate);
        // Activation finishes once the API accepts FREE_SERIAL; await gives null if that doesn't
        // happen within about 10 s.
        assertNotNull(await(serial::isFinishing));
        // The activation result is forwarded by hand to the landing activity, which then starts
        // Main.
        shadowOf(landing).receiveResult(activation.intent, shadowOf(serial).getResultCode(), shadowOf(serial).getResultIntent());

        Intent main = started(MainActivity.class);
        assertNotNull(main);
        // The free installation has solar power but no charging station: no cars tab.
        Menu tabs = tabsOf(main);
        assertEquals(4, tabs.size());
        assertEquals(null, tabs.findItem(R.id.navigation_fahrzeuge));
    }

    /** A tap on login before its request exists (no sign-in configuration stored yet) leaves the screen usable. */
    @Test
    public void loginBeforeTheRequestExistsKeepsTheScreen() throws Exception {
        // Built directly rather than through the splash screen, so no sign-in configuration has
        // been stored.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        tap(landing, R.id.button_login);
        // The screen stays usable: the root layout remains visible and nothing was started for
        // result.
        assertEquals(View.VISIBLE, landing.getBinding().rootLayout.getVisibility());
        assertNull(shadowOf(landing).getNextStartedActivityForResult());
    }

    @Test
    public void demoLinkLeadsToMainInDemoModeWithAllTabs() throws Exception {
        LandingActivity landing = landing();
        // Demo mode needs no sign-in, but the landing screen is still reached through the splash.
        tap(landing, R.id.text_view_demo);
        Intent main = started(MainActivity.class);
        assertNotNull(main);
        assertTrue(main.getBooleanExtra("is_demo", false));
        assertEquals(5, tabsOf(main).size());
    }

    @Test
    public void signedInStartGoesStraightToMain() throws Exception {
        // The first start signs in as usual; the state this leaves behind makes the second start
        // skip the landing screen.
        signInAtBrowser(landing());
        assertNotNull(started(MainActivity.class));
        startApp();
        // The first screen the second start opens is Main: no login screen on the way.
        Intent next = await(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, tabsOf(next).size());
    }

    @Test
    public void failureShowsRetryAndRetryRepeatsTheStep() throws Exception {
        LandingActivity landing = landing();
        signInAtBrowser(landing);
        assertNotNull(started(MainActivity.class));
        // With the sign-in server stopped, the splash's start-up step fails on the next start and
        // shows the error frame.
        signIn.stop();
        signIn = null;
        SplashActivity splash = startApp();
        View retry = splash.findViewById(R.id.frm_error);
        assertNotNull(await(() -> retry.getVisibility() == View.VISIBLE));
        // Kept for a reference comparison: the retry counts only once the view model holds a
        // different error object.
        Object firstFailure = splash.getViewModel().error.getValue();
        tap(splash, R.id.btn_retry);
        // The step ran again (a new failure, the server still being down) and the retry button is back.
        assertNotNull(await(() -> splash.getViewModel().error.getValue() != firstFailure && retry.getVisibility() == View.VISIBLE));
    }
}
