/*
 * Abstract AndroidInjector builder for DayTabFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.energy.tabs.day.DayTabFragment;

public abstract class DayTabFragmentInjector extends AndroidInjector.Builder<DayTabFragment> {
}
