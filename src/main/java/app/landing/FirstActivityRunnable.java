package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Starts the auth flow on the activity when run. It does the same thing as SecondActivityRunnable.
 */
public final class FirstActivityRunnable implements Runnable {
    public final LandingActivity activity;

    public FirstActivityRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startAuthFlow();
    }
}
