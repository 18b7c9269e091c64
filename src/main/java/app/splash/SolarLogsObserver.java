package app.splash;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;

/**
 * Observer for solar logs in Splash Screen.
 * If no logs are returned, the landing screen is opened.
 * If logs exist, the first one is kept and the theme is loaded.
 *
 * @param <T> type of the observed value
 */
public final class SolarLogsObserver<T> implements Observer<T> {

  public SolarLogsObserver(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(final Object obj) {
    final List<SolarLogsResponseItem> logs = (List<SolarLogsResponseItem>) obj;

    // With no solar logs the landing screen opens, and no theme is loaded.
    if (logs.isEmpty()) {
      SplashActivity.navigateToLanding(activity);
    } else {
      Intrinsics.checkNotNullExpressionValue(logs, "logs");
      final SolarLogsResponseItem solarLogsResponseItem = CollectionsKt.first(logs);
      // This must be set before the theme loads: ThemeObserver reads it through getSolarLogItem,
      // which throws when it is unset.
      SplashActivity.viewModelOf(activity).solarLogItem = solarLogsResponseItem;
      final SplashViewModel viewModel = SplashActivity.viewModelOf(activity);
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchThemeCoroutine(viewModel).invoke(continuation));
    }
  }

  public final SplashActivity activity;
}
