package core.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the exception of a failed result.
 */
public final class Failure implements Serializable {
    
    public final Throwable exception;
    
    public Failure(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Returns {@code true} if this instance represents another exception equal to
     * {@code exception}.
     */
    @Override
    public final boolean equals(Object obj) {
        // Two failures are equal when their exceptions are equal; Throwable does not override
        // equals, so unless a subclass does, this means the same instance.
        return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    /**
     * Returns the hash code of the encapsulated {@link Throwable} exception.
     */
    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        return "Failure(" + exception + ')';
    }
}
