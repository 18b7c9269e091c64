/*
 * Abstract AndroidInjector builder for FahrzeugeFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment;

public abstract class FahrzeugeFragmentInjector extends AndroidInjector.Builder<FahrzeugeFragment> {
}
