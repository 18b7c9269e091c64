/*
 * Exposes a retry screen's button and its error, content and root layouts, with a nullable Boolean
 * that picks whether the error or the content block is shown. Subclasses implement setRetryVisible
 * to store the flag and trigger a rebind, and the getter reads back the stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractRetryBinding extends ViewDataBinding {

  /**
   * Stays null until set, and getRetryVisible returns it exactly as stored, null included.
   */
  public Boolean visibility;
  public final MaterialButton retryButton;
  public final LinearLayout errorLayout;
  public final LinearLayout contentLayout;
  public final ConstraintLayout rootLayout;

  public AbstractRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, LinearLayout retryLayout, ImageView textViewIcon,
      LinearLayout retryRoot, ProgressBar retryProgressBar, ConstraintLayout retryRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    // retryLayout becomes errorLayout and retryRoot becomes contentLayout; the subclass toggles
    // these two in opposite directions.
    this.errorLayout = retryLayout;
    this.contentLayout = retryRoot;
    this.rootLayout = retryRootLayout;
  }

  public abstract void setRetryVisible(Boolean visibility);

  public Boolean getRetryVisible() {
    return visibility;
  }
}
