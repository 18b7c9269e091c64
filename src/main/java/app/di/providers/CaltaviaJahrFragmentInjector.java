package app.di.providers;

import screens.autarkie.jahr.AutarkieJahrFragment;

/**
 * Abstract injector type for AutarkieJahrFragment; it declares no members of its own.
 */
public abstract class CaltaviaJahrFragmentInjector extends m.b.a.a_2<AutarkieJahrFragment> {
}
