// Stand-in for a renamed androidx.concurrent.futures internal (the future whose state the atomic helper of
// AbstractResolvableFuture swaps; imported as concurrent.MapContext). The tree names it only in UiHelper's abstract
// compare-and-set methods, so it is a bare type.
package concurrent;

/** The future operated on by the compare-and-set helpers. */
public interface MapContext {
}
