/*
 * Returns the FirebaseAnalytics instance obtained through the Firebase KTX extension, after
 * checking that the module is non-null. Nothing is constructed here; the object comes from the
 * Firebase library, and Dagger's check rejects a null result with NullPointerException.
 */
package app.di.providers;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsProvider implements javax.inject.Provider {

    public final FirebaseModule module;

    public FirebaseAnalyticsProvider(FirebaseModule firebaseModule) {
        this.module = firebaseModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        FirebaseAnalytics provideFirebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Preconditions.checkNotNull(provideFirebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseAnalytics;
    }
}
