/*
 * Holds the splash screen's shared state: LiveData for user info, solar logs and theme, and the
 * use cases behind them. It also holds solarLogItem, which SolarLogsObserver sets to the first log
 * and ThemeObserver later reads. The user id comes lazily from preferences, and failures go
 * through the inherited DatePickerViewModel handling.
 */
package app.splash;

import android.app.Application;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo;

import app.base.DatePickerViewModel;
import app.core.ApiException;
import app.core.CompanyType;
import app.security.AuthStateManager;
import app.usecase.check.GetThemeUseCase;
import app.usecase.user.GetSolarLogsUseCase;
import app.usecase.user.UserInfoUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.Preferences;

import kotlin.Lazy;

import java.util.List;

import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class SplashViewModel extends DatePickerViewModel {

  public final Lazy userId;
  public final UserInfoUseCase userInfoUseCase;
  public final MutableLiveData<List<SolarLogsResponseItem>> solarLogs;
  public final GetSolarLogsUseCase solarLogsUseCase;
  public final MutableLiveData<UserInfo> userInfo;
  public final MutableLiveData<CompanyType> theme;
  public final GetThemeUseCase themeUseCase;
  /**
   * Stays null until a non-empty solar logs list arrives. Read it through getSolarLogItem, which
   * throws on null.
   */
  public SolarLogsResponseItem solarLogItem;
  public final AuthStateManager authStateManager;

  public SplashViewModel(final Application application,
      final Preferences ksPrefs,
      final AuthStateManager authStateManager,
      final UserInfoUseCase getUserInfoUseCase,
      final GetSolarLogsUseCase getSolarLogsUseCase,
      final GetThemeUseCase getThemeUseCase) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(ksPrefs, "ksPrefs");
    Intrinsics.checkNotNullParameter(authStateManager, "authStateManager");
    Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
    Intrinsics.checkNotNullParameter(getSolarLogsUseCase, "getSolarLogsUseCase");
    Intrinsics.checkNotNullParameter(getThemeUseCase, "getThemeUseCase");

    this.authStateManager = authStateManager;
    userInfoUseCase = getUserInfoUseCase;
    solarLogsUseCase = getSolarLogsUseCase;
    themeUseCase = getThemeUseCase;

    // Read once on first access and then cached. UserInfoObserver stores the LDAP id, so reading
    // userId before that step keeps whatever was stored earlier.
    userId = LazyKt.lazy(new LdapUserIdProvider(ksPrefs));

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
   * Returns the kept log or throws UninitializedPropertyAccessException naming solarLogItem. The
   * theme step must therefore run only after a log has been chosen. The final throw null is never
   * reached.
   */
  public final SolarLogsResponseItem getSolarLogItem() {
    SolarLogsResponseItem solarLogsResponseItem = solarLogItem;
    if (solarLogsResponseItem != null) {
      return solarLogsResponseItem;
    }
    Intrinsics.throwUninitializedPropertyAccessException("solarLogItem");
    throw null;
  }
}
