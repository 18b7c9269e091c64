/*
 * Creates a new HttpLoggingInterceptor on each get() for the OkHttp client chain, and requires a
 * non-null module.
 */
package app.di.providers;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class LoggingInterceptorProvider implements javax.inject.Provider {
    public final RetrofitModule module;

    public LoggingInterceptorProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        HttpLoggingInterceptor provideLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes requests through without logging anything, though
        // it still sits in the chain.
        provideLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Preconditions.checkNotNull(provideLoggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideLoggingInterceptor;
    }
}
