/*
 * Kotlin one-argument callback that writes each date string it receives into the header value text
 * of the fragment's binding.
 */
package app.base;

import android.widget.TextView;

import app.databinding.AbstractWebViewBinding;

public final class DateTextUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final DatePickerFragment fragment;

    public DateTextUpdater(DatePickerFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String it) {
        // The fragment's binding is cast to AbstractWebViewBinding, so a fragment with another
        // binding type makes this throw ClassCastException.
        TextView txtSelectedDate = ((AbstractWebViewBinding) fragment.getBinding()).includedHeader.valueText;
        txtSelectedDate.setText(it);
        return kotlin.Unit.INSTANCE;
    }
}
