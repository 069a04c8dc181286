/*
 * Holds constant int arrays of attribute ids with no methods or logic. Each array lists its values
 * in ascending numeric order, and the name of every array except ATTRS_LARGE states its element
 * count.
 */
package app.util;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {
    public static final int[] ATTRS_PAIR = {
            16843534, 2130903827
    };
    public static final int[] ATTRS_SIX = {
            16843247, 16843248, 16843249, 2130903345, 2130903913,
            2130903914
    };
    public static final int[] ATTRS_TWELVE = {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
            2130903338, 2130903339, 2130903340, 2130903344, 2130903730, 2130903783
    };
    
    public static final int[] ATTRS_SINGLE = {
            2130904050
    };
    /**
     * Equals ATTRS_FOUR followed by the single value held in ATTRS_SINGLE.
     */
    public static final int[] ATTRS_FIVE = {
            16842930, 16843256, 2130903393, 2130903394, 2130904050
    };
    public static final int[] ATTRS_FOUR = {
            16842930, 16843256, 2130903393, 2130903394
    };
    /**
     * Holds 36 values, in two ascending runs: the smaller ids first, then the larger ones.
     */
    public static final int[] ATTRS_LARGE = {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238,
            16843240, 16843241, 16843242, 16843243, 16843244, 16843245,
            16843246, 16843491, 16844124, 16844129, 2130903088, 2130903090,
            2130903331, 2130903334, 2130903380, 2130903382, 2130903465, 2130903491,
            2130903496, 2130903514, 2130903540, 2130903549, 2130903742, 2130903769,
            2130903826, 2130903853, 2130903869, 2130903912, 2130904005, 2130904062
    };
    public static final int[] ATTRS_QUAD = {
            16842994, 16843049, 16843050, 2130903089
    };
    public static final int[] ATTRS_TRIPLE = {
            16843239, 2130903510, 2130903743
    };
    public static final int[] ATTRS_QUAD_ALT = {
            16843039, 16843040, 2130903679, 2130903684
    };
    public static final int[] ATTRS_SEVEN = {
            16842994, 16843062, 2130903081, 2130903689, 2130903823, 2130903863,
            2130904046
    };
    public static final int[] ATTRS_TEN_A = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130903345,
            2130903913, 2130903914, 2130903921, 2130903922
    };
    /**
     * Holds the same ten values, in the same order, as ATTRS_TEN_A.
     */
    public static final int[] ATTRS_TEN_B = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130903345,
            2130903913, 2130903914, 2130903921, 2130903922
    };
}
