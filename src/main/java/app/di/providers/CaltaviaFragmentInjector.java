package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment;

/**
 * Abstract injector type for CaltaviaFragment; it declares no members of its own.
 */
public abstract class CaltaviaFragmentInjector extends AndroidInjector.Builder<CaltaviaFragment> {
}
