package app.di.providers;

import com.pelvanix.bkwhomeenergy.internal.util.DateAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

/**
 * Builds a Moshi instance: a first factory, then one adapter made from DateAdapter's annotated
 * methods.
 */
public final class MoshiProvider implements javax.inject.Provider {

    public final RetrofitModule module;

    public MoshiProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        Moshi.Builder builder = new Moshi.Builder();
        // Factories are tried in the order added, so this one takes precedence over the
        // DateAdapter bindings.
        builder.add(new KotlinJsonAdapterFactory());
        builder.add(new DateAdapter());
        Moshi provideMoshi = builder.build();
        Intrinsics.checkNotNullExpressionValue(provideMoshi, "Moshi.Builder()\n        \u2026ORY)\n            .build()");
        Preconditions.checkNotNull(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
