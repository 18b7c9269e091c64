package app.di.providers;

import dagger.android.AndroidInjector;
import app.caltavia.jahr.CaltaviaFragment2;

/**
 * Abstract injector type for app.caltavia.jahr.CaltaviaFragment2; it declares no members of its own.
 */
public abstract class CaltaviaJahrFragmentInjector extends AndroidInjector.Builder<CaltaviaFragment2> {
}
