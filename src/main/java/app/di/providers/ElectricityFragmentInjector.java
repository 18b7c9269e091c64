package app.di.providers;

import app.live.strom.scene.ElectricityFragment;

/**
 * Abstract injector type for ElectricityFragment; it declares no members of its own.
 */
public abstract class ElectricityFragmentInjector extends m.b.a.a_2<ElectricityFragment> {
}
