package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment;

/**
 * Abstract injector type for CaltaviaFragment; it declares no members of its own.
 */
public abstract class CaltaviaFragmentInjector extends m.b.a.a_2<CaltaviaFragment> {
}
