// Stand-in for the obfuscated kotlin.ranges.IntProgression (R8 name Q1.a_2): alias subclass with field b = last.
package Q1;

import kotlin.ranges.IntProgression;

/** An arithmetic progression of ints (first, last, step). */
public class a_2 extends IntProgression {

    /** The last element ({@link #getLast()}). */
    public final int b;

    public a_2(int first, int endInclusive, int step) {
        super(first, endInclusive, step);
        this.b = getLast();
    }
}
