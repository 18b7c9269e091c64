package app.di.providers;

import com.pelvanix.bkwhomeenergy.internal.util.DateAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Builds a Moshi instance: a first factory, then one adapter made from DateAdapter's annotated
 * methods.
 */
public final class MoshiProvider implements n.a.a {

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
        f.x.c.j_2.d(provideMoshi, "Moshi.Builder()\n        \u2026ORY)\n            .build()");
        l.x.v.V(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
