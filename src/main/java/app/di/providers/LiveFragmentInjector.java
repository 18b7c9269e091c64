/*
 * Abstract AndroidInjector builder for LiveFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment;

public abstract class LiveFragmentInjector extends AndroidInjector.Builder<LiveFragment> {
}
