/*
 * Handles the result of a token refresh on the splash screen. On success it starts a user-info
 * request in the view model's coroutine scope, using the fresh access token and the configured
 * user-info endpoint. A failure or a missing token is only logged, so nothing further starts from
 * here.
 */
package app.splash;

import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import app.security.AuthConfiguration;

import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import timber.log.Timber;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashTokenRefreshCallback implements AuthState.AuthStateAction {

  public SplashTokenRefreshCallback(final SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final void execute(final String accessToken,
      final String idToken,
      final AuthorizationException ex) {
    // The exception is checked before the token, so an error wins even when a token is present.
    if (ex != null) {
      Timber.e("Token refresh failed when fetching user info", new Object[0]);
    } else if (accessToken == null) {
      Timber.e("Access token is null after token refresh.", new Object[0]);
    } else {
      final AuthConfiguration configuration = activity.configuration;
      // The configuration is a late-initialised property. Reading it before it is set throws
      // UninitializedPropertyAccessException, and the throw null after it is never reached.
      if (configuration == null) {
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
        throw null;
      }
      final String userInfoEndpoint = String.valueOf(configuration.userInfoEndpoint);
      final SplashViewModel viewModel = SplashActivity.viewModelOf(activity);
      // Fetch the user info in the view model's coroutine scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> new GetUserInfoCoroutine(viewModel, userInfoEndpoint, accessToken).invoke(continuation));
    }
  }

  public final SplashActivity activity;
}
