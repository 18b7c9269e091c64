package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.databinding.MonthYearPickerBinding;

import ch.bkw.homeenergy.R;

import l.x.v;

/**
 * Offers a year wheel and a month wheel; OK combines both into one date for onDateSet, while
 * Cancel only dismisses.
 */
public final class MonthPickerDialog extends l.m.d.c {

    public static final class CurrentYearSupplier extends f.x.c.l_2 implements f.x.b.a<Integer> {
        public static final CurrentYearSupplier INSTANCE = new CurrentYearSupplier();

        public CurrentYearSupplier() {
            super(0);
        }

        @Override
        public Integer a() {
            return (new r.a.a.b()).o();
        }
    }

    public MonthYearPickerBinding binding;

    public final r.a.a.b initialDate;

    public final f.x.b.l_2<r.a.a.b, f.r_2> onDateSet;

    @Override
    public Dialog w0(Bundle savedInstanceState) {
        l.b.k.g_2.a builder = new l.b.k.g_2.a(this.j0());
        LayoutInflater layoutInflater = this.i0().getLayoutInflater();

        ViewDataBinding binding2 = l.l.f_2.c(layoutInflater, R.layout.layout_date_picker_monat, null, false);
        this.binding = (MonthYearPickerBinding) binding2;

        NumberPicker yearPicker = this.binding.pickerYear;
        // The year range runs from ten years before the current year up to the current year: when
        // now is Y, from Y-10 to Y.
        yearPicker.setMinValue(((Number) this.maxYear.getValue()).intValue() - 10);
        yearPicker.setMaxValue(((Number) this.maxYear.getValue()).intValue());
        yearPicker.setValue(this.initialDate.o());
        yearPicker.setWrapSelectorWheel(false);

        NumberPicker monthPicker = this.binding.pickerMonth;
        monthPicker.setWrapSelectorWheel(false);
        // Months are 1-based here, so initialDate.k() is expected in 1 to 12.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(this.initialDate.k());

        builder.d(this.binding.f_4);

        builder.c(R.string.common_ok, (dialog, which) -> {
            final NumberPicker pickerYear = this.binding.pickerYear;
            int year = pickerYear.getValue();
            NumberPicker pickerMonth = this.binding.pickerMonth;
            int month = pickerMonth.getValue();

            // The month is not zero-padded: month 3 and year Y give the text "3.Y", which is then
            // parsed with "MM.yyyy".
            r.a.a.b selectedDateTime = r.a.a.v.a.a("MM.yyyy").b(month + "." + year);

            onDateSet.y(selectedDateTime);
        });
        // Cancel never calls onDateSet.
        builder.b(R.string.common_cancel, DismissListener.INSTANCE);
        l.b.k.g_2 alertDialog = builder.a();
        return alertDialog;
    }

    @Override
    public void N() {
        super.N();
    }

    public static final class DismissListener implements DialogInterface.OnClickListener {
        public static final DismissListener INSTANCE = new DismissListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public final f.f_2 maxYear = v.D3(CurrentYearSupplier.INSTANCE);

    public MonthPickerDialog(r.a.a.b lastSelectedDate, f.x.b.l_2<? super r.a.a.b, f.r_2> onDataSet) {
        this.initialDate = lastSelectedDate;
        this.onDateSet = (f.x.b.l_2<r.a.a.b, f.r_2>) onDataSet;
    }
}
