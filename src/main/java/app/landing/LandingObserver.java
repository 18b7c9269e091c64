/*
 * Reacts to a CompanyType emitted by LiveData on the landing screen. It saves a theme choice into
 * the activity's SharedPreferences and then starts MainActivity. The id picks between two flows.
 * Case 0 launches a demo with fixed options. Case 1 records the selected solar log item's serial
 * number and derives the launch options from that item, which it reads from the activity's view
 * model.
 */
package app.landing;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import app.core.CompanyType;
import app.core.HeatPumpMode;
import app.landing.ApplyThemeAction;
import app.landing.SaveThemeAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.SharedPreferencesKt;

import app.prefs.Preferences;

public final class LandingObserver<T> implements Observer {
    /**
     * Chooses the branch in onChanged; only 0 and 1 are handled.
     */
    public final int id;
    /**
     * Must be a LandingActivity for both branches, or the casts throw ClassCastException.
     */
    public final Object target;

    public LandingObserver(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                LandingActivity owner = (LandingActivity) this.target;
                CompanyType companyType = (CompanyType) obj;
                // prefs may still be unset; in that case the branch throws an
                // UninitializedPropertyAccessException naming sharedPreferences instead of
                // starting anything.
                SharedPreferences sharedPreferences = owner.prefs;
                if (sharedPreferences != null) {
                    // With commit set to false, the KTX edit helper applies the change
                    // asynchronously, so the write is queued before the activity launch rather
                    // than confirmed on disk.
                    SharedPreferencesKt.edit(sharedPreferences, false, new SaveThemeAction(companyType));
                    LandingActivity landingActivity = (LandingActivity) this.target;
                    Intrinsics.checkNotNullParameter(landingActivity, "context");
                    Intent intent = new Intent(landingActivity, MainActivity.class);
                    // The demo flow hard-codes every flag to true and the heat-pump mode to
                    // COMBINED, without reading any device data.
                    intent.putExtra("include_cars_tab", true);
                    intent.putExtra("include_eigen_and_caltavia_tabs", true);
                    intent.putExtra("is_demo", true);
                    intent.putExtra("show_partner_logo", true);
                    intent.putExtra("heat_pump_type", HeatPumpMode.COMBINED.apiValue);
                    landingActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 1:
                LandingActivity owner2 = (LandingActivity) this.target;
                CompanyType companyType2 = (CompanyType) obj;
                SharedPreferences sharedPreferences2 = owner2.prefs;
                if (sharedPreferences2 != null) {
                    // The same edit helper is used here with ApplyThemeAction, and this edit is
                    // also applied asynchronously.
                    SharedPreferencesKt.edit(sharedPreferences2, false, new ApplyThemeAction(companyType2));
                    // Stores the serial number of the view model's current solar log item under
                    // the key "Slid" in the store returned by getKsPrefs.
                    Preferences.put(owner2.getKsPrefs(), "Slid", LandingActivity.viewModelOf((LandingActivity) this.target).getSolarLogItem().getSerialNumber(), null, 4);
                    LandingActivity landingActivity2 = (LandingActivity) this.target;
                    LandingActivity landingActivity3 = (LandingActivity) this.target;
                    // Charger-station presence, solar-system presence and heat-pump type all come
                    // from the same solar log item whose serial was just stored, so the saved
                    // serial and the launch options describe one device.
                    landingActivity2.startActivity(MainActivity.createIntent(landingActivity3, LandingActivity.viewModelOf(landingActivity3).getSolarLogItem().getHasChargerStation(), LandingActivity.viewModelOf((LandingActivity) this.target).getSolarLogItem().getHasSolarPowerSystem(), true, LandingActivity.viewModelOf((LandingActivity) this.target).getSolarLogItem().getHeatPumpType()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            default:
                throw null;
        }
    }
}
