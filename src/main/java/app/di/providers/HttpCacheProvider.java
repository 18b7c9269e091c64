package app.di.providers;

import android.content.Context;

import java.io.File;

import f.x.c.j_2;

import l.x.v;

import p.i;

/**
 * Builds a new cache object on every call; the 10485760 limit is 10 × 1024 × 1024 bytes.
 */
public final class HttpCacheProvider implements n.a.a {
    public final RetrofitModule module;
    public final n.a.a<Context> contextProvider;

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        Context context = this.contextProvider.get();
        // A null module throws NullPointerException before the context is used.
        if (retrofitModule == null) {
            throw null;
        }
        j_2.e(context, "context");
        // 10 MiB cache in the "http" folder of the cache directory
        i cache = new i(new File(context.getCacheDir(), "http"), 10485760L);
        v.V(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

    public HttpCacheProvider(RetrofitModule retrofitModule, n.a.a<Context> contextProvider) {
        this.module = retrofitModule;
        this.contextProvider = contextProvider;
    }
}
