package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment;

/**
 * Abstract injector type for FahrzeugeFragment; it declares no members of its own.
 */
public abstract class FahrzeugeFragmentInjector extends m.b.a.a_2<FahrzeugeFragment> {
}
