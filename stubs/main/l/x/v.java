// The library members of the shrunk holder l.x.v that the app's files call (dagger's Preconditions, kotlin's lazy),
// each handing on to the library; the project's own helpers of that holder keep their project names.
package l.x;

import dagger.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class v {
    private v() {
    }

    public static <T> T V(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> void K(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> Lazy<T> D3(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
