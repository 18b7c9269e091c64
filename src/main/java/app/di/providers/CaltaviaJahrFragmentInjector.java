package app.di.providers;

import dagger.android.AndroidInjector;
import app.caltavia.jahr.CaltaviaJahrFragment;

/**
 * Abstract injector type for app.caltavia.jahr.CaltaviaJahrFragment; it declares no members of its own.
 */
public abstract class CaltaviaJahrFragmentInjector extends AndroidInjector.Builder<CaltaviaJahrFragment> {
}
