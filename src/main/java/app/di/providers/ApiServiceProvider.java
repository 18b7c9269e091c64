/*
 * Supplies the SolarLogsApi client: each get() pulls a Retrofit instance from the injected
 * provider and returns the proxy Retrofit builds for that interface. The Retrofit instance is
 * fetched before the module null check, so its provider runs even when the module is missing. A
 * null module then makes get() throw NullPointerException.
 */
package app.di.providers;

import app.data.remote.api.SolarLogsApi;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ApiServiceProvider implements javax.inject.Provider {
    public final RetrofitModule module;

    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(RetrofitModule retrofitModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = retrofitModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        if (retrofitModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Validates the service interface and creates its proxy on the Retrofit instance
        Object proxy = retrofit.create(SolarLogsApi.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(HomeEnergyService::class.java)");
        SolarLogsApi provideApiService = (SolarLogsApi) proxy;
        // This is Dagger's guard: a null proxy ends in a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(provideApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiService;
    }
}
