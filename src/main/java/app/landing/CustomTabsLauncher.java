package app.landing;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.CustomTabManager;
import net.openid.appauth.internal.Logger;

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
        authService.checkNotDisposed();
        CustomTabManager tabManager = authService.mCustomTabManager;
        if (tabManager == null) {
            throw null;
        }
        try {
            // Waits at most one second for the browser service to bind. After a timeout the client
            // may still be null, and the session is then skipped.
            tabManager.mClientLatch.await(1L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.getInstance().log(4, null, "Interrupted while waiting for browser connection", new Object[0]);
            // On interrupt the latch is released, so other threads waiting on it do not block.
            tabManager.mClientLatch.countDown();
        }
        CustomTabsClient customTabsClient = tabManager.mClient.get();
        CustomTabsSession customTabsSession;
        // Without a client or session, no package is set and any browser may handle the intent.
        if (customTabsClient != null) {
            customTabsSession = customTabsClient.newSession(null);
            if (customTabsSession != null) {
                Preconditions.checkArgument(true, "startIndex must be positive");
                List<Bundle> emptyList = Collections.emptyList();
                Uri uri = uriArr[0];
                try {
                    customTabsSession.mService.mayLaunchUrl(customTabsSession.mCallback, uri, null, emptyList);
                } catch (RemoteException e) {
                    // pre-loading the page is only a hint, the flow goes on without it
                }
            } else {
                Logger.warn("Failed to create custom tabs session through custom tabs client");
                customTabsSession = null;
            }
        } else {
            customTabsSession = null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        if (customTabsSession != null) {
            intent.setPackage(customTabsSession.mComponentName.getPackageName());
        }
        Bundle bundle = new Bundle();
        IBinder binder = null;
        if (customTabsSession != null) {
            binder = customTabsSession.mCallback.asBinder();
        }
        // The session extra is always present, with a null binder when there is no session. The
        // presence of this extra is what marks the intent as a custom tab.
        bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
        intent.putExtras(bundle);
        // Context.getColor needs API 23. ContextCompat covers older versions.
        if (Build.VERSION.SDK_INT >= 23) {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", this.activity.getColor(R.color.themeDefaultColor));
        } else {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this.activity, R.color.themeDefaultColor));
        }
        AtomicReference<CustomTabsIntent> authIntentRef = this.activity.authIntentRef;
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Set before the countdown, so a thread released by startupLatch finds the intent already
        // stored.
        authIntentRef.set(new CustomTabsIntent(intent, null));
        this.activity.startupLatch.countDown();
    }
}
