package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import l.p.l_2;
import l.p.r_2;
import l.p.s_2;

// Delivers each value set only once, to a single observer
public final class SingleLiveEvent<T> extends r_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(l_2 owner, s_2<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (e()) {
            Object[] objArr = new Object[0];
            t.a.a.d.f("Multiple observers registered but only one will be notified of changes.", objArr);
        }
        // The wrapper passes a value on only while pending is set, and clears it on delivery.
        super.f(owner, new s_2<T>() {
            @Override
            public final void c(T value) {
                if (pending.compareAndSet(true, false)) {
                    observer.c(value);
                }
            }
        });
    }

    @Override
    public void j(T value) {
        // Set before super.j so the wrapper sees pending when the value arrives.
        this.pending.set(true);
        super.j(value);
    }
}
