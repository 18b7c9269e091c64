/*
 * Listens to the month picker and resets the day picker's range for the newly chosen month: the
 * full length from DayPickerDialog.daysInMonth, or only up to today's day when that month and the
 * year picker's value are today's.
 */
package app.base;

import android.widget.NumberPicker;

public final class DayRangeUpdater implements NumberPicker.OnValueChangeListener {
    public final DayPickerDialog dialog;

    public DayRangeUpdater(DayPickerDialog dialog) {
        super();

        this.dialog = dialog;
    }

    /**
     * newValue is the month; the year is read from the year picker at this moment, so a change of
     * year alone does not run this listener.
     */
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // In the current month of the current year, days after today are not selectable
        if (!(newValue == dialog.getTodayMonth() && dialog.getBinder().yearPicker.getValue() == dialog.getTodayYear())) {
            NumberPicker pickerDay = dialog.getBinder().dayPicker;
            pickerDay.setMinValue(1);

            NumberPicker dayPicker = dialog.getBinder().dayPicker;
            dayPicker.setMaxValue(DayPickerDialog.daysInMonth(dialog, dialog.getBinder().yearPicker.getValue(), newValue));
        } else {
            NumberPicker pickerDay = dialog.getBinder().dayPicker;
            pickerDay.setMinValue(1);

            NumberPicker dayPicker = dialog.getBinder().dayPicker;
            // Today's day number comes from a lazy value and is unboxed through Number.
            dayPicker.setMaxValue(((Number) dialog.todayDayLazy.getValue()).intValue());
        }
    }
}
