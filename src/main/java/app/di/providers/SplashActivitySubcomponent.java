/*
 * Abstract injector builder for SplashActivity that declares no members of its own.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

public abstract class SplashActivitySubcomponent extends AndroidInjector.Builder<SplashActivity> {

}
