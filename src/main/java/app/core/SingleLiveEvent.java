/*
 * Extends MutableLiveData so that each value set is consumed once. setValue raises the shared
 * pending flag, and every observer registered through observe is wrapped so that it delivers only
 * if it can clear that flag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Delivers each value set only once, to a single observer
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Only warns: the second observer is still registered, but the first wrapper to clear
        // pending takes each value.
        if (hasActiveObservers()) {
            Object[] objArr = new Object[0];
            timber.log.Timber.w("Multiple observers registered but only one will be notified of changes.", objArr);
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // compareAndSet lets at most one wrapper win per setValue, so an observer that
                // re-attaches gets no replay of a value already consumed.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue so the wrapper sees pending when the value arrives.
        this.pending.set(true);
        super.setValue(value);
    }
}
