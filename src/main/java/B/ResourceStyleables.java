/*
 * Holds five public int arrays in an abstract class, which cannot be instantiated directly. Each
 * array is in ascending order. The references are final but the elements are not, so a write by
 * any caller is seen by every reader.
 */
package B;

public abstract class ResourceStyleables {
    public static final int[] colorAttrs = {
            16843173,
            16843551,
            16844359,
            2130968622,
            2130969218,
    };
    public static final int[] sizeAttrs = {
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
    };
    public static final int[] paddingAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969099,
            2130969109,
            2130969110,
            2130969111,
            2130969836,
    };
    public static final int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };
    /**
     * Its first value is also the first entry of colorAttrs.
     */
    public static final int[] borderAttrs = {
            16843173,
            16844052,
    };

}
