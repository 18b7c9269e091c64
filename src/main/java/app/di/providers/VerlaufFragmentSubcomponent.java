/*
 * Abstract injector builder for VerlaufFragment that adds nothing to AndroidInjector.Builder.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;

public abstract class VerlaufFragmentSubcomponent extends AndroidInjector.Builder<VerlaufFragment> {
}
