/*
 * Covers SettingsActivity's rows and the serial activation screen, signed in as USER_WITH_PV with
 * USER_SERIAL stored. setUp registers a token with the stub API, stores an AuthState holding it
 * through MainActivityTest.store, and writes the user's ids to the preferences. prefs() reads that
 * store back through KsPrefsProvider. click performs a click, idles the main looper and returns
 * the next intent the activity started, so each row's outgoing intent can be checked. Activation
 * is tested when accepted, where the serial is stored and settings start Main for that
 * installation, and when refused, where the server's message appears in a dialog and the stored
 * serial stays.
 */
package com.pelvanix.bkwhomeenergy.scene.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.pelvanix.bkwhomeenergy.scene.landing.SignInTest.await;
import static com.pelvanix.bkwhomeenergy.scene.main.MainActivityTest.store;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.GrantTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.di.providers.KsPrefsProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitProvider;
import app.prefs.Preferences;
import ch.bkw.homeenergy.R;
import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;

/** The settings rows and the serial activation, signed in as the user with an installation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ApiServer api;
    /**
     * The Robolectric application, used to build intents and read string resources.
     */
    private Application app;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        try {
            // setUp declares no checked exceptions, so the IOException the ApiServer constructor
            // may throw is rethrown unchecked.
            api = new ApiServer();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitProvider.baseUrl = api.baseUrl();
        app = RuntimeEnvironment.getApplication();
        api.registerToken("token-1", ApiServer.USER_WITH_PV);
        Uri endpoint = Uri.parse("https://localhost:8443/token");
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(endpoint, endpoint);
        TokenRequest request = new TokenRequest.Builder(config, "home-energy-app")
                .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh-1").build();
        AuthState state = new AuthState(config);
        // The access token expires 300 seconds after this response is built.
        state.update(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("token-1")
                .setAccessTokenExpiresIn(300L).build(), null);
        store(state);
        Preferences.put(prefs(), "LdapUserId", ApiServer.USER_WITH_PV, null, 4);
        Preferences.put(prefs(), "Slid", ApiServer.USER_SERIAL, null, 4);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private Preferences prefs() {
        // A new provider on each call, reading the same store that setUp wrote.
        return (Preferences) new KsPrefsProvider(new ProvidersModule(), () -> app).get();
    }

    private SettingsActivity settings(boolean demo) {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app, demo)).setup().get();
    }

    /**
     * Idling lets posted work run before the queue is read; returns null if the click started
     * nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks activate right after setup; callers wait for the outcome with await.
     */
    private static SerialNoActivationActivity activate(Intent intent, String serial) {
        SerialNoActivationActivity activity = Robolectric.buildActivity(SerialNoActivationActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_serial_no)).setText(serial);
        activity.findViewById(R.id.button_activate).performClick();
        return activity;
    }

    @Test
    public void eachRowStartsItsAction() {
        SettingsActivity live = settings(false);
        // Rows are clicked in turn, each taking its own intent off the queue before the next
        // click.
        Intent dial = click(live, R.id.txt_support_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.support_phone), dial.getDataString());

        Intent email = click(live, R.id.txt_support_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(app.getString(R.string.support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.support_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("[SUPPORT INFORMATION]") && body.contains("Solar-Log ID: " + ApiServer.USER_SERIAL));

        Intent privacy = click(live, R.id.txt_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.url_privacy), privacy.getDataString());
        // The session extra shows the privacy page opens as a custom tab rather than a plain
        // browser view.
        assertTrue(privacy.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // The serial row starts activation for result with code 101, so it is read from the
        // for-result queue, not through click.
        live.findViewById(R.id.txt_serial_number).performClick();
        ShadowActivity.IntentForResult serial = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(SerialNoActivationActivity.class.getName(), serial.intent.getComponent().getClassName());
        assertEquals(101, serial.requestCode);

        // A second activity in demo mode has its own support address and a row that returns to the
        // landing screen.
        SettingsActivity demo = settings(true);
        Intent demoEmail = click(demo, R.id.txt_support_email_demo);
        assertEquals(app.getString(R.string.support_email_demo), demoEmail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent landing = click(demo, R.id.txt_quit_demo_mode);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        // The close frame finishes the live settings activity built earlier.
        click(live, R.id.frm_close);
        assertTrue(live.isFinishing());
    }

    @Test
    public void acceptedSerialIsStoredAndMainShowsThatInstallation() throws Exception {
        SettingsActivity settings = settings(false);
        settings.findViewById(R.id.txt_serial_number).performClick();
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        // Clears the queue, so the await below can only find what the returned result triggers.
        shadowOf(settings).clearNextStartedActivities();
        SerialNoActivationActivity activity = activate(started.intent, ApiServer.FREE_SERIAL);
        assertNotNull(await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ApiServer.FREE_SERIAL, prefs().get("Slid", ""));

        // The result is forwarded by hand; settings then start Main with flags for the new
        // installation and finish.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        Intent main = await(shadowOf(settings)::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The free installation has solar power but no charging station.
        assertFalse(main.getBooleanExtra("include_cars_tab", true));
        assertTrue(main.getBooleanExtra("include_eigen_and_caltavia_tabs", false));
        assertEquals(ApiServer.FREE_SERIAL, prefs().get("Slid", ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void unknownSerialShowsTheServersMessageAndAnEmptyFieldCannotBeSent() throws Exception {
        // A serial the stub API doesn't know, so activation fails and the dialog shows the API's
        // message.
        SerialNoActivationActivity activity = activate(SerialNoActivationActivity.createIntent(app), "1351209999");
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Unbekannte Seriennummer 1351209999", message.getText().toString());
        assertFalse(activity.isFinishing());
        // A refused serial leaves the stored one unchanged.
        assertEquals(ApiServer.USER_SERIAL, prefs().get("Slid", ""));

        EditText field = activity.findViewById(R.id.edit_text_serial_no);
        // Whitespace-only input counts as empty and keeps the button disabled, as the empty string
        // does below.
        field.setText("  ");
        assertFalse(activity.findViewById(R.id.button_activate).isEnabled());
        field.setText("");
        assertFalse(activity.findViewById(R.id.button_activate).isEnabled());
        assertFalse(activity.findViewById(R.id.button_activate).isClickable());
    }
}
