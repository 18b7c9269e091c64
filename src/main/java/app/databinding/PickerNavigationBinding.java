/*
 * Declares the views of a navigation header with previous and next icons, an arrow icon and two
 * text views, plus two bindable variables. Subclasses supply the views through the constructor and
 * implement setClickListener and setEnabled, which store into mClickListener and mEnabled and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerNavigationBinding extends ViewDataBinding {
  /**
   * Nullable because one layout variant has no such container and passes null here.
   */
  @Nullable
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Read at click time by the subclasses, so a new listener takes effect without waiting for a
   * rebind.
   */
  public View.OnClickListener mClickListener;

  public Boolean mEnabled;

  public PickerNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout frmNext, FrameLayout frmPrevious,
      AppCompatImageView nextIcon, AppCompatImageView previousIcon, AppCompatImageView arrowIcon,
      AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = root;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
