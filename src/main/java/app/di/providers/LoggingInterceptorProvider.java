package app.di.providers;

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
        p.q0.a provideLoggingInterceptor = new p.q0.a();
        // Level NONE keeps the interceptor but has it log nothing. Each get() returns a new
        // instance.
        provideLoggingInterceptor.b_4 = p.q0.a.a_2.NONE;
        l.x.v.V(provideLoggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideLoggingInterceptor;
    }
}
