/*
 * Computes a value at most once, on the first getValue call. Callers then read it through a
 * volatile field, and a lock guards the first computation.
 */
package core.result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Thread safe lazily initialized value.
 */
public final class SafeLazy implements Serializable {
	
    public Lambda initializer;

    public volatile Object value;

    public final Object lock;

    public SafeLazy(Function0 initializer) {
        this.initializer = (Lambda) initializer;
        this.value = Uninitialized.value;
        this.lock = this;
    }

    public final Object getValue() {
        // Fast path: once set, the volatile read returns the value without locking.
        Object v1 = this.value;
        if (v1 != Uninitialized.value) {
            return v1;
        }
        // Checked again under the lock, so a thread that lost the race returns the stored value
        // instead of calling the initializer twice.
        synchronized (this.lock) {
            Object v2 = this.value;
            if (v2 == Uninitialized.value) {
                Lambda initializer = this.initializer;
				Intrinsics.checkNotNull(initializer);
                v2 = ((Function0) initializer).invoke();
                this.value = v2;
                // The initializer is dropped after use so it cannot run again and whatever it
                // captured can be released.
                this.initializer = null;
            }
            return v2;
        }
    }

    @Override
    public final String toString() {
        Object v = this.value;
        // Reading the field first means toString never triggers the computation.
        return v != Uninitialized.value ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
