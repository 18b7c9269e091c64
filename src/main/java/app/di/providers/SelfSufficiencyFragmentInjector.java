package app.di.providers;

import app.caltavia.monat.load.SelfSufficiencyFragment;

/**
 * Abstract injector type for SelfSufficiencyFragment; it declares no members of its own.
 */
public abstract class SelfSufficiencyFragmentInjector extends m.b.a.a_2<SelfSufficiencyFragment> {
}
