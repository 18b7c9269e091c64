package app.di.providers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class RetrofitProvider implements n.a.a {

    public final RetrofitModule module;

    public final n.a.a<p.d0> clientProvider;

    public final n.a.a<g.h.a.g0> moshiProvider;

    public RetrofitProvider(RetrofitModule retrofitModule,
                               n.a.a<p.d0> provider,
                               n.a.a<g.h.a.g0> moshi) {
        this.module = retrofitModule;
        this.clientProvider = provider;
        this.moshiProvider = moshi;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        // The client provider is wrapped rather than called, so HttpCallFactory obtains the client
        // on each call and not while Retrofit is being built.
        m.a client = m.c.a.a(this.clientProvider);
        g.h.a.g0 moshi = this.moshiProvider.get();
        if (retrofitModule == null) {
            throw null;
        }
        f.x.c.j_2.e(client, "client");
        f.x.c.j_2.e(moshi, "moshi");
        s.z platform = s.z.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The base URL string is null-checked, parsed, and then checked again after parsing.
        s.i0.b("https://api.example/api/v1/", "baseUrl == null");
        p.z.a urlBuilder = new p.z.a();
        urlBuilder.d(null, "https://api.example/api/v1/");
        p.z baseUrl = urlBuilder.a();
        s.i0.b(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // The last path segment must be empty, meaning the URL ends in "/". For example, "/a/b/"
        // gives ["a","b",""] and passes, while "/a/b" gives ["a","b"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        s.j0.a.a moshiConverterFactory = new s.j0.a.a(moshi, true, false, false);
        s.i0.b(moshiConverterFactory, "factory == null");
        converterFactories.add(moshiConverterFactory);
        HttpCallFactory callFactory = new HttpCallFactory(client);
        s.i0.b(callFactory, "factory == null");
        Executor executor = platform.b();
        // No call adapters are added here, so only the platform defaults for the executor are
        // used.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(executor));
        // This only sizes the list. With one added converter, converterCount is 2, counting the
        // added one plus s.a.
        int converterCount = converterFactories.size() + 1;
        int capacity = platform.d() + converterCount;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        // Built-in converters first, then the added ones, then the platform defaults
        allConverterFactories.add(new s.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        // Both lists are made read-only before s.e0 receives them.
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);
        s.e0 provideRetrofit = new s.e0(callFactory, baseUrl, converters, adapters, executor, false);
        f.x.c.j_2.d(provideRetrofit, "Retrofit.Builder()\n     \u2026t) }\n            .build()");
        l.x.v.V(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }
}
