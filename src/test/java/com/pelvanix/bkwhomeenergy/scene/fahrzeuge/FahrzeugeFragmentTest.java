/*
 * Tests the cars tab, whose web view loads the bundled index.html. After onPageFinished is fired
 * by hand, the app evaluates showPage("CARS_PAGE", ...) with the mobility block values, the actual
 * values and the language. served reads the same two objects from the ApiServer, and assertCars
 * compares them with the script. Served values change each quarter hour, so expected values are
 * read before and after the load, and either is accepted. The static helpers nextScript, carsPage,
 * loaded and assertCars are shared with other tests. One test also shows that the page gets new
 * values after five minutes of looper time but not after four.
 */
package com.pelvanix.bkwhomeenergy.scene.fahrzeuge;

import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.tab;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.databinding.SwipeWebViewBinding;
import app.di.providers.RetrofitProvider;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragmentTest;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FahrzeugeFragmentTest {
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

    /** Waits for the next script the app hands the web view after `before`. */
    static String nextScript(WebView web, String before) throws InterruptedException {
        // Settles up to 30 times and stops once a script exists that differs from before; with
        // before null, any non-null script ends the loop. If none comes, it returns whatever is
        // last and the caller's assertion fails.
        for (int wait = 0; wait < 30 && (shadowOf(web).getLastEvaluatedJavascript() == null
                || shadowOf(web).getLastEvaluatedJavascript().equals(before)); wait++) {
            settle();
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The block and actual charging values the API serves under `solarlog`, as the page would get them. */
    String served(String solarlog, String ldap) throws Exception {
        // Both answers are re-printed through JSONObject and joined with ", ", the same text form
        // assertCars builds from the script.
        return new JSONObject(VerlaufFragmentTest.served(api, solarlog + "/blockValues/mobility", ldap)) + ", "
                + new JSONObject(VerlaufFragmentTest.served(api, solarlog + "/actualValues/mobility", ldap));
    }

    /** Checks the cars page got the values served just before or just after it loaded (they change each quarter hour). */
    static void assertCars(String js, String before, String after) throws Exception {
        String prefix = "showPage(\"CARS_PAGE\", ";
        // German is expected by default, with false as the last argument.
        assertTrue(js, js.startsWith(prefix) && js.endsWith(", \"de\", false)"));
        JSONTokener page = new JSONTokener(js.substring(prefix.length()));
        // Reads the first JSON value, then the second if a comma follows. Without a comma, shown
        // ends in ", " and can match neither expected string.
        String shown = page.nextValue() + ", " + (page.nextClean() == ',' ? page.nextValue() : "");
        assertTrue(shown + "\n" + after, shown.equals(before) || shown.equals(after));
    }

    static WebView carsPage(Intent intent) throws InterruptedException {
        // The cast fails unless the selected tab is a FahrzeugeFragment.
        FahrzeugeFragment cars = (FahrzeugeFragment) tab(intent, R.id.navigation_fahrzeuge);
        WebView web = ((SwipeWebViewBinding) cars.getBinding()).webView;
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        return web;
    }

    static String loaded(WebView web) throws InterruptedException {
        // Firing onPageFinished by hand is what makes the app send its first script, so the wait
        // starts from null.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return nextScript(web, null);
    }

    @Test
    public void pageReceivesTheUsersChargingValuesAndFetchesThemAgainAfterThePeriod() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        WebView web = carsPage(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, false, true, "NONE"));
        String log = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL;
        // Read before the page loads; the second read happens after, and a quarter-hour change
        // between them is allowed.
        String before = served(log, ApiServer.USER_WITH_PV);
        assertCars(loaded(web), before, served(log, ApiServer.USER_WITH_PV));

        // Records "shown" as the last script in the shadow, so only a script the app sends later
        // can replace it.
        web.evaluateJavascript("shown", null);
        // After four minutes of main-looper time the app must not have sent new values yet.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.MINUTES);
        settle();
        assertEquals("shown", shadowOf(web).getLastEvaluatedJavascript());
        before = served(log, ApiServer.USER_WITH_PV);
        // One more minute, five in all, brings the fetch again; before is read just ahead of it.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        assertCars(nextScript(web, "shown"), before, served(log, ApiServer.USER_WITH_PV));
    }

    /** French of a country other than France (the device's language here) gives the French page. */
    @Test
    @Config(qualifiers = "fr-rCH")
    public void swissFrenchDeviceGetsTheFrenchPage() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        String js = loaded(carsPage(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, false, true, "NONE")));
        // Under fr-rCH the language argument must be "fr".
        assertTrue(js, js.startsWith("showPage(\"CARS_PAGE\"") && js.endsWith(", \"fr\", false)"));
    }

    @Test
    public void demoModeShowsTheDemoInstallationsChargingValues() throws Exception {
        // A demo intent with no sign-in; its values are read with a null LDAP id.
        WebView web = carsPage(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("is_demo", true));
        String log = "demo/solarlogs/" + ApiServer.DEMO_SERIAL, before = served(log, null);
        assertCars(loaded(web), before, served(log, null));
    }
}
