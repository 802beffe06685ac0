// Stand-in for kotlin's internal UNINITIALIZED_VALUE marker object (renamed core.result.Uninitialized).
package core.result;

/** Marks a lazy value that has not been computed yet. */
public final class Uninitialized {

    /** The marker. */
    public static final Object value = new Uninitialized();

    private Uninitialized() {
    }
}
