package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

/**
 * Abstract subcomponent type for SerialNoActivationActivity, with no members of its own.
 */
public abstract class SerialNoActivationSubcomponent extends m.b.a.a_2<SerialNoActivationActivity> {
}
