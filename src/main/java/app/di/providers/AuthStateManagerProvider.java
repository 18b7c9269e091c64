/*
 * Supplies an AuthStateManager obtained through AuthStateManager.getInstance, using the
 * Application pulled from its provider on each get(). The module is only null-checked, and the
 * result must be non-null or get() throws.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

import app.security.AuthStateManager;

/**
 * Returns one shared AuthStateManager while it stays reachable; once it has been collected, the
 * next call creates and registers a fresh one.
 */
public final class AuthStateManagerProvider implements javax.inject.Provider {
    public final ProvidersModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        ProvidersModule providersModule = this.module;
        // The application is fetched before the module check, so that provider runs even when the
        // check fails.
        Application application = this.applicationProvider.get();
        // A null module ends in NullPointerException before any instance is looked up.
        if (providersModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        AuthStateManager authStateManager = AuthStateManager.getInstance(application);
        // A null from getInstance ends in NullPointerException carrying the @Provides message
        // instead of reaching the caller.
        Preconditions.checkNotNull(authStateManager, "Cannot return null from a non-@Nullable @Provides method");
        return authStateManager;
    }

    public AuthStateManagerProvider(ProvidersModule providersModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = providersModule;
        this.applicationProvider = applicationProvider;
    }
}
