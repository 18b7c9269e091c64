/*
 * Abstract AndroidInjector builder for MonthFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.energy.tabs.month.MonthFragment;

public abstract class MonthFragmentInjector extends AndroidInjector.Builder<MonthFragment> {
}
