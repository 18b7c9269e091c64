package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Shows the landing content again when run, after a failed sign-in. It does the same thing as FirstActivityRunnable.
 */
public final class SecondActivityRunnable implements Runnable {
    public final LandingActivity activity;

    public SecondActivityRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
