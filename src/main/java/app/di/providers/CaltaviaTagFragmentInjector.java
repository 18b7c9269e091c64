package app.di.providers;

import dagger.android.AndroidInjector;
import app.caltavia.CaltaviaFragment2;

/**
 * Abstract injector type for CaltaviaFragment2; it declares no members of its own.
 */
public abstract class CaltaviaTagFragmentInjector extends AndroidInjector.Builder<CaltaviaFragment2> {
}
