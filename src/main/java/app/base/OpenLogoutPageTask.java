/*
 * Defers one activity call behind Runnable, so any API taking a Runnable can open the logout page
 * later.
 */
package app.base;

/**
 * Calls openLogoutPage on the given activity when run, keeping a reference to it until then.
 */
public final class OpenLogoutPageTask implements Runnable {
   public final AuthActivity activity;

   @Override
   public final void run() {
      this.activity.openLogoutPage();
   }

   public OpenLogoutPageTask(AuthActivity activity) {
      this.activity = activity;
   }
}
