package app.landing;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

import timber.log.Timber;

/**
 * Builds the Custom Tabs intent for the pending auth request, stores it in authIntentRef and
 * releases startupLatch. It can block for up to one second while waiting for the browser.
 */
public final class CustomTabsLauncher implements Runnable {
    public final LandingActivity activity;

    public CustomTabsLauncher(LandingActivity landingActivity) {
        this.activity = landingActivity;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        Timber.d("Warming up browser instance for auth request", objArr);
        AuthorizationService authService = this.activity.getAuthService();
        Uri[] uriArr = new Uri[1];
        AuthorizationRequest authorizationRequest = this.activity.pendingRequest.get();
        // With no pending request, the URI stays null and is still passed to mayLaunchUrl.
        uriArr[0] = authorizationRequest != null ? authorizationRequest.toUri() : null;
        // Throws if the authorization service has already been disposed.
        // Waits at most one second for the browser service to bind. After a timeout the client
        // may still be null, and the session is then skipped.
        // Without a client or session, no package is set and any browser may handle the intent.
        // The session extra is always present, with a null binder when there is no session. The
        // presence of this extra is what marks the intent as a custom tab.
        // Context.getColor needs API 23. ContextCompat covers older versions.
        CustomTabsIntent customTabsIntent = authService.createCustomTabsIntentBuilder(uriArr)
                .setToolbarColor(ContextCompat.getColor(this.activity, R.color.themeDefaultColor)).build();
        AtomicReference<CustomTabsIntent> authIntentRef = this.activity.authIntentRef;
        // Set before the countdown, so a thread released by startupLatch finds the intent already
        // stored.
        authIntentRef.set(customTabsIntent);
        this.activity.startupLatch.countDown();
    }
}
