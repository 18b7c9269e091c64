package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

/**
 * Abstract subcomponent type for MainActivity, declaring no members of its own.
 */
public abstract class MainActivitySubcomponent extends m.b.a.a_2<MainActivity> {
}
