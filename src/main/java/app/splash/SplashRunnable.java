/*
 * Runs the splash screen's navigation to the landing screen as a Runnable, so it can be posted for
 * later execution. The target must be the SplashActivity.
 */
package app.splash;

import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

/**
 * Ids 0 and 1 both navigate to the landing screen. Any other id throws a NullPointerException.
 */
public final class SplashRunnable implements Runnable {
    public final int id;
    /**
     * Cast to SplashActivity in run, so a target of the wrong type fails only when the Runnable
     * executes.
     */
    public final Object target;

    public SplashRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashActivity.navigateToLanding(splashActivity);
                return;
            case 1:
                SplashActivity splashActivity2 = (SplashActivity) this.target;
                SplashActivity.navigateToLanding(splashActivity2);
                return;
            default:
                throw null;
        }
    }
}
