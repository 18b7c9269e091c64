package app.di.providers;

import com.moczul.ok2curl.CurlInterceptor;

public final class CurlInterceptorProvider implements n.a.a {
    public final RetrofitModule module;

    public CurlInterceptorProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        // A new interceptor is built on each call. Its logger is NoOpLogger, which drops every
        // message.
        CurlInterceptor provideCurlInterceptor = new CurlInterceptor(NoOpLogger.INSTANCE);
        l.x.v.V(provideCurlInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideCurlInterceptor;
    }
}
