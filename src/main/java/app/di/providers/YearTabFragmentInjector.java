/*
 * Abstract AndroidInjector builder for YearTabFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.fenbezo.jahr.YearTabFragment;

public abstract class YearTabFragmentInjector extends AndroidInjector.Builder<YearTabFragment> {
}
