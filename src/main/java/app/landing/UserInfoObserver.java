/*
 * Applies a signed-in user's info. It sets the app language from the user's locale and stores the
 * LDAP id and preferred username in preferences. It then records a successful login event and asks
 * the landing view model to fetch solar logs.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;
import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import androidx.lifecycle.Observer;

import app.core.LanguageManager;
import app.prefs.Preferences;
import app.util.SignIn;

public final class UserInfoObserver implements Observer<UserInfo> {
    public final LandingActivity activity;

    @Override
    public void onChanged(UserInfo info) {
        LanguageManager.INSTANCE.setLanguage(activity, SignIn.languageKeyOf(info.getLocale()));
        Preferences.put(activity.getKsPrefs(), "LdapUserId", info.getLdapId(), null, 4);
        Preferences.put(activity.getKsPrefs(), "PreferredUsername", info.getPreferredUsername(), null, 4);

        activity.getFirebaseUtil().trackEvent("login", true);
        // Runs last, after both preference writes and the login event.
        LandingActivity.viewModelOf(activity).fetchSolarLogs();
    }

    public UserInfoObserver(LandingActivity activity) {
        this.activity = activity;
    }
}
