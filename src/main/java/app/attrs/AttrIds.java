/*
 * Keeps ten public static int arrays and nothing else; the class is abstract and has no methods.
 * Each array is sorted in ascending order, which Arrays.binarySearch requires, and callers pick an
 * id by its position.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] attrsPrimary = {2130968850, 2130968894, 2130968895, 2130968985, 2130969105,
            2130969143, 2130969306, 2130969385, 2130969386, 2130969399, 2130969463, 2130969582,
            2130969762, 2130969803, 2130969821};

    public static final int[] attrsSecondary = {2130968633, 2130969001, 2130969138, 2130969648, 2130969775};

    /**
     * Holds eleven consecutive values, so element i equals the first plus i; index 3 holds
     * 2130968988 + 3 = 2130968991.
     */
    public static final int[] attrsTertiary = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998};

    public static final int[] attrsQuaternary = {2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506};

    public static final int[] attrsQuinary = {2130968698, 2130968700, 2130969328, 2130969330, 2130969332, 2130969334, 2130969539, 2130969831, 2130969832};

    public static final int[] attrsSenary = {2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634};

    public static final int[] attrsSeptenary = {2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968888, 2130969034, 2130969084, 2130969387, 2130969388, 2130969401, 2130969403, 2130969525, 2130969577, 2130969664, 2130969778, 2130969779, 2130969780, 2130969785, 2130969786};

    /**
     * Has a single element, so 0 is its only valid index.
     */
    public static final int[] attrsOctonary = {2130969638};

    public static final int[] attrsNonary = {2130969760};

    public static final int[] attrsDenary = {2130968854, 2130968855, 2130968856, 2130968979, 2130969299, 2130969392, 2130969553};
}
