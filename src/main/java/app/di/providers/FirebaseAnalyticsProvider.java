package app.di.providers;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider implements n.a.a {

    public final FirebaseModule module;

    public FirebaseAnalyticsProvider(FirebaseModule firebaseModule) {
        this.module = firebaseModule;
    }

    @Override
    public Object get() {
        // The module holds no state and is only checked for null before the analytics instance is
        // obtained.
        if (this.module == null) {
            throw null;
        }
        FirebaseAnalytics provideFirebaseAnalytics = g.e.b.j.b.a.a(g.e.b.t.a.a);
        l.x.v.V(provideFirebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseAnalytics;
    }
}
