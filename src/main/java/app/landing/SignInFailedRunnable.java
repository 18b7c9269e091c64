/*
 * Carries a LandingActivity so its showContent call waits until run is invoked; the Runnable keeps
 * nothing else and has no other effect.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Shows the landing content again when run, after the token response left the user signed out.
 * It does the same thing as ClientAuthFailedRunnable.
 */
public final class SignInFailedRunnable implements Runnable {
    public final LandingActivity activity;

    public SignInFailedRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
