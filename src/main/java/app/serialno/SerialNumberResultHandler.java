/*
 * Reacts to a serial number activation result. When the event still carries a serial number, it
 * tracks a successful SERIAL_CHANGE, saves the number under Slid and closes the screen with
 * RESULT_OK.
 */
package app.serialno;

import android.app.Activity;

import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import app.core.AnalyticsTracker;
import app.core.Event;
import app.prefs.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SerialNumberResultHandler extends Lambda<Unit> implements Function1<Event<? extends String>, Unit> {

    public final SerialNoActivationActivity activity;

    public SerialNumberResultHandler(SerialNoActivationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(final Event<? extends String> it) {
        String serialNumber = it.getContentIfNotHandled();

        // Null content leaves the screen open and tracks nothing.
        if (serialNumber != null) {
            AnalyticsTracker firebaseUtil = activity.firebaseUtil;
            firebaseUtil.trackEvent("SERIAL_CHANGE", true);

            // Stores the activated serial number and closes the screen.
            Preferences.put(activity.getKsPrefs(), "Slid", serialNumber, null, 4);
            // The result is set before finish so the calling activity receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        return Unit.INSTANCE;
    }
}
