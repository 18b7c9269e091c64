/*
 * Starts the settings activity from the Verlauf fragment. The intent is built from the fragment's
 * context and the main view model's demo flag.
 */
package app.verlauf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.PickerNavigationBinding;

import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens settings for whatever the demo flag (isDemo) holds when the click happens.
 */
public final class VerlaufSettingsClickListener implements View.OnClickListener {
    public final VerlaufFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is detached, so the click
        // only succeeds while attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // getValue reads the flag at click time and may return null if it was never set. The value
        // passes into the intent as it is.
        Intent createIntent = SettingsActivity.createIntent(requireContext, VerlaufFragment.getMainViewModel(fragment).
        isDemo.getValue());
        fragment.startActivity(createIntent);
    }

    public VerlaufSettingsClickListener(PickerNavigationBinding binding, VerlaufFragment fragment) {
        this.fragment = fragment;
    }
}
