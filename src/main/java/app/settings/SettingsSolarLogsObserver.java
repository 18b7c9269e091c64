package app.settings;

import android.content.Intent;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.Preferences;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Observer for solar logs in settings.
 * If no logs are returned, the serial number activation screen is opened.
 * If logs exist, the stored serial number's log (else the first) is stored and MainActivity is opened.
 *
 * @param <T> type of the observed value
 */
public final class SettingsSolarLogsObserver<T> implements Observer<T> {

  public SettingsSolarLogsObserver(final SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(final Object obj) {
    List<SolarLogsResponseItem> logs = (List<SolarLogsResponseItem>) obj;

    // An empty list means no serial number is known yet, so the activation screen opens for a
    // result with request code 101; the code that handles the result must check the same value.
    if (logs.isEmpty()) {
      activity.startActivityForResult(SerialNoActivationActivity.createIntent(activity), 101);
    } else {
      Intrinsics.checkNotNullExpressionValue(logs, "logs");
      SolarLogsResponseItem solarLogsResponseItem = (SolarLogsResponseItem) CollectionsKt.first(logs);
      // The log just activated (already stored as "Slid") stays chosen; otherwise the first one.
      for (SolarLogsResponseItem log : logs) {
        if (log.getSerialNumber().equals(activity.getKsPrefs().get("Slid", ""))) solarLogsResponseItem = log;
      }
      // The serial number is stored under "Slid" before MainActivity starts.
      Preferences.put(activity.getKsPrefs(), "Slid", solarLogsResponseItem.getSerialNumber(), null, 4);
      final Intent intent = MainActivity.createIntent(activity, solarLogsResponseItem.getHasChargerStation(),
          solarLogsResponseItem.getHasSolarPowerSystem(), false, solarLogsResponseItem.getHeatPumpType());
      // setFlags replaces any flags createIntent may have set. CLEAR_TOP closes activities above
      // an existing MainActivity.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  public final SettingsActivity activity;
}
