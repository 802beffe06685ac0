package core.result;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
	
    /**
     * Returns the exception held by a {@link Failure}, or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object value) {
        // Any value that is not a Failure counts as a success, including null itself.
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }
}
