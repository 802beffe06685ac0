// Stand-in for kotlin.sequences.Sequence under its renamed package (imported as sequences.Sequence), with an Object
// type argument, as the tree's copy text.DelimitedRangesSequence implements it raw.
package sequences;

/** A lazily iterated sequence of values. */
public interface Sequence extends kotlin.sequences.Sequence<Object> {
}
