// Stand-in for the superclass chain of kotlin.text.StringsKt (the multi-file facade parts, e.g. StringsKt___StringsKt),
// which the tree's copy text.StringsKt extends. It adds no members.
package text;

/** Base of the tree's string helpers. */
public abstract class StringsBase {
}
