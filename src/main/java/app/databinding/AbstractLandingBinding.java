/*
 * Holds typed references to the landing screen's views, so screen code can reach them without
 * looking them up. A subclass supplies the views and runs the binding cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLandingBinding extends ViewDataBinding {

  /**
   * These final references are fixed at construction and stay the same for the life of this
   * binding.
   */
  public final AppCompatButton loginButton;
  public final ProgressBar progressBar;
  public final ConstraintLayout rootLayout;
  public final TextView demoText;

  public AbstractLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, ImageView imageViewIcon, LinearLayout rootBrand,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView textViewAppTitle,
      TextView textViewDemo, TextView textViewSlogan) {
    // Must run first, so the base binding holds the root view and the observed-field count the
    // caller passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    // demoText holds the view passed as textViewDemo, not textViewAppTitle.
    this.demoText = textViewDemo;
  }
}
