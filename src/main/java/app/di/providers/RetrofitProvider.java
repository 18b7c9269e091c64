package app.di.providers;

import app.json.converter.JsonConverterFactory;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class RetrofitProvider implements javax.inject.Provider {

    /** The API base URL; runs against a local server set it before the first get(). */
    public static String baseUrl = "https://api.example/api/v1/";

    public final RetrofitModule module;

    public final javax.inject.Provider<OkHttpClient> clientProvider;

    public final javax.inject.Provider<Moshi> moshiProvider;

    public RetrofitProvider(RetrofitModule retrofitModule,
                               javax.inject.Provider<OkHttpClient> provider,
                               javax.inject.Provider<Moshi> moshi) {
        this.module = retrofitModule;
        this.clientProvider = provider;
        this.moshiProvider = moshi;
    }

    @Override
    public Object get() {
        RetrofitModule retrofitModule = this.module;
        // The client provider is wrapped rather than called, so HttpCallFactory obtains the client
        // on each call and not while Retrofit is being built.
        Lazy<OkHttpClient> client = DoubleCheck.lazy(this.clientProvider);
        Moshi moshi = this.moshiProvider.get();
        if (retrofitModule == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The base URL string is null-checked, parsed, and then checked again after parsing.
        // The last path segment must be empty, meaning the URL ends in "/".
        // No call adapters are added here, so only the platform defaults for the executor are
        // used.
        // Built-in converters first, then the added ones, then the platform defaults
        Retrofit provideRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new JsonConverterFactory(moshi, true, false, false))
                .callFactory(new HttpCallFactory(client))
                .build();
        Intrinsics.checkNotNullExpressionValue(provideRetrofit, "Retrofit.Builder()\n     \u2026t) }\n            .build()");
        Preconditions.checkNotNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }
}
