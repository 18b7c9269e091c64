package app.di.providers;

import android.app.Application;
import android.content.Context;

import f.x.c.j_2;

import l.x.v;

import app.security.AuthStateManager;

/**
 * Returns one shared AuthStateManager while it stays reachable; once it has been collected, the
 * next call creates and registers a fresh one.
 */
public final class FeatureHelperProvider implements n.a.a {
    public final ProvidersModule module;
    public final n.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        ProvidersModule providersModule = this.module;
        Application application = this.applicationProvider.get();
        // A null module ends in NullPointerException before any instance is looked up.
        if (providersModule == null) {
            throw null;
        }
        j_2.e(application, "application");
        AuthStateManager authStateManager = AuthStateManager.getInstance(application);
        v.V(authStateManager, "Cannot return null from a non-@Nullable @Provides method");
        return authStateManager;
    }

    public FeatureHelperProvider(ProvidersModule providersModule, n.a.a<Application> applicationProvider) {
        this.module = providersModule;
        this.applicationProvider = applicationProvider;
    }
}
