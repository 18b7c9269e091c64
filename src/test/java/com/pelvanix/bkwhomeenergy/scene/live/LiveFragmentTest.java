/*
 * Checks what the Live tab hands to its web pages. MainActivity is built from an intent, item 0 of
 * its main pager is taken as LiveFragment, and that fragment's inner ViewPager is read. Each
 * page's WebView is then driven by hand: pageScript selects the page, confirms the bundled
 * index.html was loaded and fires onPageFinished as a WebView would. It then polls until the app
 * evaluates a showPage script, whose page name, JSON data and language code the tests match.
 * Sign-in state comes from MainActivityTest.signIn against a local ApiServer, and a serial with no
 * data produces the error page.
 */
package com.pelvanix.bkwhomeenergy.scene.live;

import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import app.base.WebViewFragment;
import app.databinding.SwipeWebViewBinding;
import app.databinding.ViewPagerTabsBinding;
import app.di.providers.RetrofitProvider;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    /**
     * Stub API; its base URL goes into RetrofitProvider.baseUrl before any activity is built.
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

    /** The Live tab's pager, once MainActivity has started with the given extras. */
    static ViewPager livePager(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Gives the activity's background requests about a second to answer before the pager is
        // read.
        settle();
        // Item 0 of the main pager is cast to LiveFragment; its binding holds the inner pager of
        // web pages.
        return ((ViewPagerTabsBinding) ((LiveFragment) main.getMainPagerAdapter().getItem(0)).getBinding()).viewPager;
    }

    /** Shows page i, lets its web page finish loading (as the WebView would) and returns what the app handed it. */
    static String pageScript(ViewPager pager, int i) throws InterruptedException {
        pager.setCurrentItem(i);
        settle();
        WebViewFragment<?> page = (WebViewFragment<?>) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        WebView web = ((SwipeWebViewBinding) page.getBinding()).webView;
        // Every page loads the same bundled index.html; what it shows comes only from the script
        // evaluated afterwards.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finish callback is fired by hand; the app
        // sends its script only after that.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Up to 30 settle calls of about a second each; if no script arrives, null is returned and
        // the caller's string checks fail.
        for (int wait = 0; wait < 30 && shadowOf(web).getLastEvaluatedJavascript() == null; wait++) {
            settle();
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The language a user chose in the app; the pages are told its code. */
    static void chooseFrench() {
        // Mode 0 is MODE_PRIVATE; commit writes at once, so the choice is in place before Main is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putString("language_key", "language_french").commit();
    }

    @Test
    public void electricityPageReceivesTheUsersCurrentValuesAndSolarLog() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        // HEATING_HEAT_PUMP leaves a single Live page, the electricity page, as the count of 1
        // confirms.
        ViewPager pager = livePager(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, true, true, "HEATING_HEAT_PUMP"));
        assertEquals(1, pager.getAdapter().getCount());
        String js = pageScript(pager, 0);
        assertTrue(js, js.startsWith("showPage(\"ELECTRICITY_PAGE\", {\"batteryChargeLevel\":"));
        assertTrue(js, js.contains("\"solarSystemProductionPower\":"));
        assertTrue(js, js.contains("\"serialNumber\":\"" + ApiServer.USER_SERIAL + "\""));
        // With no language chosen and the default device locale, the pages are told "de".
        assertTrue(js, js.endsWith(", \"de\", false)"));
    }

    @Test
    public void heatPageForCombinedHeatPumpReceivesTheHeatValues() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        chooseFrench();
        // COMBINED adds the heating page at index 1 next to electricity.
        ViewPager pager = livePager(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, true, true, "COMBINED"));
        assertEquals(2, pager.getAdapter().getCount());
        String js = pageScript(pager, 1);
        assertTrue(js, js.startsWith("showPage(\"HEATING_PAGE\", {\"bufferTankTemperature\":"));
        assertTrue(js, js.contains("\"outsideTemperature\":"));
        assertTrue(js, js.endsWith(", \"fr\", false)"));
        assertTrue(js, js.contains("\"serialNumber\":\"" + ApiServer.USER_SERIAL + "\""));
    }

    /** French of a country other than France (the device's language here) gives French pages, the error page too. */
    @Test
    @Config(qualifiers = "fr-rCH")
    public void swissFrenchDeviceGetsFrenchPages() throws Exception {
        // No language is stored here, so the code sent to the pages comes from the fr-rCH device
        // qualifier.
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        ViewPager pager = livePager(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, true, true, "COMBINED"));
        String electricity = pageScript(pager, 0), heat = pageScript(pager, 1);
        assertTrue(electricity, electricity.startsWith("showPage(\"ELECTRICITY_PAGE\"") && electricity.endsWith(", \"fr\", false)"));
        assertTrue(heat, heat.startsWith("showPage(\"HEATING_PAGE\"") && heat.endsWith(", \"fr\", false)"));
        // Signs in again with FREE_SERIAL, for which the API has no live data, so page 0 becomes
        // the error page.
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.FREE_SERIAL);
        String error = pageScript(livePager(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, true, true, "COMBINED")), 0);
        assertTrue(error, error.startsWith("showPage(\"ERROR_PAGE\"") && error.endsWith(", \"fr\", false)"));
    }

    @Test
    public void demoModeShowsTheDemoInstallationOnBothPages() throws Exception {
        // A demo intent built from extras alone, with no sign-in stored; both pages still show
        // DEMO_SERIAL.
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("is_demo", true).putExtra("include_eigen_and_caltavia_tabs", true).putExtra("heat_pump_type", "COMBINED");
        ViewPager pager = livePager(demo);
        String electricity = pageScript(pager, 0);
        assertTrue(electricity, electricity.startsWith("showPage(\"ELECTRICITY_PAGE\", {\"batteryChargeLevel\":"));
        assertTrue(electricity, electricity.contains("\"serialNumber\":\"" + ApiServer.DEMO_SERIAL + "\""));
        String heat = pageScript(pager, 1);
        assertTrue(heat, heat.startsWith("showPage(\"HEATING_PAGE\", {\"bufferTankTemperature\":"));
        assertTrue(heat, heat.contains("\"serialNumber\":\"" + ApiServer.DEMO_SERIAL + "\""));
    }

    @Test
    public void failureShowsTheErrorPageWithItsMessage() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.FREE_SERIAL);
        chooseFrench();
        ViewPager pager = livePager(MainActivity.createIntent(RuntimeEnvironment.getApplication(), true, true, true, "HEATING_HEAT_PUMP"));
        // The description is the server's message as sent, so it stays German while the language
        // argument is "fr"; the data argument is null.
        assertEquals("showPage(\"ERROR_PAGE\", {\"description\":\"Keine Daten für diese Auswahl\"}, null, \"fr\", false)",
                pageScript(pager, 0));
    }
}
