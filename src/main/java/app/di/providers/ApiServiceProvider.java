package app.di.providers;

import app.data.remote.api.SolarLogsApi;

import retrofit2.Retrofit;

/**
 * Builds the SolarLogsApi proxy on the Retrofit instance supplied by retrofitProvider.
 */
public final class ApiServiceProvider implements n.a.a {
    public final RetrofitModule module;

    public final n.a.a<Retrofit> retrofitProvider;

    public ApiServiceProvider(RetrofitModule retrofitModule, n.a.a<Retrofit> retrofitProvider) {
        this.module = retrofitModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // The Retrofit provider has already run by now, so it is called even when the module is
        // null.
        if (retrofitModule == null) {
            throw null;
        }
        f.x.c.j_2.e(retrofit, "retrofit");
        // Validates the service interface and creates its proxy on the Retrofit instance
        Object proxy = retrofit.create(SolarLogsApi.class);
        f.x.c.j_2.d(proxy, "retrofit.create(HomeEnergyService::class.java)");
        SolarLogsApi provideApiService = (SolarLogsApi) proxy;
        l.x.v.V(provideApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiService;
    }
}
