package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

/**
 * Abstract subcomponent type for SplashActivity, declaring no members of its own.
 */
public abstract class SplashActivitySubcomponent extends m.b.a.a_2<SplashActivity> {

}
