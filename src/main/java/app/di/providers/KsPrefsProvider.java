package app.di.providers;

import android.app.Application;
import android.content.Context;

import app.prefs.Preferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every call builds a new preferences object from the application context; nothing is cached here.
 */
public final class KsPrefsProvider implements Provider<Preferences> {
    public final ProvidersModule module;
    public final Provider<Application> applicationProvider;

    @Override
    public Preferences get() {
        ProvidersModule providersModule = this.module;
        Application application = this.applicationProvider.get();
        if (providersModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        Object companion = Preferences.COMPANION;
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        KeystoreConfigurer configurer = KeystoreConfigurer.INSTANCE;
        // KeystoreConfigurer.INSTANCE supplies the key alias, rotation and write mode settings for
        // this object.
        Preferences preferences = new Preferences(applicationContext, null, configurer, 2);
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public KsPrefsProvider(ProvidersModule providersModule, Provider<Application> applicationProvider) {
        this.module = providersModule;
        this.applicationProvider = applicationProvider;
    }
}
