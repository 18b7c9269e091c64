/*
 * Runnable that, when run, relaunches the landing screen through LandingActivity.relaunch for the
 * AuthActivity it was given.
 */
package app.base;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

public final class LandingRedirectTask implements Runnable {
   public final AuthActivity activity;

   @Override
   public final void run() {
      LandingActivity.relaunch(this.activity);
   }

   public LandingRedirectTask(AuthActivity activity) {
      this.activity = activity;
   }
}
