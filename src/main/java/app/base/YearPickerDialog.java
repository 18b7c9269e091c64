package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.databinding.YearPickerBinding;

import ch.bkw.homeenergy.R;

import l.x.v;

/**
 * Offers one year wheel; OK turns the chosen year into a date and passes it to onDateSet, while
 * Cancel only dismisses.
 */
public final class YearPickerDialog extends l.m.d.c {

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

    public YearPickerBinding binding;

    public final r.a.a.b initialDate;

    public final f.x.b.l_2<r.a.a.b, f.r_2> onDateSet;

    @Override
    public Dialog w0(Bundle savedInstanceState) {
        l.b.k.g_2.a builder = new l.b.k.g_2.a(this.j0());
        LayoutInflater layoutInflater = this.i0().getLayoutInflater();

        ViewDataBinding binding2 = l.l.f_2.c(layoutInflater, R.layout.layout_date_picker_jahr, null, false);
        this.binding = (YearPickerBinding) binding2;

        NumberPicker yearPicker = this.binding.pickerYear;
        // Eleven years are offered: when the current year is Y, the wheel runs from Y-10 to Y, the
        // same span DatePickerViewModel allows when stepping back.
        yearPicker.setMinValue(((Number) this.maxYear.getValue()).intValue() - 10);
        yearPicker.setMaxValue(((Number) this.maxYear.getValue()).intValue());
        yearPicker.setValue(this.initialDate.o());
        // Without this, scrolling past the oldest year would wrap round to the current one.
        yearPicker.setWrapSelectorWheel(false);

        builder.d(this.binding.f_4);

        builder.c(R.string.common_ok, (dialog, which) -> {
            NumberPicker pickerYear = (this.binding.pickerYear);
            int year = pickerYear.getValue();
            // The year is parsed with the same "yyyy" pattern the year picker type uses elsewhere.
            r.a.a.b selectedDateTime = r.a.a.v.a.a("yyyy").b(String.valueOf(year));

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

    public YearPickerDialog(r.a.a.b dateTime, f.x.b.l_2<? super r.a.a.b, f.r_2> onDataSet) {
        this.initialDate = dateTime;
        this.onDateSet = (f.x.b.l_2<r.a.a.b, f.r_2>) onDataSet;
    }
}
