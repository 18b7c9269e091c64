package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment;

/**
 * Abstract injector type for FenbezoFragment; it declares no members of its own.
 */
public abstract class FenbezoFragmentInjector extends AndroidInjector.Builder<FenbezoFragment> {
}
