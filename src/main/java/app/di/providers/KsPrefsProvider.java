package app.di.providers;

import android.app.Application;
import android.content.Context;

import f.x.c.j_2;
import app.prefs.Preferences;

import l.x.v;

/**
 * Every call builds a new preferences object from the application context; nothing is cached here.
 */
public final class KsPrefsProvider implements n.a.a {
    public final ProvidersModule module;
    public final n.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        ProvidersModule providersModule = this.module;
        Application application = this.applicationProvider.get();
        if (providersModule == null) {
            throw null;
        }
        j_2.e(application, "application");
        Object companion = Preferences.COMPANION;
        Context applicationContext = application.getApplicationContext();
        j_2.d(applicationContext, "application.applicationContext");
        KeystoreConfigurer configurer = KeystoreConfigurer.INSTANCE;
        // KeystoreConfigurer.INSTANCE supplies the key alias, rotation and write mode settings for
        // this object.
        Preferences preferences = new Preferences(applicationContext, null, configurer, 2);
        v.V(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public KsPrefsProvider(ProvidersModule providersModule, n.a.a<Application> applicationProvider) {
        this.module = providersModule;
        this.applicationProvider = applicationProvider;
    }
}
