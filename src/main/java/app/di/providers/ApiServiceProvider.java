package app.di.providers;

import app.data.remote.api.SolarLogsApi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Builds the SolarLogsApi proxy on the Retrofit instance supplied by retrofitProvider.
 */
public final class ApiServiceProvider implements n.a.a {
    public final RetrofitModule module;

    public final n.a.a<s.e0> retrofitProvider;

    public ApiServiceProvider(RetrofitModule retrofitModule, n.a.a<s.e0> retrofitProvider) {
        this.module = retrofitModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        s.e0 retrofit = this.retrofitProvider.get();
        // The Retrofit provider has already run by now, so it is called even when the module is
        // null.
        if (retrofitModule == null) {
            throw null;
        }
        f.x.c.j_2.e(retrofit, "retrofit");
        // Validates the service interface and creates its proxy on the Retrofit instance
        if (!SolarLogsApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (SolarLogsApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When retrofit.f is set, each non-static method that passes the platform check goes
        // through retrofit.b here, at creation time.
        if (retrofit.f) {
            s.z platform = s.z.a;
            for (Method method : SolarLogsApi.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // A single proxy serves every interface method, and all calls go through the s.d0 handler.
        Object proxy = Proxy.newProxyInstance(SolarLogsApi.class.getClassLoader(), new Class[]{SolarLogsApi.class},
                new s.d0(retrofit, SolarLogsApi.class));
        f.x.c.j_2.d(proxy, "retrofit.create(HomeEnergyService::class.java)");
        SolarLogsApi provideApiService = (SolarLogsApi) proxy;
        l.x.v.V(provideApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiService;
    }
}
