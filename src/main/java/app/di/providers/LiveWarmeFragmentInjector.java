package app.di.providers;

import dagger.android.AndroidInjector;
import app.live.warme.scene.LiveWarmeFragment;

/**
 * Abstract subcomponent type for LiveWarmeFragment, declaring no members of its own.
 */
public abstract class LiveWarmeFragmentInjector extends AndroidInjector.Builder<LiveWarmeFragment> {
}
