package app.serialno;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import app.databinding.AbstractSerialNoBinding;

import l.p.s_2;
import l.x.v;

/**
 * Shows the progress bar instead of the content while loading.
 */
public final class LoadingStateObserver<T> implements s_2 {

    public final SerialNoActivationActivity activity;

    public LoadingStateObserver(SerialNoActivationActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The branches hand the root layout and progress bar to v.t2 and v.R4 in opposite roles, so
     * both views always switch as a pair.
     */
    @Override
    public final void c(final Object it) {
        // A null value throws NullPointerException on unboxing.
        if ((Boolean) it) {
            AbstractSerialNoBinding binder = activity.binder;
            ConstraintLayout rootLayout = binder.rootSerialNoActivation;
            v.t2(rootLayout);

            binder = activity.binder;
            ProgressBar progressBar = binder.progressBar;
            v.R4(progressBar);
            return;
        }

        AbstractSerialNoBinding binder = activity.binder;
        ConstraintLayout rootLayout = binder.rootSerialNoActivation;
        v.R4(rootLayout);

        binder = activity.binder;
        ProgressBar progressBar = binder.progressBar;
        v.t2(progressBar);
    }
}
