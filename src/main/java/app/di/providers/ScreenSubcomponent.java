package app.di.providers;

import app.live.warme.scene.LiveWarmeFragment;

/**
 * Abstract subcomponent type for LiveWarmeFragment, declaring no members of its own.
 */
public abstract class ScreenSubcomponent extends m.b.a.a_2<LiveWarmeFragment> {
}
