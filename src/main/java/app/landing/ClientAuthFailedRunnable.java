/*
 * Wraps a LandingActivity in a Runnable so its showContent call is deferred until someone calls
 * run; the activity is fixed at construction and no other state is kept.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Shows the landing content again when run, when no client authentication could be had for the
 * code exchange. It does the same thing as SignInFailedRunnable.
 */
public final class ClientAuthFailedRunnable implements Runnable {
    public final LandingActivity activity;

    public ClientAuthFailedRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
