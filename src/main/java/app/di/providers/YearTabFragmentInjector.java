package app.di.providers;

import app.fenbezo.jahr.YearTabFragment;

/**
 * Abstract injector type for YearTabFragment; it declares no members of its own.
 */
public abstract class YearTabFragmentInjector extends m.b.a.a_2<YearTabFragment> {
}
