// Stand-in for a renamed androidx.concurrent.futures internal (a waiter node of AbstractResolvableFuture; imported as
// concurrent.MapCallback). The tree names it only in UiHelper's abstract methods, so it is a bare type.
package concurrent;

/** A node of a future's waiter list. */
public interface MapCallback {
}
