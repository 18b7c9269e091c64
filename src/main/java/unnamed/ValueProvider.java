/*
 * A zero-argument function object that returns its stored target, cast to i0, as its c0 result.
 * Ids 0 and 1 behave identically, and any other id throws when invoked.
 */
package unnamed;

import f.a.a.a.v0.b.c0;
import f.a.a.a.v0.b.i0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0<c0> {
    public final int id;
    public final Object target;

    public ValueProvider(int id, Object target) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final c0 invoke() {
        switch (this.id) {
            case 0:
                // The cast fails with ClassCastException if the target passed to the constructor
                // is not an i0.
                return (i0) this.target;
            case 1:
                return (i0) this.target;
            default:
                throw null;
        }
    }
}
