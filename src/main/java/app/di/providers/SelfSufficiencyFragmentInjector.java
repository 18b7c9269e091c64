/*
 * Abstract AndroidInjector builder for SelfSufficiencyFragment; it declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.caltavia.monat.load.SelfSufficiencyFragment;

public abstract class SelfSufficiencyFragmentInjector extends AndroidInjector.Builder<SelfSufficiencyFragment> {
}
