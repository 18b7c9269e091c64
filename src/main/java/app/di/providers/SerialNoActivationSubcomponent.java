/*
 * Abstract injector builder for SerialNoActivationActivity that declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

public abstract class SerialNoActivationSubcomponent extends AndroidInjector.Builder<SerialNoActivationActivity> {
}
