/*
 * Dialog with a year picker and a month picker, both preset from initialDate. Years run from ten
 * before the current year to the current year, and in the current year months stop at the current
 * month. OK turns the picked pair into a DateTime on the first of that month and hands it to
 * onDateSet; Cancel only dismisses.
 */
package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.databinding.MonthYearPickerBinding;

import ch.bkw.homeenergy.R;

import kotlin.LazyKt;

public final class MonthPickerDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Supplies the current year to the maxYear lazy value; one shared instance serves every
     * dialog.
     */
    public static final class CurrentYearSupplier extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        public static final CurrentYearSupplier INSTANCE = new CurrentYearSupplier();

        public CurrentYearSupplier() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return (new org.joda.time.DateTime()).getYear();
        }
    }

    /**
     * Set in onCreateDialog; the OK handler reads both pickers back through it.
     */
    public MonthYearPickerBinding binding;

    public final org.joda.time.DateTime initialDate;

    public final kotlin.jvm.functions.Function1<org.joda.time.DateTime, kotlin.Unit> onDateSet;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
        LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();

        // Inflated with no parent and not attached, since the AlertDialog builder hosts the view.
        ViewDataBinding binding2 = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.layout_date_picker_monat, null, false);
        this.binding = (MonthYearPickerBinding) binding2;

        NumberPicker yearPicker = this.binding.pickerYear;
        // With current year Y the range is Y-10 to Y, matching the lower limit used by
        // DatePickerViewModel.decrementDate.
        yearPicker.setMinValue(((Number) this.maxYear.getValue()).intValue() - 10);
        yearPicker.setMaxValue(((Number) this.maxYear.getValue()).intValue());
        yearPicker.setValue(this.initialDate.getYear());
        yearPicker.setWrapSelectorWheel(false);

        NumberPicker monthPicker = this.binding.pickerMonth;
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(this.initialDate.getMonthOfYear());
        // In the current year the months after the current one are left out, as in the day dialog;
        // other years offer all 12.
        NumberPicker.OnValueChangeListener monthBound = (picker, oldVal, newVal) -> monthPicker.setMaxValue(
                newVal == ((Number) this.maxYear.getValue()).intValue() ? new org.joda.time.DateTime().getMonthOfYear() : 12);
        yearPicker.setOnValueChangedListener(monthBound);
        // Setting a listener does not fire it for the value already shown, so it is run once by
        // hand to cap the months when the dialog opens in the current year.
        monthBound.onValueChange(yearPicker, 0, yearPicker.getValue());

        builder.setView(this.binding.getRoot());

        builder.setPositiveButton(R.string.common_ok, (dialog, which) -> {
            final NumberPicker pickerYear = this.binding.pickerYear;
            int year = pickerYear.getValue();
            NumberPicker pickerMonth = this.binding.pickerMonth;
            int month = pickerMonth.getValue();

            // Month and year are joined as text, for example month 3 gives "3." plus the year, and
            // parsed back, giving the first of that month at midnight.
            org.joda.time.DateTime selectedDateTime = org.joda.time.format.DateTimeFormat.forPattern("MM.yyyy").parseDateTime(month + "." + year);

            onDateSet.invoke(selectedDateTime);
        });
        // Cancel uses the shared listener below, which only dismisses.
        builder.setNegativeButton(R.string.common_cancel, DismissListener.INSTANCE);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class DismissListener implements DialogInterface.OnClickListener {
        public static final DismissListener INSTANCE = new DismissListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Computed on first access and then kept, so the year bounds stay fixed for the life of this
     * dialog instance.
     */
    public final kotlin.Lazy maxYear = LazyKt.lazy(CurrentYearSupplier.INSTANCE);

    /**
     * The date seeds both pickers; the callback receives the DateTime built when OK is pressed.
     */
    public MonthPickerDialog(org.joda.time.DateTime lastSelectedDate, kotlin.jvm.functions.Function1<? super org.joda.time.DateTime, kotlin.Unit> onDateSet) {
        this.initialDate = lastSelectedDate;
        this.onDateSet = (kotlin.jvm.functions.Function1<org.joda.time.DateTime, kotlin.Unit>) onDateSet;
    }
}
