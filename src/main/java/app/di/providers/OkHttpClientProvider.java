package app.di.providers;

import android.content.Context;

import app.core.ContextHolder;
import app.net.retry.ConnectivityInterceptor;
import app.net.retry.RetryInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Builds a new HTTP client on each get(), with fixed timeouts, five interceptors and the provided
 * cache.
 */
public final class OkHttpClientProvider implements n.a.a {

    public final RetrofitModule module;
    public final n.a.a<Context> contextProvider;
    public final n.a.a<p.i> cacheProvider;
    public final n.a.a<p.q0.a> loggingInterceptorProvider;
    public final n.a.a<g.f.a.b> curlInterceptorProvider;
    public final n.a.a<g.h.a.g0> moshiProvider;


    public OkHttpClientProvider(RetrofitModule retrofitModule,
                                                 n.a.a<Context> context,
                                                 n.a.a<p.i> cache,
                                                 n.a.a<p.q0.a> loggingInterceptor,
                                                 n.a.a<g.f.a.b> curlInterceptor,
                                                 n.a.a<g.h.a.g0> moshi) {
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
        p.i cache = this.cacheProvider.get();
        p.q0.a loggingInterceptor = this.loggingInterceptorProvider.get();
        g.f.a.b curlInterceptor = this.curlInterceptorProvider.get();
        g.h.a.g0 moshi = this.moshiProvider.get();
        // All five dependencies are fetched before this check, so their providers run even when
        // the module is null.
        if (retrofitModule == null) {
            throw null;
        }
        f.x.c.j_2.e(context, "context");
        f.x.c.j_2.e(cache, "cache");
        f.x.c.j_2.e(loggingInterceptor, "loggingInterceptor");
        f.x.c.j_2.e(curlInterceptor, "curlInterceptor");
        f.x.c.j_2.e(moshi, "moshi");
        p.d0.b httpClient = new p.d0.b();
        // Both timeouts are 120 seconds, set through the same helper with the name "timeout".
        httpClient.v_2 = p.p0.e.b("timeout", 120L, TimeUnit.SECONDS);
        httpClient.w = p.p0.e.b("timeout", 120L, TimeUnit.SECONDS);
        // The interceptors are added in this order, with RetryInterceptor last.
        // ConnectivityInterceptor is the only one that receives moshi.
        httpClient.a(new g.c.a.a.a(context, null, null, null, 14));
        httpClient.a(loggingInterceptor);
        httpClient.a(curlInterceptor);
        httpClient.a(new ConnectivityInterceptor(new ContextHolder(context), moshi));
        httpClient.a(new RetryInterceptor());
        // The same provided cache is attached to each client built here.
        httpClient.i = cache;
        httpClient.j = null;
        p.d0 provideHttpClient = new p.d0(httpClient);
        f.x.c.j_2.d(provideHttpClient, "httpClient.build()");
        l.x.v.V(provideHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideHttpClient;
    }
}
