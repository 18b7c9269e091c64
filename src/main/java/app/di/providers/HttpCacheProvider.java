/*
 * Supplies the OkHttp response cache: get() resolves the context, then, under a class-wide lock,
 * reuses the static cache unless none exists or it points at another directory.
 */
package app.di.providers;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

import okhttp3.Cache;

/**
 * Builds one cache object per cache directory, shared by every call; the 10485760 limit is
 * 10 × 1024 × 1024 bytes.
 */
public final class HttpCacheProvider implements javax.inject.Provider {
    /**
     * Static, so every provider instance sees the same object; it is only written inside the lock.
     */
    public static Cache cache;
    public final RetrofitModule module;
    public final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        Context context = this.contextProvider.get();
        // A null module throws NullPointerException; the module takes no other part in building
        // the cache.
        if (retrofitModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // 10 MiB cache in the "http" folder of the cache directory
        File directory = new File(context.getCacheDir(), "http");
        synchronized (HttpCacheProvider.class) {
            // For example, two calls with the same cache dir return one object, and if
            // getCacheDir() changes, the newer directory replaces the stored cache.
            if (cache == null || !cache.directory().equals(directory)) {
                cache = new Cache(directory, 10485760L);
            }
        }
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

    public HttpCacheProvider(RetrofitModule retrofitModule, javax.inject.Provider<Context> contextProvider) {
        this.module = retrofitModule;
        this.contextProvider = contextProvider;
    }
}
