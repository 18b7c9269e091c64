package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment;

/**
 * Abstract injector type for LiveFragment; it declares no members of its own.
 */
public abstract class LiveFragmentInjector extends m.b.a.a_2<LiveFragment> {
}
