/*
 * Abstract AndroidInjector builder for ElectricityFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.live.strom.scene.ElectricityFragment;

public abstract class ElectricityFragmentInjector extends AndroidInjector.Builder<ElectricityFragment> {
}
