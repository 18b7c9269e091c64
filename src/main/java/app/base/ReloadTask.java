package app.base;

/**
 * Calls openLogoutPage on the given activity when run, keeping a reference to it until then.
 */
public final class ReloadTask implements Runnable {
   public final AuthActivity activity;

   @Override
   public final void run() {
      this.activity.openLogoutPage();
   }

   public ReloadTask(AuthActivity activity) {
      this.activity = activity;
   }
}
