/*
 * Finishes the splash flow once a theme arrives. It saves the theme's ordinal and stores the
 * chosen solar log's serial number under Slid. It then opens MainActivity with that log's features
 * as extras and finishes the splash screen. This relies on SolarLogsObserver having set
 * solarLogItem earlier.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import app.core.CompanyType;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.SharedPreferencesKt;
import androidx.lifecycle.Observer;

import app.prefs.Preferences;

/**
 * Observer for Theme in Splash Screen.
 * Saves the received theme and the serial number, then navigates to MainActivity.
 *
 * @param <T> type of the observed value
 */
public final class ThemeObserver<T> implements Observer<T> {

  public ThemeObserver(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(final Object obj) {
    CompanyType theme = (CompanyType) obj;
    SharedPreferences sharedPreferences = activity.preferences;
    // The activity's preferences are late-initialised. If they are unset this throws
    // UninitializedPropertyAccessException, and the throw null never runs.
    if (sharedPreferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }
    // With commit false, the edit goes through apply() rather than commit().
    SharedPreferencesKt.edit(sharedPreferences, false, new SaveThemeEditor(theme));
    Preferences.put(activity.getKsPrefs(), "Slid", SplashActivity.viewModelOf(activity).getSolarLogItem().getSerialNumber(), null, 4);
    // Each read goes back through getSolarLogItem, which throws if no log was kept.
    final boolean hasChargerStation = SplashActivity.viewModelOf(activity).getSolarLogItem().getHasChargerStation();
    final boolean hasSolarPowerSystem = SplashActivity.viewModelOf(activity).getSolarLogItem().getHasSolarPowerSystem();
    final String heatPumpType = SplashActivity.viewModelOf(activity).getSolarLogItem().getHeatPumpType();
    final Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("include_cars_tab", hasChargerStation);
    intent.putExtra("include_eigen_and_caltavia_tabs", hasSolarPowerSystem);
    intent.putExtra("show_partner_logo", true);
    intent.putExtra("heat_pump_type", heatPumpType);
    activity.startActivity(intent);
    activity.finish();
  }

  public final SplashActivity activity;
}
