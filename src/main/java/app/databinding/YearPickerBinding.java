/*
 * Wraps the single year number picker of one inflated layout as a typed field, received from the
 * subclass through the constructor's picker argument.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class YearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerYear;

  public YearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerYear = picker;
  }
}
