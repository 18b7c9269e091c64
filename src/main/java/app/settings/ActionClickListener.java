/*
 * Dispatches a settings-screen click to one of eight actions chosen by id: closing the screen,
 * relaunching the landing screen, starting serial-number activation for a result, resetting the
 * theme and logging out, opening the dialer, composing a support email in two variants, or opening
 * the privacy page in a Custom Tab. Each click casts target to SettingsActivity before acting, so
 * one class can serve several buttons as long as each listener is built with its own id. The
 * branches that read a late-initialised field of the activity throw if that field is still null.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabsIntent;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

import app.core.AnalyticsTracker;
import app.settings.ResetThemeEditor;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.SettingsExtensions;

/**
 * A single click listener class for several settings actions. The id chooses the action, and
 * target must be a SettingsActivity for every valid id, 0 to 7.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the action on each click. It is fixed at construction.
     */
    public final int id;
    /**
     * Cast to SettingsActivity in every branch, so a target of the wrong type surfaces as a
     * ClassCastException on click, not when the listener is created.
     */
    public final Object target;

    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Only ends the settings screen. Nothing is saved or reset on this path.
                settingsActivity.finish();
                return;
            case 1:
                SettingsActivity settingsActivity2 = (SettingsActivity) this.target;
                LandingActivity.relaunch(settingsActivity2);
                return;
            case 2:
                SettingsActivity activity = (SettingsActivity) this.target;
                // The result comes back through onActivityResult with request code 101, so both
                // places must use the same number.
                activity.startActivityForResult(SerialNoActivationActivity.createIntent(activity), 101);
                return;
            case 3:
                SettingsActivity settingsActivity3 = (SettingsActivity) this.target;
                SharedPreferences sharedPreferences = settingsActivity3.preferences;
                // If prefs is null, the theme is neither reset nor re-created, and the method
                // falls through to the throw below.
                if (sharedPreferences != null) {
                    // Applies the ResetThemeEditor changes before logout is called, so the theme
                    // reset happens first.
                    SettingsExtensions.edit(sharedPreferences, ResetThemeEditor.INSTANCE);
                    settingsActivity3.logout();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 4:
                SettingsActivity settingsActivity4 = (SettingsActivity) this.target;
                String string = settingsActivity4.getString(R.string.support_phone);
                // These checks fail fast with a named NullPointerException before the Intent is
                // built. For example, a null support_phone string stops the click here.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.support_phone)");
                Intrinsics.checkNotNullParameter(settingsActivity4, "$this$dialNumber");
                Intrinsics.checkNotNullParameter(string, "number");
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                settingsActivity4.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + string)));
                return;
            case 5:
                SettingsActivity settingsActivity5 = (SettingsActivity) this.target;
                AnalyticsTracker analyticsTracker = settingsActivity5.firebaseUtil;
                if (analyticsTracker != null) {
                    // Ids 5 and 6 log the same event and differ only in the recipient address
                    // resource.
                    Intrinsics.checkNotNullParameter("EMAIL_CLICKED", "event");
                    // setUserProperties runs before the event is logged on every email click, and
                    // the event is logged with a null parameter bundle.
                    analyticsTracker.setUserProperties();
                    analyticsTracker.firebaseAnalytics.logEvent("EMAIL_CLICKED", null);
                    // The recipient comes from support_email, and the body text comes from
                    // buildSupportInfo on the same activity.
                    SettingsExtensions.sendEmail(settingsActivity5, new String[]{settingsActivity5.getString(R.string.support_email)}, settingsActivity5.getString(R.string.support_email_subject), SettingsActivity.buildSupportInfo((SettingsActivity) this.target));
                    return;
                }
                // Reached only when firebaseUtil was never set. In that case no event is logged
                // and no email is composed.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseUtil");
                throw null;
            case 6:
                SettingsActivity settingsActivity6 = (SettingsActivity) this.target;
                AnalyticsTracker analyticsTracker2 = settingsActivity6.firebaseUtil;
                if (analyticsTracker2 != null) {
                    Intrinsics.checkNotNullParameter("EMAIL_CLICKED", "event");
                    analyticsTracker2.setUserProperties();
                    analyticsTracker2.firebaseAnalytics.logEvent("EMAIL_CLICKED", null);
                    // Differs from case 5 only in reading support_email_demo for the recipient.
                    SettingsExtensions.sendEmail(settingsActivity6, new String[]{settingsActivity6.getString(R.string.support_email_demo)}, settingsActivity6.getString(R.string.support_email_subject), SettingsActivity.buildSupportInfo((SettingsActivity) this.target));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseUtil");
                throw null;
            case 7:
                SettingsActivity activity2 = (SettingsActivity) this.target;
                String url = activity2.getString(R.string.url_privacy);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_privacy)");
                Intrinsics.checkNotNullParameter(activity2, "$this$openWebPageInApp");
                Intrinsics.checkNotNullParameter(url, "url");
                // Builds a default Custom Tabs intent with no toolbar colour or other options and
                // opens the privacy URL in it.
                new CustomTabsIntent.Builder().build().launchUrl(activity2, Uri.parse(url));
                return;
            // Any id outside 0 to 7 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
