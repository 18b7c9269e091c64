package app.settings;

import android.app.Application;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;

import app.base.DatePickerViewModel;
import app.core.ApiException;
import app.security.AuthStateManager;
import app.usecase.user.LdapUserUseCase;

import f.x.c.j_2;

import java.util.List;

import l.p.r_2;
import l.x.v;

/**
 * View model for the settings screen. It keeps the user id and solar logs, but has no user info or
 * theme state like SplashViewModel.
 */
public final class SettingsViewModel extends DatePickerViewModel {

  public final f.f_2 userId;
  public final r_2<List<SolarLogsResponseItem>> solarLogs;
  public r_2<Boolean> loading;
  public final LdapUserUseCase solarLogsUseCase;
  public final AuthStateManager authStateManager;

  public SettingsViewModel(final Application application,
      final g.d.a.b ksPrefs,
      final AuthStateManager authStateManager,
      final LdapUserUseCase getSolarLogsUseCase) {
    super(application);
    j_2.e(application, "application");
    j_2.e(ksPrefs, "ksPrefs");
    j_2.e(authStateManager, "authStateManager");
    j_2.e(getSolarLogsUseCase, "getSolarLogsUseCase");

    this.authStateManager = authStateManager;
    this.solarLogsUseCase = getSolarLogsUseCase;

    // The user id comes from the "LdapUserId" key, which UserInfoObserver writes on the splash
    // screen.
    userId = v.D3(new LdapUserIdProvider(ksPrefs));

    solarLogs = new r_2<>();
    loading = new r_2<>(null);
  }

  /**
   * Gives outside code access to the inherited failure handling.
   */
  public static final void notifyFailure(final SettingsViewModel viewModel, final ApiException error) {
    viewModel.postFailure(error);
  }

}
