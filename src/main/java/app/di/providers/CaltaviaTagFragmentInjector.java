package app.di.providers;

import screens.autarkie.tag.AutarkieTagFragment;

/**
 * Abstract injector type for AutarkieTagFragment; it declares no members of its own.
 */
public abstract class CaltaviaTagFragmentInjector extends m.b.a.a_2<AutarkieTagFragment> {
}
