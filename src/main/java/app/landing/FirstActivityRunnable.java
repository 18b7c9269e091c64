package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Shows the landing content again when run, after a failed sign-in. It does the same thing as SecondActivityRunnable.
 */
public final class FirstActivityRunnable implements Runnable {
    public final LandingActivity activity;

    public FirstActivityRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
