package app.di.providers;

import app.energy.tabs.day.DayTabFragment;

/**
 * Abstract injector type for DayTabFragment; it declares no members of its own.
 */
public abstract class DayTabFragmentInjector extends m.b.a.a_2<DayTabFragment> {
}
