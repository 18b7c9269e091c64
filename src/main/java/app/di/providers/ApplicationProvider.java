package app.di.providers;

import app.injection.BaseApplication;

public final class ApplicationProvider implements n.a.a {
    public final ApplicationModule module;
    public final n.a.a<BaseApplication> applicationProvider;

    public ApplicationProvider(ApplicationModule applicationModule, n.a.a<BaseApplication> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        BaseApplication application = this.applicationProvider.get();
        if (applicationModule == null) {
            throw null;
        }
        // Returns the injected application itself; the module adds nothing and is only checked for
        // null.
        f.x.c.j_2.e(application, "application");
        l.x.v.V(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
