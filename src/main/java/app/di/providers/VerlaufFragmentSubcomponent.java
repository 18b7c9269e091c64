package app.di.providers;

import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;

/**
 * Abstract subcomponent type for VerlaufFragment, declaring no members of its own.
 */
public abstract class VerlaufFragmentSubcomponent extends m.b.a.a_2<VerlaufFragment> {
}
