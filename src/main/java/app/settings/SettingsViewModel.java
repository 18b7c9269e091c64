/*
 * Keeps the settings screen's state for its observers: a user id read lazily from preferences, a
 * solar logs list and a loading flag. It also holds the auth manager and solar logs use case
 * passed in by the factory. Failure reporting is inherited from DatePickerViewModel.
 */
package app.settings;

import android.app.Application;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;

import app.base.DatePickerViewModel;
import app.core.ApiException;
import app.security.AuthStateManager;
import app.usecase.user.GetSolarLogsUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.Preferences;

import kotlin.Lazy;

import java.util.List;

import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends DatePickerViewModel {

  public final Lazy userId;
  public final MutableLiveData<List<SolarLogsResponseItem>> solarLogs;
  public MutableLiveData<Boolean> loading;
  public final GetSolarLogsUseCase solarLogsUseCase;
  public final AuthStateManager authStateManager;

  public SettingsViewModel(final Application application,
      final Preferences ksPrefs,
      final AuthStateManager authStateManager,
      final GetSolarLogsUseCase getSolarLogsUseCase) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(ksPrefs, "ksPrefs");
    Intrinsics.checkNotNullParameter(authStateManager, "authStateManager");
    Intrinsics.checkNotNullParameter(getSolarLogsUseCase, "getSolarLogsUseCase");

    this.authStateManager = authStateManager;
    this.solarLogsUseCase = getSolarLogsUseCase;

    // The preference is read on the first userId.getValue() and cached from then on, so this
    // instance never sees a user id stored later.
    userId = LazyKt.lazy(new LdapUserIdProvider(ksPrefs));

    solarLogs = new MutableLiveData<>();
    // Starts as null rather than false, so no loading state is reported until a value is posted.
    loading = new MutableLiveData<>(null);
  }

  /**
   * Gives outside code access to the inherited failure handling.
   */
  public static final void notifyFailure(final SettingsViewModel viewModel, final ApiException error) {
    viewModel.postFailure(error);
  }

}
