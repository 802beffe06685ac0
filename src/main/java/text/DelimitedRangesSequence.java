/*
 * Pairs a character sequence with a delimiter-matching ActionHandler as a Sequence; each iterator
 * call builds a fresh DelimitedRangesIterator over this object, so iteration can be repeated.
 */
package text;

import kotlin.jvm.internal.Intrinsics;
import sequences.Sequence;

import java.util.Iterator;

public final class DelimitedRangesSequence implements Sequence {

    public final CharSequence input;
    public final ActionHandler nextMatch;

    public DelimitedRangesSequence(CharSequence charSequence, ActionHandler actionHandler) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.input = charSequence;
        this.nextMatch = actionHandler;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedRangesIterator(this);
    }
}
