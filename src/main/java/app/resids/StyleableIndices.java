/*
 * Holds int arrays of attribute identifiers and int constants that are positions within those
 * arrays. Nothing is computed. A constant has meaning only together with the array it indexes, and
 * its name does not say which one that is. Every member is static, so all readers share them.
 */
package app.resids;

// Styleable attribute sets and the indices into them.
public final class StyleableIndices {

    /**
     * These are compile-time constants, so callers compile their values in, and an edit here has
     * no effect on code that is not rebuilt. Each must stay below its array's length: 2 fits a
     * 4-entry array but not a 2-entry one.
     */
    public static final int styleableAttrA = 2;

    public static final int styleableAttrA0 = 3;

    public static final int styleableAttrB = 3;

    public static final int styleableAttrC = 4;

    public static final int styleableAttrD0 = 1;

    public static final int styleableAttrE = 0;

    public static final int styleableAttrE0 = 2;

    public static final int styleableAttrF = 1;

    public static final int styleableAttrF0 = 3;

    public static final int styleableAttrG = 2;

    public static final int styleableAttrG0 = 4;

    public static final int styleableAttrH = 3;

    public static final int styleableAttrH0 = 5;

    public static final int styleableAttrI0 = 6;

    /**
     * styleableAttrJ through styleableAttrZ, then styleableAttrLcA0 through styleableAttrLcS0,
     * count 0 to 35 without a gap, one per entry of a 36-entry array; styleableSetI is the only
     * array here that long.
     */
    public static final int styleableAttrJ = 0;

    public static final int styleableAttrK = 1;

    public static final int styleableAttrK0 = 0;

    public static final int styleableAttrL = 2;

    public static final int styleableAttrL0 = 1;

    public static final int styleableAttrM = 3;

    public static final int styleableAttrM0 = 2;

    public static final int styleableAttrN = 4;

    public static final int styleableAttrN0 = 3;

    public static final int styleableAttrO = 5;

    public static final int styleableAttrO0 = 4;

    public static final int styleableAttrP = 6;

    public static final int styleableAttrP0 = 5;

    public static final int styleableAttrQ = 7;

    public static final int styleableAttrQ0 = 6;

    public static final int styleableAttrR = 8;

    public static final int styleableAttrR0 = 7;

    public static final int styleableAttrS = 9;

    public static final int styleableAttrS0 = 8;

    public static final int styleableAttrT = 10;

    public static final int styleableAttrT0 = 9;

    public static final int styleableAttrU = 11;

    public static final int styleableAttrV = 12;

    public static final int styleableAttrV0 = 0;

    public static final int styleableAttrW = 13;

    public static final int styleableAttrW0 = 1;

    public static final int styleableAttrX = 14;

    public static final int styleableAttrX0 = 2;

    public static final int styleableAttrY = 15;

    public static final int styleableAttrY0 = 3;

    public static final int styleableAttrZ = 16;

    public static final int styleableAttrZ0 = 4;

    /**
     * Continues that run at 17, after styleableAttrZ at 16; names with and without trailing digits
     * interleave, so file order is not value order.
     */
    public static final int styleableAttrLcA0 = 17;

    public static final int styleableAttrLcA1 = 5;

    public static final int styleableAttrLcB0 = 18;

    public static final int styleableAttrLcB1 = 6;

    public static final int styleableAttrLcC = 0;

    public static final int styleableAttrLcC0 = 19;

    public static final int styleableAttrLcC1 = 7;

    public static final int styleableAttrLcD = 1;

    public static final int styleableAttrLcD0 = 20;

    public static final int styleableAttrLcD1 = 8;

    public static final int styleableAttrLcE = 2;

    public static final int styleableAttrLcE0 = 21;

    public static final int styleableAttrLcE1 = 9;

    public static final int styleableAttrLcF = 3;

    public static final int styleableAttrLcF0 = 22;

    public static final int styleableAttrLcG = 4;

    public static final int styleableAttrLcG0 = 23;

    public static final int styleableAttrLcH = 5;

    public static final int styleableAttrLcH0 = 24;

    public static final int styleableAttrLcI0 = 25;

    /**
     * styleableAttrLcJ through styleableAttrLcU count 0 to 11, twelve positions, the length of
     * styleableSetLcI.
     */
    public static final int styleableAttrLcJ = 0;

