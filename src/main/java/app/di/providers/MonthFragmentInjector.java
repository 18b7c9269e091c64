package app.di.providers;

import app.energy.tabs.month.MonthFragment;

/**
 * Abstract injector type for MonthFragment; it declares no members of its own.
 */
public abstract class MonthFragmentInjector extends m.b.a.a_2<MonthFragment> {
}
