/*
 * Builds a fresh ok2curl CurlInterceptor on each get(), wired to NoOpLogger so generated curl
 * commands go nowhere. A null module throws NullPointerException first.
 */
package app.di.providers;

import com.moczul.ok2curl.CurlInterceptor;
import dagger.internal.Preconditions;

public final class CurlInterceptorProvider implements javax.inject.Provider {
    public final RetrofitModule module;

    public CurlInterceptorProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        // The one shared NoOpLogger instance backs every interceptor built here.
        CurlInterceptor provideCurlInterceptor = new CurlInterceptor(NoOpLogger.INSTANCE);
        Preconditions.checkNotNull(provideCurlInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideCurlInterceptor;
    }
}