    public static final int styleableAttrLcJ0 = 26;

    public static final int styleableAttrLcK = 1;

    public static final int styleableAttrLcK0 = 27;

    public static final int styleableAttrLcL = 2;

    public static final int styleableAttrLcL0 = 28;

    public static final int styleableAttrLcM = 3;

    public static final int styleableAttrLcM0 = 29;

    public static final int styleableAttrLcN = 4;

    public static final int styleableAttrLcN0 = 30;

    public static final int styleableAttrLcO = 5;

    public static final int styleableAttrLcO0 = 31;

    public static final int styleableAttrLcP = 6;

    public static final int styleableAttrLcP0 = 32;

    public static final int styleableAttrLcQ = 7;

    public static final int styleableAttrLcQ0 = 33;

    public static final int styleableAttrLcR = 8;

    public static final int styleableAttrLcR0 = 34;

    public static final int styleableAttrLcS = 9;

    /**
     * 35 is the highest index in the class, and only styleableSetI, with 36 entries, has that
     * position.
     */
    public static final int styleableAttrLcS0 = 35;

    public static final int styleableAttrLcT = 10;

    public static final int styleableAttrLcU = 11;

    public static final int styleableAttrLcW = 0;

    public static final int styleableAttrLcW0 = 1;

    public static final int styleableAttrLcX0 = 2;

    public static final int styleableAttrLcY = 0;

    public static final int styleableAttrLcZ = 1;

    public static final int styleableAttrLcZ0 = 2;

    /**
     * Every array is in ascending order, and the indices above refer to these positions, so
     * inserting, removing or reordering entries shifts what each index reads. final fixes only the
     * reference; elements can still be assigned, and every reader would see the change.
     */
    public static final int[] styleableSetLcA = {
        16843534, 2130969524
    };

    public static final int[] styleableSetLcB = {
        16843247, 16843248, 16843249, 2130968945, 2130969607, 2130969608
    };

    public static final int[] styleableSetLcI = {
        16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968938, 2130968939, 2130968940, 2130968944, 2130969405, 2130969463
    };

    public static final int[] styleableSetLcV = {
        2130969785
    };

    /**
     * The first four entries equal styleableSetD, and the fifth equals the sole entry of
     * styleableSetLcV; these are still separate arrays with their own positions.
     */
    public static final int[] styleableSetLcX = {
        16842930, 16843256, 2130968998, 2130968999, 2130969785
    };

    public static final int[] styleableSetD = {
        16842930, 16843256, 2130968998, 2130968999
    };

    /**
     * 36 entries, the longest array here.
     */
    public static final int[] styleableSetI = {
        16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968626, 2130968628, 2130968931, 2130968934, 2130968985, 2130968987, 2130969084, 2130969112, 2130969117, 2130969144, 2130969174, 2130969185, 2130969419, 2130969446, 2130969523, 2130969535, 2130969550, 2130969606, 2130969735, 2130969803
    };

    /**
     * styleableSetLcT0 and styleableSetLcU0 hold the same four values in the same order, so an
     * index reads the same identifier in either.
     */
    public static final int[] styleableSetLcT0 = {
        16842994, 16843049, 16843050, 2130968627
    };

    public static final int[] styleableSetLcU0 = {
        16842994, 16843049, 16843050, 2130968627
    };

    public static final int[] styleableSetLcV0 = {
        16843239, 2130969139, 2130969420
    };

    public static final int[] styleableSetLcY0 = {
        16843039, 16843040, 2130969346, 2130969350
    };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] styleableSetB0 = {
        2130968740, 2130968941, 2130968973, 2130968978, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969521, 2130969611, 2130969612
    };

    public static final int[] styleableSetC0 = {
        16842994, 16843062, 2130968621, 2130969356, 2130969520, 2130969542, 2130969781
    };

    /**
     * styleableSetJ0 and styleableSetU0 are equal element by element with 10 entries, and their
     * first three and sixth through eighth entries also appear in styleableSetLcB.
     */
    public static final int[] styleableSetJ0 = {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130968945, 2130969607, 2130969608, 2130969615, 2130969616
    };

    public static final int[] styleableSetU0 = {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130968945, 2130969607, 2130969608, 2130969615, 2130969616
    };
}
