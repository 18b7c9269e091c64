package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment;

/**
 * Abstract injector type for FenbezoFragment; it declares no members of its own.
 */
public abstract class FenbezoFragmentInjector extends m.b.a.a_2<FenbezoFragment> {
}
