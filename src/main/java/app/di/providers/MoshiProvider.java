package app.di.providers;

import com.pelvanix.bkwhomeenergy.internal.util.DateAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Builds a Moshi instance: a first factory, then one adapter made from DateAdapter's annotated
 * methods.
 */
public final class MoshiProvider implements n.a.a<Moshi> {

    public final RetrofitModule module;

    public MoshiProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Moshi get() {
        if (this.module == null) {
            throw null;
        }
        Moshi.Builder builder = new Moshi.Builder();
        // Factories are tried in the order added, so this one takes precedence over the
        // DateAdapter bindings.
        builder.add(new KotlinJsonAdapterFactory());
        builder.add(new DateAdapter());
        Moshi provideMoshi = builder.build();
        l.x.v.V(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
