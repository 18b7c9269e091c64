package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

/**
 * Abstract subcomponent type for LandingActivity, declaring no members of its own.
 */
public abstract class LandingActivitySubcomponent extends m.b.a.a_2<LandingActivity> {
}
