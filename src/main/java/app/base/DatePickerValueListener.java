/*
 * Narrows a date picker's day and month ranges each time the year value changes, so that no date
 * after today can be chosen. DayPickerDialog supplies today's year, month and day and the month
 * lengths. The listener writes the new limits into the day and month pickers of the binding it
 * holds.
 */
package app.base;

import android.widget.NumberPicker;

import app.databinding.DayMonthYearPickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerValueListener implements NumberPicker.OnValueChangeListener {
    /**
     * Holds the day and month pickers whose ranges are rewritten; the selected month is read from
     * the dialog's binder instead.
     */
    public final DayMonthYearPickerBinding binding;
    public final DayPickerDialog dialog;

    public DatePickerValueListener(DayMonthYearPickerBinding dayMonthYearPickerBinding, NumberPicker numberPicker, DayPickerDialog dayPickerDialog) {
        this.binding = dayMonthYearPickerBinding;
        this.dialog = dayPickerDialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // In the current year, days and months are limited to today's date
        if (newVal == this.dialog.getTodayYear()) {
            NumberPicker numberPicker = this.binding.dayPicker;
            Intrinsics.checkNotNullExpressionValue(numberPicker, "pickerDay");
            numberPicker.setMinValue(1);
            NumberPicker numberPicker2 = this.binding.dayPicker;
            Intrinsics.checkNotNullExpressionValue(numberPicker2, "pickerDay");
            NumberPicker numberPicker3 = this.dialog.getBinder().monthPicker;
            Intrinsics.checkNotNullExpressionValue(numberPicker3, "binder.pickerMonth");
            // A month at or past today's month is capped at today's day, and an earlier month gets
            // its full length. Example: with today on 15 March of the chosen year, month 3 or
            // month 5 gives a maximum of 15, and month 2 gives daysInMonth for February of that
            // year.
            numberPicker2.setMaxValue(numberPicker3.getValue() >= this.dialog.getTodayMonth() ? ((Number) this.dialog.todayDayLazy.getValue()).intValue() : DayPickerDialog.daysInMonth(this.dialog, newVal, this.dialog.getBinder().monthPicker.getValue()));
            NumberPicker numberPicker4 = this.binding.monthPicker;
            Intrinsics.checkNotNullExpressionValue(numberPicker4, "pickerMonth");
            numberPicker4.setMinValue(1);
            numberPicker = this.binding.monthPicker;
            Intrinsics.checkNotNullExpressionValue(numberPicker, "pickerMonth");
            numberPicker.setMaxValue(this.dialog.getTodayMonth());
            return;
        }
        NumberPicker numberPicker5 = this.binding.dayPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker5, "pickerDay");
        numberPicker5.setMinValue(1);
        numberPicker5 = this.binding.dayPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker5, "pickerDay");
        NumberPicker numberPicker6 = this.dialog.getBinder().monthPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker6, "binder.pickerMonth");
        // Any other year lifts the cap: days run to the selected month's length and months run to
        // 12.
        numberPicker5.setMaxValue(DayPickerDialog.daysInMonth(this.dialog, newVal, numberPicker6.getValue()));
        numberPicker5 = this.binding.monthPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker5, "pickerMonth");
        numberPicker5.setMaxValue(12);
    }
}
