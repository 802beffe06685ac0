package concurrent;

/**
 * Something held while an action runs and given back afterwards (ActionRunnable releases it in a
 * finally block).
 */
public interface Releasable {
    void release();
}
