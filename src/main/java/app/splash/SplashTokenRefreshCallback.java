package app.splash;

import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import app.security.AuthConfiguration;

import f.x.c.j_2;

/**
 * Handles the token refresh result on the splash screen. Only a refresh with no error and an
 * access token goes on to load user info.
 */
public final class SplashTokenRefreshCallback implements o.a.a.c.a {

  public SplashTokenRefreshCallback(final SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final void a(final String accessToken,
      final String idToken,
      final o.a.a.d ex) {
    // A failure or a null token is only logged, and the splash flow stops here.
    if (ex != null) {
      t.a.a.d.a("Token refresh failed when fetching user info", new Object[0]);
    } else if (accessToken == null) {
      t.a.a.d.a("Access token is null after token refresh.", new Object[0]);
    } else {
      final AuthConfiguration configuration = activity.configuration;
      // If the configuration is missing at this point, this path ends in an exception.
      if (configuration == null) {
        j_2.l("configuration");
        throw null;
      }
      // String.valueOf turns a null endpoint into the text "null" instead of throwing.
      final String userInfoEndpoint = String.valueOf(configuration.userInfoEndpoint);
      final SplashViewModel viewModel = SplashActivity.getBinding(activity);
      // Fetch the user info in the view model's coroutine scope
      f.a.a.a.v0.m.o1.c.h0(k.a.b.a.a.N(viewModel), null, null,
          new LoadUserInfoTask(viewModel, userInfoEndpoint, accessToken, null), 3, null);
    }
  }

  public final SplashActivity activity;
}
