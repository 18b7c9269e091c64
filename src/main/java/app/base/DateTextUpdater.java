package app.base;

import android.widget.TextView;

import app.databinding.AbstractWebViewBinding;

public final class DateTextUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final DatePickerFragment binder;

    public DateTextUpdater(DatePickerFragment viewModel) {
        super(1);

        this.binder = viewModel;
    }

    @Override
    public kotlin.Unit invoke(String it) {
        // The fragment's binding must be an AbstractWebViewBinding whose layout has
        // containerDatePicker with txtSelectedDate, or the cast fails.
        TextView txtSelectedDate = ((AbstractWebViewBinding) binder.getBinding()).includedHeader.valueText;
        txtSelectedDate.setText(it);
        return kotlin.Unit.INSTANCE;
    }
}
