/*
 * Dialog with a single year picker from ten years before the current year to the current year,
 * preset to initialDate's year. OK turns the chosen year into a DateTime on January 1 at midnight
 * and hands it to onDateSet; Cancel only dismisses.
 */
package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.databinding.YearPickerBinding;

import ch.bkw.homeenergy.R;

import kotlin.LazyKt;

public final class YearPickerDialog extends androidx.fragment.app.DialogFragment {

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
     * Set in onCreateDialog; the OK handler reads the year picker back through it.
     */
    public YearPickerBinding binding;

    public final org.joda.time.DateTime initialDate;

    public final kotlin.jvm.functions.Function1<org.joda.time.DateTime, kotlin.Unit> onDateSet;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
        LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();

        ViewDataBinding binding2 = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.layout_date_picker_jahr, null, false);
        this.binding = (YearPickerBinding) binding2;

        NumberPicker yearPicker = this.binding.pickerYear;
        // With current year Y the range is Y-10 to Y, the same span
        // DatePickerViewModel.decrementDate allows.
        yearPicker.setMinValue(((Number) this.maxYear.getValue()).intValue() - 10);
        yearPicker.setMaxValue(((Number) this.maxYear.getValue()).intValue());
        yearPicker.setValue(this.initialDate.getYear());
        yearPicker.setWrapSelectorWheel(false);

        builder.setView(this.binding.getRoot());

        builder.setPositiveButton(R.string.common_ok, (dialog, which) -> {
            NumberPicker pickerYear = (this.binding.pickerYear);
            int year = pickerYear.getValue();
            // Parsing the bare year yields January 1 of that year at midnight, the same form
            // incrementDate and decrementDate parse.
            org.joda.time.DateTime selectedDateTime = org.joda.time.format.DateTimeFormat.forPattern("yyyy").parseDateTime(String.valueOf(year));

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
     * Computed on first access and then kept, so the year range stays fixed for the life of this
     * dialog instance.
     */
    public final kotlin.Lazy maxYear = LazyKt.lazy(CurrentYearSupplier.INSTANCE);

    /**
     * The date only seeds the picker's year; the callback receives the DateTime built when OK is
     * pressed.
     */
    public YearPickerDialog(org.joda.time.DateTime dateTime, kotlin.jvm.functions.Function1<? super org.joda.time.DateTime, kotlin.Unit> onDateSet) {
        this.initialDate = dateTime;
        this.onDateSet = (kotlin.jvm.functions.Function1<org.joda.time.DateTime, kotlin.Unit>) onDateSet;
    }
}
