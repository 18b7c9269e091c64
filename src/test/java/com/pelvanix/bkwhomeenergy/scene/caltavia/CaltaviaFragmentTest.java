package com.pelvanix.bkwhomeenergy.scene.caltavia;

import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.assertBalance;
import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.page;
import static com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragmentTest.tab;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.settle;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.signIn;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseFragment;
import app.base.DatePickerFragment;
import app.base.YearPickerDialog;
import app.caltavia.monat.load.SelfSufficiencyFragment;
import app.databinding.AbstractWebViewBinding;
import app.di.providers.RetrofitProvider;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class CaltaviaFragmentTest {
    static final String PAGE = "SELF_SUFFICIENCY_PAGE";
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
        String log = "users/" + ApiServer.USER_WITH_PV + "/solarlogs/" + ApiServer.USER_SERIAL, user = ApiServer.USER_WITH_PV;
        BaseFragment<?, ?> tab = tab(MainActivity.createIntent(RuntimeEnvironment.getApplication(), false, true, true, "NONE"), R.id.navigation_caltavia);
        LocalDate today = LocalDate.now();
        assertBalance(api, PAGE, page(tab, 0, app.caltavia.CaltaviaFragment2.class), null, log, "dailyValues/" + today, user);

        DatePickerFragment<?> month = page(tab, 1, SelfSufficiencyFragment.class);
        String js = assertBalance(api, PAGE, month, null, log, "monthlyValues/" + today.toString().substring(0, 7), user);
        ((AbstractWebViewBinding) month.getBinding()).includedHeader.previousIcon.performClick();
        assertBalance(api, PAGE, month, js, log, "monthlyValues/" + today.minusMonths(1).toString().substring(0, 7), user);

        DatePickerFragment<?> year = page(tab, 2, app.caltavia.jahr.CaltaviaFragment2.class);
        js = assertBalance(api, PAGE, year, null, log, "yearlyValues/" + today.getYear(), user);
        ((AbstractWebViewBinding) year.getBinding()).includedHeader.valueText.performClick();
        settle();
        YearPickerDialog years = (YearPickerDialog) year.getParentFragmentManager().findFragmentByTag("DatePickerMonatDialog");
        years.binding.pickerYear.setValue(today.getYear() - 3);
        ((AlertDialog) years.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBalance(api, PAGE, year, js, log, "yearlyValues/" + (today.getYear() - 3), user);
    }

    @Test
    public void demoModeShowsTheDemoInstallation() throws Exception {
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("is_demo", true).putExtra("include_eigen_and_caltavia_tabs", true);
        BaseFragment<?, ?> tab = tab(demo, R.id.navigation_caltavia);
        String log = "demo/solarlogs/" + ApiServer.DEMO_SERIAL;
        LocalDate today = LocalDate.now();
        assertBalance(api, PAGE, page(tab, 0, app.caltavia.CaltaviaFragment2.class), null, log, "dailyValues/" + today, null);
        assertBalance(api, PAGE, page(tab, 1, SelfSufficiencyFragment.class), null, log,
                "monthlyValues/" + today.toString().substring(0, 7), null);
        assertBalance(api, PAGE, page(tab, 2, app.caltavia.jahr.CaltaviaFragment2.class), null, log,
                "yearlyValues/" + today.getYear(), null);
    }
}
