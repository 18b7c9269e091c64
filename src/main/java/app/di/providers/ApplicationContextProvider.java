package app.di.providers;

import android.content.Context;

import app.injection.BaseApplication;

import f.x.c.j_2;

import l.x.v;

/**
 * Supplies the application's own context, taken from the injected application, rather than the
 * application object itself.
 */
public final class ApplicationContextProvider implements n.a.a {
    public final ApplicationModule module;
    public final n.a.a<BaseApplication> applicationProvider;

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        BaseApplication application = this.applicationProvider.get();
        // A null module ends in NullPointerException, even though the module is not otherwise
        // used.
        if (applicationModule == null) {
            throw null;
        }
        j_2.e(application, "application");
        Context applicationContext = application.getApplicationContext();
        j_2.d(applicationContext, "application.applicationContext");
        v.V(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    public ApplicationContextProvider(ApplicationModule applicationModule, n.a.a<BaseApplication> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }
}
