/*
 * Hands the application instance to the graph unchanged: get() reads it from the injected
 * BaseApplication provider, requires the module to be non-null, and returns the same object after
 * two null checks.
 */
package app.di.providers;

import app.injection.BaseApplication;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements javax.inject.Provider {
    public final ApplicationModule module;
    public final javax.inject.Provider<BaseApplication> applicationProvider;

    public ApplicationProvider(ApplicationModule applicationModule, javax.inject.Provider<BaseApplication> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        BaseApplication application = this.applicationProvider.get();
        // The application is fetched before this check, so the provider still runs first when the
        // module is null.
        if (applicationModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
