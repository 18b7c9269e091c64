/*
 * Tests the Fenbezo tab's day, month and year pages. It also holds the helpers the other tab tests
 * share: tab opens MainActivity on a navigation item, and page shows one inner page. assertBalance
 * checks a page's showPage script against the balance and solar log the ApiServer serves, dialog
 * and ok drive the date pickers, and assertFrench checks the language. Each test signs in or
 * starts demo mode, opens the tab, shows a page and checks its script. One test fixes the Joda
 * clock, and tearDown always puts it back to system time.
 */
package com.pelvanix.bkwhomeenergy.scene.fenbezo;

import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;
import static com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragmentTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.base.BaseFragment;
import app.base.DatePickerFragment;
import app.base.DatePickerViewModel;
import app.base.MonthPickerDialog;
import app.base.YearPickerDialog;
import app.databinding.AbstractWebViewBinding;
import app.databinding.ViewPagerTabsBinding;
import app.di.providers.RetrofitProvider;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragmentTest;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FenbezoFragmentTest {
    /**
     * Solar log path of the signed-in user's installation; balance paths are appended to it.
     */
    static final String USER_LOG = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL;
    static final String DEMO_LOG = "demo/solarlogs/" + ApiServer.DEMO_SERIAL;
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        api = new ApiServer();
        RetrofitProvider.baseUrl = api.baseUrl();
    }

    @After
    public void tearDown() {
        // Undoes the fixed Joda clock one test sets, so later tests and the pickers see real time
        // again.
        DateTimeUtils.setCurrentMillisSystem();
        api.stop();
    }

    /** The tab at navigation item `item` of MainActivity started with `intent`, shown, with the dates of today. */
    public static BaseFragment<?, ?> tab(Intent intent, int item) throws InterruptedException {
        // The selected day, month and year are static on DatePickerViewModel, so they are reset to
        // the current Joda time before each activity. Otherwise a period picked in an earlier test
        // would carry over, and under a fixed clock the reset gives the fixed date.
        DatePickerViewModel.selectedDay = DatePickerViewModel.selectedMonth = DatePickerViewModel.selectedYear = new DateTime();
        // setup() takes the activity through create, start and resume, so its pager and navigation
        // exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Switches the outer pager to the tab; settle lets its fragment attach before it is read.
        main.getBinder().bottomNavigation.setSelectedItemId(item);
        settle();
        // Takes the adapter's fragment at the pager's current position, which is the tab just
        // selected.
        return (BaseFragment<?, ?>) main.getMainPagerAdapter().getItem(main.getBinder().viewPager.getCurrentItem());
    }

    /** Shows page i of a tab's inner pager and returns it. */
    public static DatePickerFragment<?> page(BaseFragment<?, ?> tab, int i, Class<?> type) throws InterruptedException {
        ((ViewPagerTabsBinding) tab.getBinding()).viewPager.setCurrentItem(i);
        // Lets the inner page attach before the child fragments are searched.
        settle();
        // Child fragments are matched by class, because the manager's list order need not follow
        // the pager positions.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return (DatePickerFragment<?>) page;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Lets `page` load (its first load when `previousJs` is null, else the one after that script) and checks it got `pageKey`
     * with the balance the API serves at `balancePath` just before or just after (today's sums grow each quarter hour) and the
     * installation's solar log; returns the script.
     */
    public static String assertBalance(ApiServer api, String pageKey, DatePickerFragment<?> page, String previousJs, String solarlog,
                                       String balancePath, String ldap) throws Exception {
        // For solarlog USER_LOG and balancePath "monthlyValues/" plus year-month, the path is
        // USER_LOG, then the month part, then "/energyBalance". before is read ahead of the page
        // load.
        String path = solarlog + "/" + balancePath + "/energyBalance", before = new JSONObject(served(api, path, ldap)).toString();
        // after is read once the script is there, so a quarter-hour change during the load still
        // matches one of them.
        String js = VerlaufFragmentTest.pageScript(page, previousJs), after = new JSONObject(served(api, path, ldap)).toString();
        String prefix = "showPage(\"" + pageKey + "\", ";
        assertTrue(js, js.startsWith(prefix) && js.endsWith(", \"de\", false)"));
        JSONTokener script = new JSONTokener(js.substring(prefix.length()));
        // The first showPage argument after the key is the balance.
        String shown = script.nextValue().toString();
        assertTrue(shown + "\n" + after, shown.equals(before) || shown.equals(after));
        // Skips the comma between the balance and the solar log.
        script.nextClean();
        // The second argument must hold the installation's serial, taken from the last path
        // segment; DEMO_LOG gives DEMO_SERIAL.
        assertTrue(js, script.nextValue().toString().contains("\"serialNumber\":\"" + solarlog.substring(solarlog.lastIndexOf('/') + 1) + "\""));
        return js;
    }

    /**
     * Clicking the header's value text opens the picker, which both pickers register under this
     * one tag.
     */
    static DialogFragment dialog(DatePickerFragment<?> page) throws InterruptedException {
        ((AbstractWebViewBinding) page.getBinding()).includedHeader.valueText.performClick();
        settle();
        return (DialogFragment) page.getParentFragmentManager().findFragmentByTag("DatePickerMonatDialog");
    }

    /**
     * The positive button applies the picked period, and the page then loads it.
     */
    static void ok(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void dayMonthAndYearPagesReceiveTheBalanceOfTheirPeriod() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        BaseFragment<?, ?> tab = tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_fenbezo);
        LocalDate today = LocalDate.now();
        assertBalance(api, "SELF_CONSUMPTION_PAGE", page(tab, 0, app.energy.tabs.day.DayTabFragment.class), null,
                USER_LOG, "dailyValues/" + today, ApiServer.USER_WITH_PV);
        assertBalance(api, "SELF_CONSUMPTION_PAGE", page(tab, 1, app.energy.tabs.month.MonthFragment.class), null,
                USER_LOG, "monthlyValues/" + today.toString().substring(0, 7), ApiServer.USER_WITH_PV);
        assertBalance(api, "SELF_CONSUMPTION_PAGE", page(tab, 2, app.fenbezo.jahr.YearTabFragment.class), null,
                USER_LOG, "yearlyValues/" + today.getYear(), ApiServer.USER_WITH_PV);
    }

    @Test
    public void pickingAnotherMonthOrYearLoadsItAndNoMonthAfterTheCurrentOneIsOffered() throws Exception {
        // Mid-month, five or six months back, and never December. A June run gives January; other
        // months give months one to eleven. So the month picker's maximum, the fixed month, is
        // always below 12.
        LocalDate now = LocalDate.now().withDayOfMonth(15).minusMonths(LocalDate.now().getMonthValue() == 6 ? 5 : 6);
        // Fixes only the Joda clock the app's pickers read; java.time's now is unaffected, which
        // is why the test builds its expected paths from the variable now.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(now.getYear(), now.getMonthValue(), 15, 12, 0).getMillis());
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        BaseFragment<?, ?> tab = tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_fenbezo);
        DatePickerFragment<?> month = page(tab, 1, app.energy.tabs.month.MonthFragment.class);
        String js = assertBalance(api, "SELF_CONSUMPTION_PAGE", month, null, USER_LOG, "monthlyValues/" + now.toString().substring(0, 7), ApiServer.USER_WITH_PV);
        MonthPickerDialog months = (MonthPickerDialog) dialog(month);
        assertEquals(now.getYear(), months.binding.pickerYear.getValue());
        // The month maximum equals the fixed month, so no month after the current one can be
        // picked.
        assertEquals(now.getMonthValue(), months.binding.pickerMonth.getMaxValue());
        // The year is set first: when the fixed month is January or February, month 3 only falls
        // inside the picker's range once an earlier year is chosen.
        months.binding.pickerYear.setValue(now.getYear() - 1);
        months.binding.pickerMonth.setValue(3);
        ok(months);
        // The earlier year and month 3 give the path monthlyValues/ followed by that year and
        // "-03".
        assertBalance(api, "SELF_CONSUMPTION_PAGE", month, js, USER_LOG, "monthlyValues/" + (now.getYear() - 1) + "-03", ApiServer.USER_WITH_PV);

        DatePickerFragment<?> year = page(tab, 2, app.fenbezo.jahr.YearTabFragment.class);
        // The year page's first script is taken here without a balance check, so the check after
        // the pick waits for a newer one.
        js = VerlaufFragmentTest.pageScript(year, null);
        YearPickerDialog years = (YearPickerDialog) dialog(year);
        years.binding.pickerYear.setValue(now.getYear() - 2);
        ok(years);
        assertBalance(api, "SELF_CONSUMPTION_PAGE", year, js, USER_LOG, "yearlyValues/" + (now.getYear() - 2), ApiServer.USER_WITH_PV);
    }

    /** Checks each page of a tab, in turn, gets `pageKey` in French. */
    public static void assertFrench(BaseFragment<?, ?> tab, String pageKey, Class<?>... pages) throws InterruptedException {
        // Pages are shown in pager order, index i with pages[i].
        for (int i = 0; i < pages.length; i++) {
            String js = VerlaufFragmentTest.pageScript(page(tab, i, pages[i]), null);
            // Every page must pass "fr" as its language argument.
            assertTrue(js, js.startsWith("showPage(\"" + pageKey + "\"") && js.endsWith(", \"fr\", false)"));
        }
    }

    /** French of a country other than France (the device's language here) gives French pages. */
    @Test
    @Config(qualifiers = "fr-rCH")
    public void swissFrenchDeviceGetsFrenchPages() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        assertFrench(tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_fenbezo),
                "SELF_CONSUMPTION_PAGE", app.energy.tabs.day.DayTabFragment.class, app.energy.tabs.month.MonthFragment.class,
                app.fenbezo.jahr.YearTabFragment.class);
    }

    @Test
    public void demoModeShowsTheDemoInstallation() throws Exception {
        // A demo intent built directly, with the extra that includes the Fenbezo tab.
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("is_demo", true).putExtra("include_eigen_and_caltavia_tabs", true);
        BaseFragment<?, ?> tab = tab(demo, R.id.navigation_fenbezo);
        // Demo pages are checked with a null LDAP id and the demo installation's log path.
        assertBalance(api, "SELF_CONSUMPTION_PAGE", page(tab, 0, app.energy.tabs.day.DayTabFragment.class), null,
                DEMO_LOG, "dailyValues/" + LocalDate.now(), null);
        assertBalance(api, "SELF_CONSUMPTION_PAGE", page(tab, 2, app.fenbezo.jahr.YearTabFragment.class), null,
                DEMO_LOG, "yearlyValues/" + LocalDate.now().getYear(), null);
    }
}
