/*
 * Drives the history page (VerlaufFragment) under Robolectric against a local ApiServer, for a
 * signed-in user, a Swiss French device and demo mode. Each test builds MainActivity, switches the
 * bottom navigation to the history tab, fires the WebView's page-finished callback by hand and
 * reads the showPage script the app evaluates. assertHistory parses that script's JSON argument
 * and compares each of the six series with what the server returns for the same path, so the
 * server alone supplies the expected numbers.
 */
package com.pelvanix.bkwhomeenergy.scene.verlauf;

import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.base.DatePickerFragment;
import app.base.DatePickerViewModel;
import app.base.DayPickerDialog;
import app.databinding.AbstractWebViewBinding;
import app.di.providers.RetrofitProvider;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VerlaufFragmentTest {
    /**
     * Pairs each series key of the page's JSON with the dailyValues path that serves it;
     * assertHistory reads the shown values by the first and fetches the expected ones by the
     * second.
     */
    static final String[][] SERIES = {{"batteryChargeLevel", "battery/chargeLevel"},
            {"chargingStationConsumption", "chargingStation/power/consumption"}, {"heatpumpConsumption", "consumption/power/heatpump"},
            {"householdConsumption", "consumption/power/household"}, {"solarProduction", "solarPowerSystem/power/production"},
            {"overallConsumption", "consumption/power/overall"}};
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        api = new ApiServer();
        // Set before any activity is built so the app's calls reach this test's server; each test
        // starts a fresh server on a new port.
        RetrofitProvider.baseUrl = api.baseUrl();
        // A static field, so without this it would keep the day an earlier test left; resetting it
        // makes each page open on today.
        DatePickerViewModel.selectedDay = new DateTime();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** The web page of a date page: lets it finish loading (as the WebView would) and returns the next script the app hands it. */
    public static String pageScript(DatePickerFragment<?> page, String before) throws InterruptedException {
        WebView web = ((AbstractWebViewBinding) page.getBinding()).webView;
        // Null marks a first load: the page must have asked for index.html, and onPageFinished is
        // fired by hand because the shadow WebView loads nothing. Later calls, after a day change,
        // only wait.
        if (before == null) {
            assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        }
        // Waits up to 30 settle rounds for a script that differs from before. If none comes, the
        // last one (possibly before itself, or null) is returned and the caller's assertions fail
        // on it.
        for (int wait = 0; wait < 30 && (shadowOf(web).getLastEvaluatedJavascript() == null
                || shadowOf(web).getLastEvaluatedJavascript().equals(before)); wait++) {
            settle();
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** What the API stand-in answers for a path under its base URL, as the given user (null: no token). */
    public static String served(ApiServer api, String path, String ldap) throws Exception {
        URLConnection call = new URL(api.baseUrl() + path).openConnection();
        // Without a header only the demo paths answer. A user path then gets 401, and
        // getInputStream throws on that status, failing the test.
        if (ldap != null) call.setRequestProperty("Authorization", "Bearer token-" + ldap);
        return new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static VerlaufFragment verlauf(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.getBinder().bottomNavigation.setSelectedItemId(R.id.navigation_verlauf);
        settle();
        return (VerlaufFragment) main.getMainPagerAdapter().getItem(main.getMainPagerAdapter().historyIndex);
    }

    /** Checks the history page shows the six series the API holds for that installation and day. */
    void assertHistory(String js, String solarlog, String ldap, LocalDate day) throws Exception {
        // The script must be exactly showPage("HISTORY_PAGE", <json>, null, "de", false). Cutting
        // off prefix and suffix leaves the page object, whose day must equal LocalDate.toString's
        // yyyy-MM-dd form.
        String prefix = "showPage(\"HISTORY_PAGE\", ", suffix = ", null, \"de\", false)";
        assertTrue(js, js.startsWith(prefix) && js.endsWith(suffix));
        JSONObject page = new JSONObject(js.substring(prefix.length(), js.length() - suffix.length()));
        assertEquals(day.toString(), page.getString("day"));
        for (String[] series : SERIES) {
            JSONArray expected = new JSONObject(served(api, solarlog + "/dailyValues/" + day + "/" + series[1], ldap)).getJSONArray("values");
            JSONArray shown = page.getJSONObject(series[0]).getJSONArray("values");
            // Today's series grows by one value each quarter hour, which may pass between the app's call and this one.
            int late = expected.length() - shown.length();
            // A shortfall of one is allowed only for today. For example, expected 57 and shown 56
            // passes for today but fails for yesterday. A shown list longer than expected (late
            // negative) always fails.
            assertTrue(series[0] + " " + late, late == 0 || late == 1 && day.equals(LocalDate.now()));
            // Only the values the page got are compared, exactly (delta 0), so a late extra value
            // goes unchecked.
            for (int i = 0; i < shown.length(); i++) {
                assertEquals(series[0], expected.getJSONObject(i).getDouble("value"), shown.getJSONObject(i).getDouble("value"), 0.0);
            }
        }
    }

    @Test
    public void userSeesTheSixSeriesOfTodayThenOfTheDayStepsAndTheDialogChoose() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        VerlaufFragment page = verlauf(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, false, true, "NONE"));
        String solarlog = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL;
        String js = pageScript(page, null);
        assertHistory(js, solarlog, ApiServer.USER_WITH_PV, LocalDate.now());

        AbstractWebViewBinding binding = (AbstractWebViewBinding) page.getBinding();
        binding.includedHeader.previousIcon.performClick();
        // Passing the previous script makes pageScript wait for a new one, that of the day before.
        js = pageScript(page, js);
        assertHistory(js, solarlog, ApiServer.USER_WITH_PV, LocalDate.now().minusDays(1));
        // The header shows the chosen day as dd.MM.yyyy.
        assertEquals(new DateTime().minusDays(1).toString("dd.MM.yyyy"), binding.includedHeader.valueText.getText().toString());

        binding.includedHeader.valueText.performClick();
        settle();
        DayPickerDialog dialog = (DayPickerDialog) page.getParentFragmentManager().findFragmentByTag("DatePickerTagDialog");
        // 1 January of last year is chosen through the three pickers and confirmed with the
        // positive button, as a user would.
        LocalDate chosen = LocalDate.of(LocalDate.now().getYear() - 1, 1, 1);
        dialog.getBinder().yearPicker.setValue(chosen.getYear());
        dialog.getBinder().monthPicker.setValue(1);
        dialog.getBinder().dayPicker.setValue(1);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        js = pageScript(page, js);
        assertHistory(js, solarlog, ApiServer.USER_WITH_PV, chosen);
    }

    /** French of a country other than France (the device's language here) gives French pages, the error page too. */
    @Test
    @Config(qualifiers = "fr-rCH")
    public void swissFrenchDeviceGetsFrenchPages() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        String js = pageScript(verlauf(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, false, true, "NONE")), null);
        assertTrue(js, js.startsWith("showPage(\"HISTORY_PAGE\"") && js.endsWith(", \"fr\", false)"));
        // A second sign-in, now with FREE_SERIAL, must lead to ERROR_PAGE, still with "fr".
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.FREE_SERIAL);
        js = pageScript(verlauf(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, false, true, "NONE")), null);
        assertTrue(js, js.startsWith("showPage(\"ERROR_PAGE\"") && js.endsWith(", \"fr\", false)"));
    }

    @Test
    public void demoModeShowsTheDemoInstallation() throws Exception {
        // Demo mode needs no sign-in. The server's demo paths answer without a token, so served is
        // given a null user for the expected values.
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("is_demo", true);
        assertHistory(pageScript(verlauf(demo), null), "demo/solarlogs/" + ApiServer.DEMO_SERIAL, null, LocalDate.now());
    }
}
