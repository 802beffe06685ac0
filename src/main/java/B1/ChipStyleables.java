/*
 * Exposes one shared array of four consecutive int values.
 */
package B1;

public abstract class ChipStyleables {
    public static final int[] attrIds = {
            2130968804,
            2130968805,
            2130968806,
            2130968807,
    };
}
