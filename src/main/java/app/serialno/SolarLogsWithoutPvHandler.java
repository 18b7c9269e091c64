/*
 * When passed true, tracks SERIAL_CHANGE with false and shows the solarlogs_without_pv string in a
 * dialog; false does nothing.
 */
package app.serialno;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import app.core.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SolarLogsWithoutPvHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final SerialNoActivationActivity activity;

    public SolarLogsWithoutPvHandler(SerialNoActivationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean it) {
        if (it) {
            AnalyticsTracker firebaseUtil = activity.firebaseUtil;
            firebaseUtil.trackEvent("SERIAL_CHANGE", false);
            // This local variable shadows the field, so the same activity serves as both the
            // string source and the dialog context.
            Activity activity = this.activity;
            String message = activity.getString(R.string.solarlogs_without_pv);
            // Shows the message in a dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.create().show();
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
