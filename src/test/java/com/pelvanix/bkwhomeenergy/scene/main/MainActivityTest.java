/*
 * Provides sign-in helpers that other tests import, and checks how MainActivity builds its pages
 * and bottom navigation from the flags in its intent. signIn fakes a finished sign-in in three
 * steps. The stub API learns a token for the user, an AuthState holding that token goes into the
 * shared AuthStateManager, and the user's LDAP id and serial are written to the keystore-backed
 * preferences. settle idles the main looper in steps, so responses from background threads get
 * handled. The test compares page classes and menu ids in order, then switches tabs and opens
 * settings.
 */
package com.pelvanix.bkwhomeenergy.scene.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import org.robolectric.RuntimeEnvironment;

import app.di.providers.KsPrefsProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitProvider;
import app.prefs.Preferences;
import app.security.AuthStateManager;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment;
import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment;
import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment;
import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Stub API; its base URL is set into RetrofitProvider before any activity is built.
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

    /**
     * Held for the run: getInstance keeps its AuthStateManager weakly, and the manager a test finds may be an earlier
     * test's, which writes to that test's app; one made anew after a collection would not hold the state stored.
     */
    private static AuthStateManager stateManager;

    /** Stores the sign-in state in the AuthStateManager the app will be handed. */
    public static void store(AuthState state) {
        // Looked up afresh on each call, and the manager returned is kept in the static field.
        stateManager = AuthStateManager.getInstance(RuntimeEnvironment.getApplication());
        stateManager.replace(state);
    }

    /** The state sign-in leaves: a fresh token the API knows for the user, and the user's ids in the store. */
    public static void signIn(ApiServer api, String ldap, String slid) {
        Application app = RuntimeEnvironment.getApplication();
        // The token name is derived from the LDAP id; the API maps it to that user, so requests
        // carrying it act for that user.
        String token = "token-" + ldap;
        api.registerToken(token, ldap);
        // A TokenResponse needs a TokenRequest, so one is built around this endpoint; the refresh
        // token is named after the user, like the access token.
        Uri endpoint = Uri.parse("https://localhost:8443/token");
        TokenRequest request = new TokenRequest.Builder(new AuthorizationServiceConfiguration(endpoint, endpoint), "home-energy")
                .setGrantType("refresh_token").setRefreshToken("refresh-" + ldap).build();
        AuthState state = new AuthState();
        state.update(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(token)
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000L).build(), null);
        store(state);
        // The ids are written through the same Preferences store that the landing test reads back
        // with getKsPrefs.
        Preferences store = (Preferences) new KsPrefsProvider(new ProvidersModule(), () -> app).get();
        Preferences.put(store, "LdapUserId", ldap, null, 4);
        Preferences.put(store, "Slid", slid, null, 4);
    }

    /** Lets background requests come back and the main thread handle them. */
    public static void settle() throws InterruptedException {
        // 40 rounds of idling plus a 25 ms sleep, about a second in all; unlike SignInTest.await
        // it has no condition and always takes the full time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static List<Integer> items(Menu menu) {
        // Collects item ids in menu order, so a whole navigation can be compared with one list
        // equality.
        Integer[] ids = new Integer[menu.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = menu.getItem(i).getItemId();
        return Arrays.asList(ids);
    }

    @Test
    public void tabsFollowTheInstallationAndNavigationSwitchesPagesAndOpensSettings() throws Exception {
        signIn(api, ApiServer.USER_WITH_PV, ApiServer.USER_SERIAL);
        Application app = RuntimeEnvironment.getApplication();

        // With these flags and HEATING_HEAT_PUMP, all five pages are present, in the order listed
        // below.
        Intent full = MainActivity.createIntent(app, true, true, true, "HEATING_HEAT_PUMP");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, full).setup().get();
        settle();
        List<Class<?>> pages = Arrays.asList(LiveFragment.class, FahrzeugeFragment.class, VerlaufFragment.class,
                FenbezoFragment.class, CaltaviaFragment.class);
        assertEquals(5, main.getMainPagerAdapter().getCount());
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(pages.get(i), main.getMainPagerAdapter().getItem(i).getClass());
        }
        Menu navigation = main.getBinder().bottomNavigation.getMenu();
        assertEquals(Arrays.asList(R.id.navigation_live, R.id.navigation_fahrzeuge, R.id.navigation_verlauf,
                R.id.navigation_fenbezo, R.id.navigation_caltavia), items(navigation));

        // Selecting a navigation item moves the pager to that page's index: fenbezo is 3 and
        // verlauf is 2 in the full layout.
        main.getBinder().bottomNavigation.setSelectedItemId(R.id.navigation_fenbezo);
        assertEquals(3, main.getBinder().viewPager.getCurrentItem());
        main.getBinder().bottomNavigation.setSelectedItemId(R.id.navigation_verlauf);
        assertEquals(2, main.getBinder().viewPager.getCurrentItem());

        // performIdentifierAction returns true only when the settings item was handled.
        assertTrue(main.getBinder().toolbar.getMenu().performIdentifierAction(R.id.menu_item_settings, 0));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // false, false and "NONE" leave two pages, Live and Verlauf, so Verlauf sits at index 1
        // here instead of 2: the pager index follows the pages present.
        Intent plain = MainActivity.createIntent(app, false, false, true, "NONE");
        MainActivity small = Robolectric.buildActivity(MainActivity.class, plain).setup().get();
        settle();
        assertEquals(2, small.getMainPagerAdapter().getCount());
        assertEquals(VerlaufFragment.class, small.getMainPagerAdapter().getItem(1).getClass());
        Menu smallNavigation = small.getBinder().bottomNavigation.getMenu();
        assertEquals(Arrays.asList(R.id.navigation_live, R.id.navigation_verlauf), items(smallNavigation));
        small.getBinder().bottomNavigation.setSelectedItemId(R.id.navigation_verlauf);
        assertEquals(1, small.getBinder().viewPager.getCurrentItem());
    }
}
