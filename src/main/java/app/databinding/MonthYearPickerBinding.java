/*
 * Exposes the month and year number pickers of one inflated layout as typed fields; the
 * constructor's monthPicker and yearPicker arguments are stored as pickerMonth and pickerYear.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MonthYearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  public MonthYearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker monthPicker, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerMonth = monthPicker;
    this.pickerYear = yearPicker;
  }
}
