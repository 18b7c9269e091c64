package app.splash;

import android.app.Application;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;

import app.base.DatePickerViewModel;
import app.core.ApiException;
import app.core.CompanyType;
import app.security.AuthStateManager;
import app.usecase.check.CheckUseCase;
import app.usecase.user.LdapUserUseCase;
import app.usecase.user.UserInfoUseCase;

import f.x.c.j_2;
import app.prefs.Preferences;

import kotlin.Lazy;

import java.util.List;

import l.x.v;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the splash flow state: user info, then solar logs, then theme, each step started by the
 * observer of the one before.
 */
public final class SplashViewModel extends DatePickerViewModel {

  public final Lazy userId;
  public final UserInfoUseCase userInfoUseCase;
  public final MutableLiveData<List<SolarLogsResponseItem>> solarLogs;
  public final LdapUserUseCase solarLogsUseCase;
  public final MutableLiveData<UserInfo> userInfo;
  public final MutableLiveData<CompanyType> theme;
  public final CheckUseCase themeUseCase;
  /**
   * Public and mutable. SolarLogsObserver sets it and ThemeObserver reads it through
   * getSolarLogItem.
   */
  public SolarLogsResponseItem solarLogItem;
  public final AuthStateManager authStateManager;

  public SplashViewModel(final Application application,
      final Preferences ksPrefs,
      final AuthStateManager authStateManager,
      final UserInfoUseCase getUserInfoUseCase,
      final LdapUserUseCase getSolarLogsUseCase,
      final CheckUseCase getThemeUseCase) {
    super(application);
    j_2.e(application, "application");
    j_2.e(ksPrefs, "ksPrefs");
    j_2.e(authStateManager, "authStateManager");
    j_2.e(getUserInfoUseCase, "getUserInfoUseCase");
    j_2.e(getSolarLogsUseCase, "getSolarLogsUseCase");
    j_2.e(getThemeUseCase, "getThemeUseCase");

    this.authStateManager = authStateManager;
    userInfoUseCase = getUserInfoUseCase;
    solarLogsUseCase = getSolarLogsUseCase;
    themeUseCase = getThemeUseCase;

    // Built from the "LdapUserId" key, which UserInfoObserver writes before the solar logs load.
    userId = v.D3(new LdapUserIdProvider(ksPrefs));

    solarLogs = new MutableLiveData<>();
    userInfo = new MutableLiveData<>();
    theme = new MutableLiveData<>();
  }

  /**
   * Gives outside code access to the inherited failure handling.
   */
  public static final void notifyFailure(final SplashViewModel viewModel, final ApiException error) {
    viewModel.postFailure(error);
  }

  /**
   * Returns the stored item, or throws when none has been set, so callers must run after
   * SolarLogsObserver.
   */
  public final SolarLogsResponseItem getSolarLogItem() {
    SolarLogsResponseItem solarLogsResponseItem = solarLogItem;
    if (solarLogsResponseItem != null) {
      return solarLogsResponseItem;
    }
    j_2.l("solarLogItem");
    throw null;
  }
}
