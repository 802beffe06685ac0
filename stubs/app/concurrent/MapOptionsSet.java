// Stand-in for a renamed androidx.concurrent.futures internal (a listener node of AbstractResolvableFuture; imported as
// concurrent.MapOptionsSet). The tree names it only in UiHelper's abstract methods, so it is a bare type.
package concurrent;

/** A node of a future's listener list. */
public interface MapOptionsSet {
}
