/*
 * Builds an AnalyticsTracker on each get() from a freshly fetched analytics instance and
 * preferences object, after checking that the module and both values are non-null. The module is
 * only checked, never called, and nothing is cached, so every call returns a new tracker.
 */
package app.di.providers;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

/**
 * Supplies an AnalyticsTracker built from the analytics instance and ksPrefs.
 */
public final class AnalyticsTrackerProvider implements javax.inject.Provider {
    public final FirebaseModule module;
    public final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;
    public final javax.inject.Provider<app.prefs.Preferences> ksPrefsProvider;

    public AnalyticsTrackerProvider(FirebaseModule firebaseModule, javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
                               javax.inject.Provider<app.prefs.Preferences> ksPrefsProvider) {
        this.module = firebaseModule;
        this.analyticsProvider = analyticsProvider;
        this.ksPrefsProvider = ksPrefsProvider;
    }

    @Override
    public Object get() {
        FirebaseModule firebaseModule = this.module;
        // Both dependencies are fetched before the module null check, so their providers run even
        // when that check fails.
        FirebaseAnalytics analytics = this.analyticsProvider.get();
        app.prefs.Preferences ksPrefs = this.ksPrefsProvider.get();
        if (firebaseModule == null) {
            // throw null raises a NullPointerException, so a missing module fails with no message.
            throw null;
        }
        // Each check names the failing parameter, so a null from either provider fails here before
        // the tracker is constructed.
        Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(ksPrefs, "ksPrefs");
        AnalyticsTracker provideAnalyticsTracker = new AnalyticsTracker(analytics, ksPrefs);
        // A value produced by new is never null, so this check always passes here.
        Preconditions.checkNotNull(provideAnalyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideAnalyticsTracker;
    }
}
