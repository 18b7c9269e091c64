package app.di.providers;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.AnalyticsTracker;

/**
 * Supplies an AnalyticsTracker built from the analytics instance and ksPrefs.
 */
public final class PreferencesProvider implements n.a.a {
    public final FirebaseModule module;
    public final n.a.a<FirebaseAnalytics> analyticsProvider;
    public final n.a.a<app.prefs.Preferences> ksPrefsProvider;

    public PreferencesProvider(FirebaseModule firebaseModule, n.a.a<FirebaseAnalytics> analyticsProvider,
                               n.a.a<app.prefs.Preferences> ksPrefsProvider) {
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
            throw null;
        }
        f.x.c.j_2.e(analytics, "firebaseAnalytics");
        f.x.c.j_2.e(ksPrefs, "ksPrefs");
        AnalyticsTracker provideAnalyticsTracker = new AnalyticsTracker(analytics, ksPrefs);
        l.x.v.V(provideAnalyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideAnalyticsTracker;
    }
}
