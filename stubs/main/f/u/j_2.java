// Kotlin's collection helper (kotlin.collections.CollectionsKt) under the shrunk name the app's files call.
package f.u;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
