/*
 * Provides the app's Preferences store: each get() takes the Application from its provider, uses
 * its application context, and constructs a new Preferences with KeystoreConfigurer.INSTANCE as
 * the configuration function.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.Preferences;

import dagger.internal.Preconditions;

public final class KsPrefsProvider implements javax.inject.Provider {
    public final ProvidersModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        ProvidersModule providersModule = this.module;
        Application application = this.applicationProvider.get();
        // A null module throws NullPointerException after the application has been fetched.
        if (providersModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        KeystoreConfigurer configurer = KeystoreConfigurer.INSTANCE;
        // Nothing is cached here, so every get() call builds a separate Preferences; sharing one
        // needs caching outside this class.
        Preferences preferences = new Preferences(applicationContext, null, configurer, 2);
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public KsPrefsProvider(ProvidersModule providersModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = providersModule;
        this.applicationProvider = applicationProvider;
    }
}
