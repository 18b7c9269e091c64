/*
 * Changes a view's visibility when run, either at once or after fading its alpha out over the
 * given duration.
 */
package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityRunnable implements Runnable {
  public final View view;
  public final boolean fade;
  public final long duration;
  public final int visibility;

  public ViewVisibilityRunnable(View view, boolean fade, long duration, int visibility) {
    this.view = view;
    this.fade = fade;
    this.duration = duration;
    this.visibility = visibility;
  }

  @Override public final void run() {
    if (fade) {
      // The alpha is left at 0 afterwards, so a view later made visible again also needs its alpha
      // reset.
      view.animate()
          .alpha(0f)
          .setDuration(duration)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              Intrinsics.checkNotNullParameter(animation, "animation");
              super.onAnimationEnd(animation);
              // Visibility is applied only once the fade finishes, so the view stays laid out
              // while it fades.
              view.setVisibility(visibility);
            }
          }      );
    } else {
      view.setVisibility(visibility);
    }
  }
}
