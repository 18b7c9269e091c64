package app.di.providers;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements n.a.a {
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
        // Level NONE keeps the interceptor but has it log nothing. Each get() returns a new
        // instance.
        provideLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        l.x.v.V(provideLoggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideLoggingInterceptor;
    }
}
