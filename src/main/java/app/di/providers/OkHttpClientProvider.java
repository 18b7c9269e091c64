/*
 * Assembles the OkHttp client that carries API traffic. get() pulls the context, the cache, the
 * logging and curl interceptors and Moshi from their providers, then sets timeouts, five
 * interceptors and the cache on a new builder. Each call builds a separate client. Moshi is used
 * only to build ConnectivityInterceptor, and the context feeds both PassThroughInterceptor and
 * ContextHolder.
 */
package app.di.providers;

import android.content.Context;


import app.core.ContextHolder;
import app.net.intercept.PassThroughInterceptor;
import app.net.retry.ConnectivityInterceptor;
import app.net.retry.RetryInterceptor;

import java.util.concurrent.TimeUnit;

import com.moczul.ok2curl.CurlInterceptor;
import com.squareup.moshi.Moshi;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements javax.inject.Provider {

    public final RetrofitModule module;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Cache> cacheProvider;
    public final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final javax.inject.Provider<CurlInterceptor> curlInterceptorProvider;
    public final javax.inject.Provider<Moshi> moshiProvider;


    public OkHttpClientProvider(RetrofitModule retrofitModule,
                                                 javax.inject.Provider<Context> context,
                                                 javax.inject.Provider<Cache> cache,
                                                 javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor,
                                                 javax.inject.Provider<CurlInterceptor> curlInterceptor,
                                                 javax.inject.Provider<Moshi> moshi) {
        this.module = retrofitModule;
        this.contextProvider = context;
        this.cacheProvider = cache;
        this.loggingInterceptorProvider = loggingInterceptor;
        this.curlInterceptorProvider = curlInterceptor;
        this.moshiProvider = moshi;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        Context context = this.contextProvider.get();
        Cache cache = this.cacheProvider.get();
        HttpLoggingInterceptor loggingInterceptor = this.loggingInterceptorProvider.get();
        CurlInterceptor curlInterceptor = this.curlInterceptorProvider.get();
        Moshi moshi = this.moshiProvider.get();
        // All five dependencies are requested before this check, so their providers run even if
        // the module is null; get() then throws NullPointerException.
        if (retrofitModule == null) {
            throw null;
        }
        // Each check throws NullPointerException naming the parameter if its provider returned
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(curlInterceptor, "curlInterceptor");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both timeouts are 120 seconds.
        httpClient.connectTimeout(120L, TimeUnit.SECONDS);
        httpClient.readTimeout(120L, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added. A request passes
        // PassThroughInterceptor, then logging, curl, ConnectivityInterceptor and RetryInterceptor
        // before the network, and the response comes back in reverse order, so reordering these
        // lines changes what each interceptor sees.
        httpClient.addInterceptor(new PassThroughInterceptor(context, null, null, null, 14));
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.addInterceptor(curlInterceptor);
        httpClient.addInterceptor(new ConnectivityInterceptor(new ContextHolder(context), moshi));
        httpClient.addInterceptor(new RetryInterceptor());
        // The injected cache stores HTTP responses for this client; without a cache set, OkHttp
        // caches nothing.
        httpClient.cache(cache);
        OkHttpClient provideHttpClient = httpClient.build();
        Intrinsics.checkNotNullExpressionValue(provideHttpClient, "httpClient.build()");
        Preconditions.checkNotNull(provideHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideHttpClient;
    }
}
