package app.di.providers;

import app.scene.common.web.WebViewFragment;

/**
 * Abstract subcomponent type for WebViewFragment, declaring no members of its own.
 */
public abstract class ScreenSubcomponent extends m.b.a.a_2<WebViewFragment> {
}
