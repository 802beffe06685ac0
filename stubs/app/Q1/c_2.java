// Stand-in for the obfuscated kotlin.ranges.IntRange (R8 name Q1.c_2): the progression with step 1; d = IntRange.EMPTY.
package Q1;

/** A closed range of ints. */
public final class c_2 extends a_2 {

    /** The empty range (1..0). */
    public static final c_2 d = new c_2(1, 0, 1);

    public c_2(int first, int endInclusive, int step) {
        super(first, endInclusive, step);
    }
}
