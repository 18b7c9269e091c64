/*
 * Handles toolbar menu clicks on the main screen and opens the settings screen with the view
 * model's current demo flag.
 */
package app.main;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final Toolbar toolbar;
    public final MainActivity activity;

    public ToolbarMenuListener(Toolbar toolbar, MainActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // Only the settings item does anything, passing isDemo's value into the settings
        // intent.
        if (it.getItemId() == R.id.menu_item_settings) {
            // The intent is built from the toolbar's context. isDemo can still be null if no value
            // has been set.
            activity.startActivity(SettingsActivity.createIntent(toolbar.getContext(),
                    MainActivity.getViewModel(activity).isDemo.getValue()));
        }
        // Every click is reported as handled, even for items other than settings.
        return true;
    }
}
