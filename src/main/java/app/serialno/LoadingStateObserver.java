package app.serialno;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import app.databinding.AbstractSerialNoBinding;

import androidx.lifecycle.Observer;

import app.extensions.ViewExtensions;

/**
 * Shows the progress bar instead of the content while loading.
 */
public final class LoadingStateObserver<T> implements Observer<T> {

    public final SerialNoActivationActivity activity;

    public LoadingStateObserver(SerialNoActivationActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The branches hand the root layout and progress bar to hide and show in opposite roles, so
     * both views always switch as a pair.
     */
    @Override
    public final void onChanged(final Object it) {
        // A null value throws NullPointerException on unboxing.
        if ((Boolean) it) {
            AbstractSerialNoBinding binder = activity.binder;
            ConstraintLayout rootLayout = binder.rootSerialNoActivation;
            ViewExtensions.hide(rootLayout);

            binder = activity.binder;
            ProgressBar progressBar = binder.progressBar;
            ViewExtensions.show(progressBar);
            return;
        }

        AbstractSerialNoBinding binder = activity.binder;
        ConstraintLayout rootLayout = binder.rootSerialNoActivation;
        ViewExtensions.show(rootLayout);

        binder = activity.binder;
        ProgressBar progressBar = binder.progressBar;
        ViewExtensions.hide(progressBar);
    }
}
