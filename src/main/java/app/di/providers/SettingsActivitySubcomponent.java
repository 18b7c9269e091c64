/*
 * Abstract injector builder for SettingsActivity that adds nothing to AndroidInjector.Builder.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

public abstract class SettingsActivitySubcomponent extends AndroidInjector.Builder<SettingsActivity> {
}
