/*
 * Reports analytics to Firebase: trackScreen and trackEvent each call setUserProperties first,
 * which reads the stored user id from ksPrefs and sets it, along with a MODE property, before
 * logging. As a result, every logged event carries the user state of that moment, and a later
 * store or clear of the id shows up on the next event.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;
    public final app.prefs.Preferences ksPrefs;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics, app.prefs.Preferences ksPrefs) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(ksPrefs, "ksPrefs");
        this.firebaseAnalytics = firebaseAnalytics;
        this.ksPrefs = ksPrefs;
    }

    // Sets the user id and the "MODE" property; without a stored user the app counts as demo
    public final void setUserProperties() {
        String userId = null;
        try {
            // Any exception while reading the id is swallowed and leaves userId null, so a failing
            // store is tracked the same way as a missing user.
            userId = (String) this.ksPrefs.storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class));
        } catch (Exception ignored) {
        }
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        String demo = "demo";
        String trackedUserId = userId != null ? userId : "demo";
        analytics.setUserId(trackedUserId);
        String mode = userId != null ? "live" : demo;
        this.firebaseAnalytics.setUserProperty("MODE", mode);
    }

    public final void trackScreen(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        setUserProperties();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        analytics.logEvent("screen_view", bundle);
    }

    public final void trackEvent(String event, boolean success) {
        Intrinsics.checkNotNullParameter(event, "event");
        setUserProperties();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        Bundle bundle = new Bundle();
        // The flag is sent as a long: 1 for true and 0 for false.
        bundle.putLong("success", success ? 1 : 0);
        analytics.logEvent(event, bundle);
    }
}
