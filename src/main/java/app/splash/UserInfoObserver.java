package app.splash;

import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import app.core.LanguageManager;

import l.p.s_2;

/**
 * Observer for user info in Splash Screen.
 * Applies the user's locale, stores the user ids and then loads the solar logs.
 *
 * @param <T> type of the observed value
 */
public final class UserInfoObserver<T> implements s_2 {

  public UserInfoObserver(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void c(final Object obj) {
    final UserInfo userInfo = (UserInfo) obj;
    // The order is locale, then stored ids, then solar logs. Keep the writes ahead of the launch,
    // because the view model's userId is built from "LdapUserId".
    LanguageManager.setLanguage(activity, userInfo.getLocale());
    g.d.a.b.c(activity.getKsPrefs(), "LdapUserId", userInfo.getLdapId(), null, 4);
    g.d.a.b.c(activity.getKsPrefs(), "PreferredUsername", userInfo.getPreferredUsername(), null, 4);
    final SplashViewModel viewModel = SplashActivity.getBinding(activity);
    f.a.a.a.v0.m.o1.c.h0(k.a.b.a.a.N(viewModel), null, null, new LoadSolarLogsTask(viewModel, null), 3, null);
  }

  public final SplashActivity activity;
}
