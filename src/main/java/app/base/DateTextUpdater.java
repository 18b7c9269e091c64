package app.base;

import android.widget.TextView;

import app.databinding.AbstractWebViewBinding;

public final class DateTextUpdater extends f.x.c.l_2 implements f.x.b.l_2<String, f.r_2> {
    public final DatePickerFragment binder;

    public DateTextUpdater(DatePickerFragment viewModel) {
        super(1);

        this.binder = viewModel;
    }

    @Override
    public f.r_2 y(String it) {
        // The fragment's binding must be an AbstractWebViewBinding whose layout has
        // containerDatePicker with txtSelectedDate, or the cast fails.
        TextView txtSelectedDate = ((AbstractWebViewBinding) binder.getBinding()).includedHeader.valueText;
        txtSelectedDate.setText(it);
        return f.r_2.a;
    }
}
