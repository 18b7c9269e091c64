/*
 * Provider that hands out the application context: each get() obtains the BaseApplication from its
 * provider and returns getApplicationContext(), failing rather than returning null.
 */
package app.di.providers;

import android.content.Context;

import app.injection.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class ApplicationContextProvider implements javax.inject.Provider {
    public final ApplicationModule module;
    public final javax.inject.Provider<BaseApplication> applicationProvider;

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        BaseApplication application = this.applicationProvider.get();
        // The application is fetched before this check. A null module throws NullPointerException
        // through throw null, even though the module is not used afterwards.
        if (applicationModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        // Rejects a null context with the standard @Provides message.
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    public ApplicationContextProvider(ApplicationModule applicationModule, javax.inject.Provider<BaseApplication> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }
}
