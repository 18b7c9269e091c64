package app.splash;

import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import app.core.LanguageManager;
import app.prefs.Preferences;
import app.util.SignIn;

import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observer for user info in Splash Screen.
 * Applies the user's locale, stores the user ids and then loads the solar logs.
 *
 * @param <T> type of the observed value
 */
public final class UserInfoObserver<T> implements Observer<T> {

  public UserInfoObserver(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(final Object obj) {
    final UserInfo userInfo = (UserInfo) obj;
    // The order is locale, then stored ids, then solar logs. Keep the writes ahead of the launch,
    // because the view model's userId is built from "LdapUserId".
    LanguageManager.INSTANCE.setLanguage(activity, SignIn.languageKeyOf(userInfo.getLocale()));
    Preferences.put(activity.getKsPrefs(), "LdapUserId", userInfo.getLdapId(), null, 4);
    Preferences.put(activity.getKsPrefs(), "PreferredUsername", userInfo.getPreferredUsername(), null, 4);
    final SplashViewModel viewModel = SplashActivity.viewModelOf(activity);
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchSolarLogsCoroutine(viewModel).invoke(continuation));
  }

  public final SplashActivity activity;
}
