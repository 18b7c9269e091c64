/*
 * Abstract injector builder for MainActivity that declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

public abstract class MainActivitySubcomponent extends AndroidInjector.Builder<MainActivity> {
}
