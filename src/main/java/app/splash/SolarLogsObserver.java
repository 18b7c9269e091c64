package app.splash;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import f.x.c.j_2;

import java.util.List;

import l.p.s_2;

/**
 * Observer for solar logs in Splash Screen.
 * If no logs are returned, the landing screen is opened.
 * If logs exist, the first one is kept and the theme is loaded.
 *
 * @param <T> type of the observed value
 */
public final class SolarLogsObserver<T> implements s_2 {

  public SolarLogsObserver(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void c(final Object obj) {
    final List<SolarLogsResponseItem> logs = (List<SolarLogsResponseItem>) obj;

    // With no solar logs the landing screen opens, and no theme is loaded.
    if (logs.isEmpty()) {
      SplashActivity.navigateToLanding(activity);
    } else {
      j_2.d(logs, "logs");
      final SolarLogsResponseItem solarLogsResponseItem = (SolarLogsResponseItem) f.u.j_2.j(logs);
      // This must be set before the theme loads: ThemeObserver reads it through getSolarLogItem,
      // which throws when it is unset.
      SplashActivity.getBinding(activity).solarLogItem = solarLogsResponseItem;
      final SplashViewModel viewModel = SplashActivity.getBinding(activity);
      f.a.a.a.v0.m.o1.c.h0(k.a.b.a.a.N(viewModel), null, null, new LoadThemeTask(viewModel, null), 3, null);
    }
  }

  public final SplashActivity activity;
}
