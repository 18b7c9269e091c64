/*
 * Abstract injector builder for LandingActivity that adds nothing to AndroidInjector.Builder.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

public abstract class LandingActivitySubcomponent extends AndroidInjector.Builder<LandingActivity> {
}
