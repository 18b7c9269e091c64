package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

/**
 * Abstract subcomponent type for SettingsActivity, declaring no members of its own.
 */
public abstract class SettingsActivitySubcomponent extends m.b.a.a_2<SettingsActivity> {
}
