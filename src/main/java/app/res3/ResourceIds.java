/*
 * Holds two kinds of fixed data as static members of one holder class: a long set of int constants
 * that are small zero-based positions, and a set of int arrays whose elements are large int
 * values, each array in strictly ascending order. Nothing here computes anything; every value is
 * written out in source. Nothing in the class ties a given position constant to a given array, so
 * that pairing exists only in code that reads both. The int constants are compile-time constants
 * copied into each reading class, while the arrays are built once when the class is initialized
 * and are shared by reference.
 */
package app.res3;

/**
 * Declared abstract and given no instance state, so it cannot be created with new; every member is
 * static and is read as ResourceIds.name. Loading the class runs its static initializer, which
 * builds the arrays in the order they are written. The int constants need no initializer step
 * because each is a constant expression.
 */
public abstract class ResourceIds {
    // Attribute indices
    public static final int resIdA = 2;
    /**
     * Each int in this block is a constant expression, so javac copies its value into every class
     * that reads it instead of reading the field at run time. A changed value reaches a reading
     * class only when that class is recompiled too; a class compiled earlier keeps the old number
     * and reports no error.
     */
    public static final int resIdA2 = 6;
    public static final int resIdA3 = 42;
    /**
     * Values repeat across names: resIdB is 3, and so are resIdF, resIdF0 and resIdQ. A value
     * alone therefore cannot be mapped back to one name. Two names with equal values also cannot
     * both be case labels in a single switch, because javac rejects duplicate case constants.
     */
    public static final int resIdB = 3;
    public static final int resIdB2 = 7;
    public static final int resIdB3 = 43;
    public static final int resIdC0 = 0;
    /**
     * resIdC1 and resIdC0 are both 0. They are still separate constants, so editing one leaves the
     * other and everything compiled against it unchanged.
     */
    public static final int resIdC1 = 0;
    public static final int resIdC2 = 8;
    public static final int resIdC3 = 44;
    /**
     * resIdD and resIdD0 share the value 1, and resIdE and resIdE0 below share 2. Code that
     * compares these with == cannot tell which name produced the value.
     */
    public static final int resIdD = 1;
    public static final int resIdD0 = 1;
    public static final int resIdD2 = 9;
    public static final int resIdD3 = 45;
    public static final int resIdE = 2;
    public static final int resIdE0 = 2;
    public static final int resIdE2 = 10;
    public static final int resIdE3 = 46;
    public static final int resIdF = 3;
    public static final int resIdF0 = 3;
    /**
     * The values that share a suffix do not form one unbroken count as the letter advances.
     * resIdE2 is 10 but resIdF2 is 12, so no constant's value can be worked out from its
     * neighbours; each has to be read as written.
     */
    public static final int resIdF2 = 12;
    /**
     * A position n reads only from an array with at least n + 1 elements. resIdF3 at 47 needs 48
     * or more, and any shorter array throws ArrayIndexOutOfBoundsException at that index. Only a
     * few arrays here are that long, for example attrIdsJ2 and arr19.
     */
    public static final int resIdF3 = 47;
    public static final int resIdG = 4;
    public static final int resIdG0 = 4;
    public static final int resIdG1 = 0;
    public static final int resIdG2 = 14;
    public static final int resIdG3 = 48;
    public static final int resIdH = 5;
    public static final int resIdH1 = 1;
    public static final int resIdH3 = 49;
    public static final int resIdI = 7;
    public static final int resIdI1 = 2;
    /**
     * resIdI2 is 0, the first slot of any non-empty array. Reading slot 0 from an empty array,
     * such as arr4 or arr14, throws instead.
     */
    public static final int resIdI2 = 0;
    public static final int resIdI3 = 50;
    public static final int resIdJ = 8;
    public static final int resIdJ1 = 3;
    public static final int resIdJ3 = 51;
    public static final int resIdK = 9;
    public static final int resIdK1 = 4;
    public static final int resIdK2 = 0;
    public static final int resIdK3 = 52;
    public static final int resIdL = 10;
    public static final int resIdL1 = 5;
    public static final int resIdL2 = 1;
    public static final int resIdL3 = 53;
    public static final int resIdM1 = 6;
    public static final int resIdM2 = 2;
    public static final int resIdM3 = 54;
    /**
     * Several names hold 0, among them resIdC0, resIdC1, resIdG1, resIdI2, resIdK2 and resIdN.
     * Because the values overlap, renumbering one array's slots means finding, by hand, every
     * constant that was meant for that array; the value gives no hint.
     */
    public static final int resIdN = 0;
    public static final int resIdN1 = 7;
    public static final int resIdN2 = 3;
    public static final int resIdN3 = 55;
    public static final int resIdO = 1;
    public static final int resIdO1 = 8;
    public static final int resIdO2 = 4;
    public static final int resIdO3 = 56;
    public static final int resIdP = 2;
    public static final int resIdP1 = 9;
    public static final int resIdP2 = 5;
    public static final int resIdP3 = 57;
    public static final int resIdQ = 3;
    public static final int resIdQ2 = 6;
    public static final int resIdQ3 = 58;
    public static final int resIdR = 4;
    /**
     * resIdR0 is 0 while resIdR is 4 and resIdR2 is 7. Names that share a letter do not share a
     * range of values.
     */
    public static final int resIdR0 = 0;
    public static final int resIdR2 = 7;
    public static final int resIdR3 = 59;
    public static final int resIdS = 5;
    public static final int resIdS0 = 1;
    public static final int resIdS1 = 2;
    public static final int resIdS2 = 8;
    public static final int resIdS3 = 60;
    public static final int resIdT = 6;
    public static final int resIdT0 = 2;
    public static final int resIdT1 = 3;
    public static final int resIdT2 = 9;
    public static final int resIdT3 = 61;
    public static final int resIdU = 7;
    public static final int resIdU0 = 3;
    public static final int resIdU1 = 4;
    public static final int resIdU2 = 10;
    public static final int resIdU3 = 64;
    public static final int resIdV = 8;
    public static final int resIdV0 = 4;
    public static final int resIdV1 = 5;
    public static final int resIdV2 = 11;
    public static final int resIdV3 = 65;
    public static final int resIdW = 9;
    public static final int resIdW1 = 6;
    public static final int resIdW2 = 12;
    public static final int resIdW3 = 66;
    public static final int resIdX0 = 0;
    public static final int resIdX2 = 13;
    public static final int resIdX3 = 67;
    public static final int resIdY0 = 1;
    public static final int resIdY2 = 14;
    public static final int resIdY3 = 68;
    /**
     * resIdZ is 0 while resIdZ3 is 69. The two constants are unrelated by value even though their
     * names differ only in the suffix.
     */
    public static final int resIdZ = 0;
    public static final int resIdZ0 = 2;
    public static final int resIdZ2 = 15;
    public static final int resIdZ3 = 69;
    public static final int resIda = 5;
    public static final int resIda0 = 1;
    public static final int resIda1 = 3;
    public static final int resIda2 = 0;
    public static final int resIda3 = 16;
    /**
     * resIda4 at 70 needs an array of at least 71 elements. The largest value in this block,
     * resIdd4 at 73, needs 74; attrIdsJ2 has exactly 74 elements, so index 73 is its last slot.
     */
    public static final int resIda4 = 70;
    public static final int resIdb = 6;
    public static final int resIdb0 = 2;
    public static final int resIdb1 = 4;
    public static final int resIdb2 = 1;
    public static final int resIdb3 = 17;
    public static final int resIdb4 = 71;
    public static final int resIdc0 = 3;
    public static final int resIdc1 = 5;
    public static final int resIdc2 = 2;
    public static final int resIdc3 = 18;
    public static final int resIdc4 = 72;
    public static final int resIdd = 0;
    public static final int resIdd0 = 4;
    public static final int resIdd1 = 6;
    public static final int resIdd2 = 3;
    public static final int resIdd3 = 19;
    public static final int resIdd4 = 73;
    public static final int resIde = 1;
    public static final int resIde0 = 6;
    public static final int resIde1 = 7;
    public static final int resIde2 = 4;
    public static final int resIde3 = 20;
    public static final int resIdf = 2;
    public static final int resIdf0 = 7;
    public static final int resIdf1 = 8;
    public static final int resIdf2 = 5;
    public static final int resIdf3 = 21;
    /**
     * resIdf4, resIdg4 and resIdh4 are 0, 1 and 2, while resIda4 to resIdd4 run from 70 to 73.
     * Values under the same suffix can sit at opposite ends of the range.
     */
    public static final int resIdf4 = 0;
    public static final int resIdg = 3;
    public static final int resIdg0 = 8;
    public static final int resIdg1 = 9;
    public static final int resIdg2 = 6;
    public static final int resIdg3 = 22;
    public static final int resIdg4 = 1;
    public static final int resIdh = 4;
    public static final int resIdh0 = 9;
    public static final int resIdh1 = 10;
    public static final int resIdh2 = 7;
    public static final int resIdh3 = 23;
    public static final int resIdh4 = 2;
    public static final int resIdi = 5;
    public static final int resIdi0 = 10;
    public static final int resIdi1 = 11;
    public static final int resIdi2 = 8;
    public static final int resIdi3 = 24;
    public static final int resIdj = 6;
    public static final int resIdj1 = 12;
    public static final int resIdj2 = 9;
    public static final int resIdj3 = 25;
    public static final int resIdk = 7;
    public static final int resIdk1 = 13;
    public static final int resIdk3 = 26;
    public static final int resIdl = 8;
    public static final int resIdl1 = 14;
    public static final int resIdl3 = 27;
    public static final int resIdm = 9;
    /**
     * resIdm0 is 0 and resIdn0 is 1, and resIdp0 and resIdq0 below repeat the same pair. Each pair
     * is a separate count that starts again from 0.
     */
    public static final int resIdm0 = 0;
    public static final int resIdm1 = 15;
    public static final int resIdm3 = 28;
    public static final int resIdn = 10;
    public static final int resIdn0 = 1;
    public static final int resIdn3 = 29;
    public static final int resIdo = 11;
    public static final int resIdo3 = 30;
    public static final int resIdp = 12;
    public static final int resIdp0 = 0;
    public static final int resIdp3 = 31;
    public static final int resIdq = 13;
    public static final int resIdq0 = 1;
    public static final int resIdq3 = 32;
    public static final int resIdr = 14;
    public static final int resIdr3 = 33;
    public static final int resIds = 15;
    public static final int resIds3 = 34;
    public static final int resIdt = 16;
    public static final int resIdt0 = 0;
    public static final int resIdt3 = 35;
    /**
     * resIdu jumps to 19 from resIdt at 16. As elsewhere in this block, every value is set on its
     * own, and an edit to one name never shifts the others.
     */
    public static final int resIdu = 19;
    public static final int resIdu0 = 1;
    public static final int resIdu2 = 0;
    public static final int resIdu3 = 36;
    public static final int resIdv = 20;
    public static final int resIdv0 = 2;
    public static final int resIdv1 = 0;
    public static final int resIdv2 = 1;
    public static final int resIdv3 = 37;
    public static final int resIdw = 21;
    public static final int resIdw2 = 2;
    public static final int resIdw3 = 38;
    public static final int resIdx0 = 0;
    public static final int resIdx2 = 3;
    public static final int resIdx3 = 39;
    public static final int resIdy = 0;
    public static final int resIdy0 = 1;
    public static final int resIdy2 = 4;
    public static final int resIdy3 = 40;
    public static final int resIdz = 1;
    public static final int resIdz0 = 2;
    public static final int resIdz1 = 0;
    public static final int resIdz2 = 5;
    /**
     * resIdz3 at 41 is the last name in this block. The names that end in 3 cover values from 16,
     * at resIda3, up to 69, at resIdZ3, so most of them need arrays of 40 or more elements.
     */
    public static final int resIdz3 = 41;

    // Int value indices
    public static final int index1 = 0;
    /**
     * Positions in this block come in runs, and each run counts up from 0. index1 to index9 give 0
     * to 8, and then index10 starts again at 0. A run that ends at k addresses k + 1 slots, so the
     * first run fits an array of 9 or more elements.
     */
    public static final int index2 = 1;
    public static final int index3 = 2;
    public static final int index4 = 3;
    public static final int index5 = 4;
    public static final int index6 = 5;
    public static final int index7 = 6;
    public static final int index8 = 7;
    public static final int index9 = 8;
    /**
     * index10 to index12 give 0, 1 and 2, a run of three positions that fits any array of at least
     * three elements.
     */
    public static final int index10 = 0;
    public static final int index11 = 1;
    public static final int index12 = 2;
    /**
     * index13 through index39 count from 0 to 26. That run addresses 27 slots, so reading with
     * index39 needs an array of at least 27 elements.
     */
    public static final int index13 = 0;
    public static final int index14 = 1;
    public static final int index15 = 2;
    public static final int index16 = 3;
    public static final int index17 = 4;
    public static final int index18 = 5;
    public static final int index19 = 6;
    public static final int index20 = 7;
    public static final int index21 = 8;
    public static final int index22 = 9;
    public static final int index23 = 10;
    public static final int index24 = 11;
    public static final int index25 = 12;
    public static final int index26 = 13;
    public static final int index27 = 14;
    public static final int index28 = 15;
    public static final int index29 = 16;
    public static final int index30 = 17;
    public static final int index31 = 18;
    public static final int index32 = 19;
    public static final int index33 = 20;
    public static final int index34 = 21;
    public static final int index35 = 22;
    public static final int index36 = 23;
    public static final int index37 = 24;
    public static final int index38 = 25;
    public static final int index39 = 26;
    /**
     * index40 to index42 repeat the three-slot count 0, 1, 2. index43 then starts another run that
     * climbs to 21 at index64 and 23 at index65.
     */
    public static final int index40 = 0;
    public static final int index41 = 1;
    public static final int index42 = 2;
    public static final int index43 = 0;
    public static final int index44 = 1;
    public static final int index45 = 2;
    public static final int index46 = 3;
    public static final int index47 = 4;
    public static final int index48 = 5;
    public static final int index49 = 6;
    public static final int index50 = 7;
    public static final int index51 = 8;
    public static final int index52 = 9;
    public static final int index53 = 10;
    public static final int index54 = 11;
    public static final int index55 = 12;
    public static final int index56 = 13;
    public static final int index57 = 14;
    public static final int index58 = 15;
    public static final int index59 = 16;
    public static final int index60 = 17;
    public static final int index61 = 18;
    public static final int index62 = 19;
    public static final int index63 = 20;
    public static final int index64 = 21;
    public static final int index65 = 23;
    /**
     * index66 holds 0 and is followed at once by index67, which is also 0. The two names are
     * separate constants with equal values, so neither can be found by its value alone.
     */
    public static final int index66 = 0;
    public static final int index67 = 0;
    public static final int index68 = 1;
    /**
     * From index69 the count continues upward to 37 at index103, then 39 to 41 at index104 through
     * index106. The highest of these, 41, needs an array of at least 42 elements.
     */
    public static final int index69 = 3;
    public static final int index70 = 4;
    public static final int index71 = 5;
    public static final int index72 = 6;
    public static final int index73 = 7;
    public static final int index74 = 8;
    public static final int index75 = 9;
    public static final int index76 = 10;
    public static final int index77 = 11;
    public static final int index78 = 12;
    public static final int index79 = 13;
    public static final int index80 = 14;
    public static final int index81 = 15;
    public static final int index82 = 16;
    public static final int index83 = 17;
    public static final int index84 = 18;
    public static final int index85 = 19;
    public static final int index86 = 20;
    public static final int index87 = 21;
    public static final int index88 = 22;
    public static final int index89 = 23;
    public static final int index90 = 24;
    public static final int index91 = 25;
    public static final int index92 = 26;
    public static final int index93 = 27;
    public static final int index94 = 28;
    public static final int index95 = 29;
    public static final int index96 = 30;
    public static final int index97 = 31;
    public static final int index98 = 32;
    public static final int index99 = 33;
    public static final int index100 = 34;
    public static final int index101 = 35;
    public static final int index102 = 36;
    public static final int index103 = 37;
    public static final int index104 = 39;
    public static final int index105 = 40;
    public static final int index106 = 41;
    /**
     * index107 and index108 give 0 and 1. index109 to index111 then give 0 to 2, so each of these
     * short runs fits a small array.
     */
    public static final int index107 = 0;
    public static final int index108 = 1;
    public static final int index109 = 0;
    public static final int index110 = 1;
    public static final int index111 = 2;
    /**
     * index112 through index135 count from 0 to 23, a run of 24 positions, so index135 reads the
     * last slot of a 24-element array.
     */
    public static final int index112 = 0;
    public static final int index113 = 1;
    public static final int index114 = 2;
    public static final int index115 = 3;
    public static final int index116 = 4;
    public static final int index117 = 5;
    public static final int index118 = 6;
    public static final int index119 = 7;
    public static final int index120 = 8;
    public static final int index121 = 9;
    public static final int index122 = 10;
    public static final int index123 = 11;
    public static final int index124 = 12;
    public static final int index125 = 13;
    public static final int index126 = 14;
    public static final int index127 = 15;
    public static final int index128 = 16;
    public static final int index129 = 17;
    public static final int index130 = 18;
    public static final int index131 = 19;
    public static final int index132 = 20;
    public static final int index133 = 21;
    public static final int index134 = 22;
    public static final int index135 = 23;
    /**
     * index136 to index139 form two runs of 0 and 1, and index140 is a lone 0. Each of these suits
     * arrays of one or two elements.
     */
    public static final int index136 = 0;
    public static final int index137 = 1;
    public static final int index138 = 0;
    public static final int index139 = 1;
    public static final int index140 = 0;
    /**
     * index141 to index143 give 0 to 2, and index144 to index148 give 0 to 4. The last run needs
     * an array of at least five elements, or index148 throws ArrayIndexOutOfBoundsException.
     */
    public static final int index141 = 0;
    public static final int index142 = 1;
    public static final int index143 = 2;
    public static final int index144 = 0;
    public static final int index145 = 1;
    public static final int index146 = 2;
    public static final int index147 = 3;
    public static final int index148 = 4;

    // Attribute id arrays
    public static final int[] attrIdsA0 = new int[]{
        2130968672, 2130968853, 2130969342
    };

    /**
     * For every array in this block, final fixes only the reference: any code can still write an
     * element, and since one array object is shared, every reader then sees the change. Unlike the
     * int constants, readers load these fields at run time, so editing an array's contents here
     * takes effect without recompiling them.
     */
    public static final int[] attrIdsCapA1 = new int[]{
        2130969293
    };

    /**
     * Each array here with two or more values lists them in strictly ascending order, with no
     * value repeated. attrIdsB0, for example, rises from 2130969494 to 2130970294 across its five
     * slots. That order lets Arrays.binarySearch find a value, and a value inserted out of place
     * would break such a search.
     */
    public static final int[] attrIdsB0 = new int[]{
        2130969494, 2130969496, 2130969659, 2130970016, 2130970294
    };

    /**
     * A single-element array has length 1, so only position 0 reads from it. Position 1 or any
     * higher index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsCapB1 = new int[]{
        2130968726
    };

    /**
     * Values fall into two bands: some near 16.8 million and others near 2.13 billion, all below
     * Integer.MAX_VALUE. Because each array is ascending, any values from the lower band come
     * first. Here the single value 16843277 sits at position 0, ahead of ten larger values.
     */
    public static final int[] attrIdsCap = new int[]{
        16843277, 2130968672, 2130969016, 2130969018, 2130969019, 2130969020, 2130969665, 2130969771,
        2130970397, 2130970398, 2130970399
    };

    /**
     * The same value can appear in many arrays: 2130968672 is in attrIdsA0, attrIdsCap and this
     * one. Each array literal builds its own array, so writing an element of one array never
     * alters another.
     */
    public static final int[] attrIdsCapD1 = new int[]{
        16842804, 16843087, 16843088, 2130968672, 2130969022, 2130969025, 2130969071, 2130969187,
        2130969219, 2130969659, 2130970006, 2130970007, 2130970277
    };

    /**
     * This array holds 29 values, so its valid positions run from 0 to 28. Seven lower-band values
     * fill positions 0 to 6, and the larger values begin at position 7.
     */
    public static final int[] attrIdsCapE1 = new int[]{
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638,
        2130968654, 2130968662, 2130968672, 2130968855, 2130968936, 2130969024, 2130969192, 2130969210,
        2130969219, 2130969274, 2130969374, 2130969766, 2130969767, 2130969810, 2130969811, 2130969812,
        2130970014, 2130970023, 2130970359, 2130970372
    };

    /**
     * These ten values are all in the upper band and sit close together. Positions 0 through 9 are
     * the only valid indexes.
     */
    public static final int[] attrIdsCapF1 = new int[]{
        2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968972, 2130968973, 2130968974,
        2130968975, 2130968976
    };

    /**
     * This array has six elements and attrIdsI0 below has 23. Both start with values that also
     * appear in several other arrays, such as 16842766.
     */
    public static final int[] attrIdsH0 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] attrIdsH2 = new int[]{
        2130970231
    };

    /**
     * This array holds 23 values, so positions 0 to 22 are valid. Thirteen lower-band values fill
     * positions 0 to 12, and position 13 holds the first upper-band value, 2130968592.
     */
    public static final int[] attrIdsI0 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968946,
        2130969272, 2130969273, 2130969669, 2130969846, 2130970321
    };

    /**
     * Nine values: seven lower-band ones, then 2130969754 and 2130970008 at positions 7 and 8.
     */
    public static final int[] attrIdsCapJ0 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969754, 2130970008
    };

    /**
     * This array holds 74 values: nine rows of eight after an opening row of nine, plus one final
     * value. That makes positions 0 to 73 valid, and it is one of the few arrays long enough for
     * the largest position constants.
     */
    public static final int[] attrIdsJ2 = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968745, 2130968746,
        2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
        2130968755, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968997,
        2130968998, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
        2130969085, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969098,
        2130969099, 2130969103, 2130969213, 2130969214, 2130969215, 2130969216, 2130969224, 2130969225,
        2130969226, 2130969227, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969732,
        2130969733, 2130969734, 2130969751, 2130969752, 2130969753, 2130969832, 2130969840, 2130969983,
        2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130970020, 2130970021,
        2130970022
    };

    /**
     * The six values are consecutive, so the value at position p is 2130969601 + p. For example,
     * position 3 gives 2130969604 and position 5 gives 2130969606, the last one.
     */
    public static final int[] attrIdsK0b = new int[]{
        2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606
    };

    public static final int[] attrIdsCapL0 = new int[]{
        2130968636, 2130968639, 2130969050, 2130969647, 2130969649, 2130969700, 2130969763, 2130969764,
        2130969765, 2130970343
    };

    /**
     * attrIdsM holds 16843191 to 16843194 at positions 0 to 3, while attrIdsC holds the same four
     * values at positions 1 to 4. A position that is right for one array therefore reads a
     * different value from the other.
     */
    public static final int[] attrIdsM = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130969302, 2130969314, 2130969315, 2130969322,
        2130969323, 2130969328
    };

    public static final int[] attrIdsM0 = new int[]{
        2130969672, 2130969675
    };

    public static final int[] attrIdsN0 = new int[]{
        2130968643, 2130968996, 2130969375, 2130969608, 2130969648, 2130969855
    };

    public static final int[] attrIdsCapO0 = new int[]{
        2130969021, 2130969376
    };

    public static final int[] attrIdsP0 = new int[]{
        2130970178, 2130970179, 2130970180
    };

    /**
     * 2130969832 is the last value here. It also appears in many other arrays, often next to
     * 2130969840, and its position differs from array to array.
     */
    public static final int[] attrIdsQ0 = new int[]{
        16843093, 16843097, 16843173, 2130969522, 2130969832
    };

    public static final int[] attrIdsCapQ1 = new int[]{
        2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130969832,
        2130969840, 2130970006, 2130970007
    };

    /**
     * This array and arr24 share their first five values, 16843039 through 2130968721, and then
     * diverge. Positions 0 to 4 read the same values from both, but position 5 gives 2130968965
     * here and 2130968722 in arr24.
     */
    public static final int[] attrIdsCapR1 = new int[]{
        16843039, 16843040, 16843840, 2130968672, 2130968721, 2130968965, 2130969832, 2130969840
    };

    public static final int[] attrIdsCapW0 = new int[]{
        2130968615, 2130968672, 2130969071, 2130969300, 2130969301, 2130969306, 2130969307, 2130969311,
        2130969312, 2130969313, 2130969325, 2130969326, 2130969327, 2130969328, 2130969369, 2130969589
    };

    public static final int[] attrIdsCapX = new int[]{
        16843237, 2130968780, 2130968804, 2130968806, 2130968807, 2130968808, 2130968809, 2130969793,
        2130969832, 2130969840, 2130969993, 2130970006, 2130970007
    };

    /**
     * Four values, positions 0 to 3. The first, 16842766, is also the first value of attrIdsH0,
     * attrIdsI0 at position 1, and several others.
     */
    public static final int[] attrIdsX = new int[]{
        16842766, 2130968802, 2130969820, 2130969879
    };

    public static final int[] attrIdsCapX1 = new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969208, 2130969209, 2130969367, 2130969368,
        2130969599, 2130970249, 2130970250, 2130970251, 2130970256, 2130970257, 2130970258, 2130970262,
        2130970263, 2130970264, 2130970265, 2130970266, 2130970270, 2130970271, 2130970272, 2130970328,
        2130970329, 2130970330, 2130970335, 2130970336, 2130970337
    };

    /**
     * attrIdsY and arr38 share their first two values, 16843015 and 2130968764, and then differ.
     * attrIdsY has 11 elements and arr38 only 4, so positions from 4 up exist only in attrIdsY.
     */
    public static final int[] attrIdsY = new int[]{
        16843015, 2130968764, 2130968766, 2130968768, 2130968769, 2130968774, 2130968796, 2130968811,
        2130969090, 2130969097, 2130970360
    };

    public static final int[] attrIdsCapY1 = new int[]{
        2130969882, 2130969883, 2130969884
    };

    public static final int[] attrIdsCapZ1 = new int[]{
        16843039, 2130968613, 2130968640, 2130968669, 2130968672, 2130968673, 2130969071, 2130969575,
        2130969832, 2130969840
    };

    public static final int[] attrIdsC = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968971,
        2130969071, 2130969266, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969793,
        2130969832, 2130969840, 2130970006, 2130970007, 2130970313
    };

    public static final int[] attrIdsE4 = new int[]{
        16842804, 2130969086, 2130969087
    };

    public static final int[] attrIdsI4 = new int[]{
        16842927, 16843072, 2130968765, 2130968863, 2130968864, 2130968947, 2130968948, 2130968949,
        2130968950, 2130968951, 2130968952, 2130969493, 2130969495, 2130969576, 2130969589, 2130969657,
        2130969658, 2130969746, 2130970015, 2130970017, 2130970018, 2130970278, 2130970298, 2130970299,
        2130970300, 2130970301, 2130970302, 2130970303, 2130970306, 2130970307
    };

    /**
     * A two-element array: positions 0 and 1 only.
     */
    public static final int[] attrIdsJ0 = new int[]{
        2130969994, 2130969995
    };

    public static final int[] attrIdsJ4 = new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672, 2130969852
    };

    public static final int[] attrIdsK0 = new int[]{
        2130969037, 2130969042, 2130969043, 2130969045, 2130969372
    };

    public static final int[] attrIdsK2 = new int[]{
        16842930, 16843126, 16843131, 16843362, 2130969746
    };

    public static final int[] attrIdsK4 = new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970341
    };

    /**
     * Both values here, 2130968774 and 2130970360, also occur in attrIdsY. There they sit at
     * positions 5 and 10, not 0 and 1.
     */
    public static final int[] attrIdsL0 = new int[]{
        2130968774, 2130970360
    };

    public static final int[] attrIdsL2 = new int[]{
        16842960, 2130968944
    };

    public static final int[] attrIdsL4 = new int[]{
        16842960, 2130968660, 2130968940, 2130968941, 2130969066, 2130969376, 2130969645, 2130969700,
        2130969978, 2130970342, 2130970344
    };

    /**
     * attrIdsM2 and arr8 hold the same six values in the same order but are two separate objects.
     * == between them is false, Arrays.equals is true, and writing an element of one leaves the
     * other unchanged.
     */
    public static final int[] attrIdsM2 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] attrIdsM4 = new int[]{
        2130968944, 2130969783, 2130969784, 2130969785, 2130969786
    };

    public static final int[] attrIdsN1 = new int[]{
        2130969210, 2130969309, 2130969591, 2130969681, 2130969686, 2130969688, 2130969832, 2130969840
    };

    /**
     * The single value 16843161 also appears in arr9 at position 1 and in arr10 at position 0.
     */
    public static final int[] attrIdsN2 = new int[]{
        16843161
    };

    public static final int[] attrIdsN4 = new int[]{
        16842752, 16842970, 2130969682, 2130969685, 2130970247
    };

    /**
     * This pair, 2130969832 and 2130969840, also closes attrIdsN1 and arr23. In attrIdsN1 it sits
     * at positions 6 and 7, so position 0 here matches position 6 there.
     */
    public static final int[] attrIdsO0 = new int[]{
        2130969832, 2130969840
    };

    public static final int[] attrIdsO1 = new int[]{
        16842931, 16842964, 16842973, 16843039, 2130968740, 2130969042, 2130969043, 2130969061,
        2130969071, 2130969210, 2130969301, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308,
        2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
        2130969324, 2130969326, 2130969328, 2130969329, 2130969589, 2130969832, 2130969840, 2130970010,
        2130970011, 2130970012, 2130970013, 2130970322
    };

    public static final int[] attrIdsO2 = new int[]{
        2130969026
    };

    /**
     * Three values: 16842964 at position 0, then two consecutive upper-band values at positions 1
     * and 2.
     */
    public static final int[] attrIdsO4 = new int[]{
        16842964, 2130968672, 2130968673
    };

    public static final int[] attrIdsP1 = new int[]{
        2130968848, 2130970176
    };

    public static final int[] attrIdsP2 = new int[]{
        16843044, 16843045, 16843074, 2130969856, 2130969903, 2130970025, 2130970026, 2130970028,
        2130970259, 2130970260, 2130970261, 2130970327, 2130970339, 2130970340
    };

    /**
     * The lone value 16842948 is also the first element of attrIdsY1, arr39, arr40, arr42 and
     * arr67, and the second element of arr68.
     */
    public static final int[] attrIdsP4 = new int[]{
        16842948
    };

    public static final int[] attrIdsQ1 = new int[]{
        2130968652, 2130969047, 2130969048, 2130969049, 2130969474, 2130969574, 2130969585, 2130969653,
        2130969663, 2130969677, 2130969794, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908,
        2130970323, 2130970324, 2130970325
    };

    /**
     * The lone value 2130970360 is also the last element of attrIdsY and of attrIdsL0.
     */
    public static final int[] attrIdsQ2 = new int[]{
        2130970360
    };

    public static final int[] attrIdsQ4 = new int[]{
        16842960, 16842994, 16842995
    };

    /**
     * Seven values, positions 0 to 6. Four consecutive values are followed by three more
     * consecutive ones.
     */
    public static final int[] attrIdsR0 = new int[]{
        2130970252, 2130970253, 2130970254, 2130970255, 2130970332, 2130970333, 2130970334
    };

    public static final int[] attrIdsR1 = new int[]{
        16843126, 16843465, 2130969678
    };

    public static final int[] attrIdsR2 = new int[]{
        16842754, 16842994, 16843087
    };

    /**
     * attrIdsS0 and attrIdsW0 differ only at position 0, where this array has 16843958 and
     * attrIdsW0 has 16842804. Positions 1 and 2 read the same values from both.
     */
    public static final int[] attrIdsS0 = new int[]{
        16843958, 16844159, 2130969475
    };

    public static final int[] attrIdsS1 = new int[]{
        2130969990
    };

    /**
     * This array holds 27 values, so positions 0 to 26 are valid. Most values are consecutive, so
     * position p often, but not always, gives 2130970029 + p: it holds up to position 21, where
     * 2130970050 sits, and position 22 is 2130970052.
     */
    public static final int[] attrIdsS2 = new int[]{
        2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036,
        2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044,
        2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970052, 2130970053,
        2130970055, 2130970056, 2130970057
    };

    public static final int[] attrIdsT1 = new int[]{
        16842972, 16843551, 2130969418, 2130969648, 2130970371
    };

    public static final int[] attrIdsT2 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969174, 2130969184, 2130970181, 2130970236
    };

    /**
     * A single value, readable only at position 0.
     */
    public static final int[] attrIdsU1 = new int[]{
        2130969554
    };

    public static final int[] attrIdsW0 = new int[]{
        16842804, 16844159, 2130969475
    };

    public static final int[] attrIdsW1 = new int[]{
        2130969598, 2130970363
    };

    public static final int[] attrIdsX1 = new int[]{
        2130969680, 2130969687
    };

    public static final int[] attrIdsY1 = new int[]{
        16842948, 16842987, 16842993, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
        2130969377, 2130969790, 2130969885, 2130969977
    };

    /**
     * This array holds 29 values, so positions 0 to 28 are valid. Its first two values, 2130968663
     * and 2130968670, also open arr5.
     */
    public static final int[] arr1 = new int[]{
        2130968663, 2130968670, 2130968671, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
        2130968952, 2130969007, 2130969035, 2130969036, 2130969071, 2130969211, 2130969220, 2130969261,
        2130969262, 2130969266, 2130969285, 2130969310, 2130969493, 2130969660, 2130969746, 2130969759,
        2130969760, 2130970015, 2130970019, 2130970278, 2130970309
    };

    public static final int[] arr2 = new int[]{
        16842931
    };

    public static final int[] arr3 = new int[]{
        16843071
    };

    /**
     * This array is empty, so its length is 0. A loop over it runs no iterations, and reading any
     * index, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] arr4 = new int[]{
    };

    /**
     * arr5 shares its first two values and its last value, 2130970309, with arr1. Its third value,
     * 2130968862, does not appear in arr1 at all.
     */
    public static final int[] arr5 = new int[]{
        2130968663, 2130968670, 2130968862, 2130969211, 2130970019, 2130970309
    };

    public static final int[] arr6 = new int[]{
        2130969101, 2130969292
    };

    public static final int[] arr7 = new int[]{
        16842994, 2130968767, 2130968770, 2130969482, 2130969483, 2130969654, 2130969858, 2130969877
    };

    public static final int[] arr8 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] arr9 = new int[]{
        16842960, 16843161
    };

    public static final int[] arr10 = new int[]{
        16843161, 16843849, 16843850, 16843851
    };

    public static final int[] arr11 = new int[]{
        16842964, 16843919, 16844096, 2130969071, 2130969102, 2130969471, 2130969472, 2130969473,
        2130970000
    };

    public static final int[] arr12 = new int[]{
        2130969991, 2130969992, 2130969996, 2130969997
    };

    public static final int[] arr13 = new int[]{
        2130969454, 2130969455, 2130969456
    };

    /**
     * Like arr4, this array is empty. Its length is 0, so it has no valid index.
     */
    public static final int[] arr14 = new int[]{
    };

    public static final int[] arr15 = new int[]{
        16843033, 2130969910, 2130970275, 2130970276
    };

    public static final int[] arr16 = new int[]{
        16843074, 2130970267, 2130970268, 2130970269
    };

    public static final int[] arr17 = new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] arr18 = new int[]{
        16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969051, 2130969052,
        2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969075, 2130969136,
        2130969174, 2130969184, 2130969371, 2130969475, 2130970181, 2130970236
    };

    /**
     * The longest array in this block begins with two lower-band values at positions 0 and 1.
     * Every later value belongs to the upper band, so any position from 2 upward reads a value
     * above 2.13 billion.
     */
    public static final int[] arr19 = new int[]{
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968653,
        2130968738, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968772, 2130968773,
        2130968801, 2130968812, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881,
        2130968882, 2130968907, 2130968909, 2130968931, 2130968962, 2130969032, 2130969033, 2130969034,
        2130969041, 2130969046, 2130969064, 2130969065, 2130969068, 2130969069, 2130969070, 2130969261,
        2130969279, 2130969478, 2130969479, 2130969480, 2130969481, 2130969484, 2130969485, 2130969486,
        2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969690, 2130969691,
        2130969692, 2130969745, 2130969747, 2130969770, 2130969772, 2130969773, 2130969774, 2130969813,
        2130969816, 2130969817, 2130969818, 2130969888, 2130969889, 2130970027, 2130970204, 2130970206,
        2130970207, 2130970208, 2130970210, 2130970211, 2130970212, 2130970213, 2130970224, 2130970225,
        2130970315, 2130970316, 2130970318, 2130970319, 2130970366, 2130970387, 2130970388, 2130970389,
        2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396
    };

    public static final int[] arr20 = new int[]{
        2130968651, 2130968664, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680,
        2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
        2130968689, 2130968690, 2130969263, 2130969264, 2130969370, 2130969577, 2130969583, 2130969668,
        2130969670, 2130970364, 2130970365
    };

    public static final int[] arr21 = new int[]{
        16843065, 2130969217, 2130969286, 2130969291, 2130969596, 2130969845, 2130969847, 2130970328,
        2130970331, 2130970338
    };

    public static final int[] arr22 = new int[]{
        2130968624, 2130968672, 2130969071, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
        2130969125, 2130969126, 2130969221, 2130969590, 2130969659, 2130969681, 2130969683, 2130969684,
        2130969787
    };

    public static final int[] arr23 = new int[]{
        16843072, 2130968937, 2130969304, 2130969832, 2130969840
    };

    public static final int[] arr24 = new int[]{
        16843039, 16843040, 16843840, 2130968672, 2130968721, 2130968722, 2130968723, 2130968724,
        2130968725, 2130968727, 2130968728, 2130968729, 2130968730, 2130969191, 2130969523, 2130969524,
        2130969525, 2130969681, 2130969683, 2130969684, 2130969688, 2130969832, 2130969840, 2130969844
    };

    public static final int[] arr25 = new int[]{
        2130968631
    };

    public static final int[] arr26 = new int[]{
        2130969768, 2130969843
    };

    public static final int[] arr27 = new int[]{
        16843071, 16843072, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783,
        2130968953, 2130968954, 2130968956, 2130968957, 2130968959
    };

    public static final int[] arr28 = new int[]{
        2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
        2130968793, 2130968794, 2130968795
    };

    public static final int[] arr29 = new int[]{
        16843016, 2130968798, 2130968799, 2130968800
    };

    /**
     * This array holds 42 values, so positions 0 to 41 are valid. Seven lower-band values take
     * positions 0 to 6.
     */
    public static final int[] arr30 = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968804, 2130968805,
        2130968809, 2130968810, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
        2130968820, 2130968821, 2130968822, 2130968823, 2130968828, 2130968829, 2130968830, 2130968832,
        2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969088,
        2130969218, 2130969267, 2130969271, 2130969793, 2130969832, 2130969840, 2130969854, 2130970226,
        2130970242
    };

    public static final int[] arr31 = new int[]{
        2130968803, 2130968824, 2130968825, 2130968826, 2130969820, 2130969878, 2130969879
    };

    public static final int[] arr32 = new int[]{
        2130969287, 2130969289, 2130969290
    };

    public static final int[] arr33 = new int[]{
        2130968851, 2130968854
    };

    public static final int[] arr34 = new int[]{
        2130968852, 2130969554, 2130969821
    };

    public static final int[] arr35 = new int[]{
        2130968866, 2130968867, 2130968868, 2130968960, 2130969104, 2130969105, 2130969106, 2130969107,
        2130969108, 2130969109, 2130969110, 2130969111, 2130969119, 2130969186, 2130969582, 2130969802,
        2130969804, 2130970001, 2130970278, 2130970295, 2130970297, 2130970304, 2130970308, 2130970314
    };

    public static final int[] arr36 = new int[]{
        2130969382, 2130969383
    };

    public static final int[] arr37 = new int[]{
        16843173, 16843551, 16844359, 2130968632, 2130969366
    };

    public static final int[] arr38 = new int[]{
        16843015, 2130968764, 2130968774, 2130968775
    };

    /**
     * arr39, arr40, arr42 and arr67 share a long run of values from 2130969384 upward. Each array
     * begins with a different set of lower-band values, so the shared run starts at a different
     * position in each.
     */
    public static final int[] arr39 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968716,
        2130968717, 2130968718, 2130968797, 2130968942, 2130968943, 2130969050, 2130969154, 2130969155,
        2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
        2130969207, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
        2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
        2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
        2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
        2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
        2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969431,
        2130969432, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
        2130969446, 2130969470, 2130969648, 2130969649, 2130969700, 2130969730, 2130969739, 2130969763,
        2130969764, 2130969765, 2130970341, 2130970343, 2130970345, 2130970371
    };

    public static final int[] arr40 = new int[]{
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
        16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968716, 2130968717,
        2130968718, 2130968797, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968939,
        2130968942, 2130968943, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969168,
        2130969169, 2130969170, 2130969171, 2130969172, 2130969207, 2130969375, 2130969384, 2130969385,
        2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
        2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
        2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
        2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
        2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
        2130969426, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969436, 2130969437,
        2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969451, 2130969470
    };

    public static final int[] arr41 = new int[]{
        2130968945, 2130969735
    };

    /**
     * arr42 matches much of arr39 but adds 16843189 and 16843190 among its lower-band values,
     * which moves every later value to a higher position than in arr39.
     */
    public static final int[] arr42 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
        16843770, 16843840, 2130968636, 2130968639, 2130968716, 2130968717, 2130968718, 2130968797,
        2130968938, 2130968942, 2130968943, 2130969030, 2130969050, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969207,
        2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
        2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
        2130969400, 2130969401, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
        2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
        2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
        2130969426, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969436, 2130969437,
        2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969470, 2130969648,
        2130969649, 2130969700, 2130969730, 2130969739, 2130969765, 2130970343, 2130970345
    };

    public static final int[] arr43 = new int[]{
        2130969343, 2130969999
    };

    public static final int[] arr44 = new int[]{
        16842931, 2130969379, 2130969380, 2130969381, 2130969430, 2130969444, 2130969445
    };

    public static final int[] arr45 = new int[]{
        2130968650, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008,
        2130969009, 2130969010, 2130969592
    };

    public static final int[] arr46 = new int[]{
        2130968646, 2130968647, 2130968713, 2130968874, 2130969055, 2130969190, 2130969887, 2130970248
    };

    public static final int[] arr47 = new int[]{
        2130969071
    };

    public static final int[] arr48 = new int[]{
        2130968865, 2130969071, 2130969112, 2130969113, 2130969218, 2130969854, 2130969869
    };

    /**
     * arr49 holds 2130968719 and 2130968720, while arr51 holds only the first of them. Position 1
     * is valid in arr49 but throws in arr51.
     */
    public static final int[] arr49 = new int[]{
        2130968719, 2130968720
    };

    public static final int[] arr50 = new int[]{
        16842766, 2130968672, 2130968673, 2130968737, 2130969071, 2130969088, 2130969127, 2130969128,
        2130969218, 2130969265, 2130969580, 2130969755, 2130969793, 2130969832, 2130969840, 2130969854,
        2130970358
    };

    public static final int[] arr51 = new int[]{
        2130968719
    };

    public static final int[] arr52 = new int[]{
        2130969321, 2130969476
    };

    public static final int[] arr53 = new int[]{
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182
    };

    public static final int[] arr54 = new int[]{
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969173, 2130969183, 2130969184, 2130969185,
        2130970350
    };

    public static final int[] arr55 = new int[]{
        16843017, 16843264, 2130969188
    };

    /**
     * arr56 and arr57 share 16842755 and 16842961. arr56 also has 16842960 between them, so
     * 16842961 sits at position 2 here and at position 1 in arr57.
     */
    public static final int[] arr56 = new int[]{
        16842755, 16842960, 16842961
    };

    public static final int[] arr57 = new int[]{
        16842755, 16842961
    };

    public static final int[] arr58 = new int[]{
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static final int[] arr59 = new int[]{
        16843173, 16844052
    };

    public static final int[] arr60 = new int[]{
        2130968634, 2130968733, 2130968756, 2130968961, 2130968995, 2130969280, 2130969281, 2130969282,
        2130969283, 2130969679, 2130969795, 2130969796, 2130969797, 2130970373
    };

    public static final int[] arr61 = new int[]{
        2130969523, 2130969524, 2130969525, 2130969681, 2130969683, 2130969684, 2130969686, 2130969688
    };

    /**
     * This array has 19 values. Its first ten lower-band values are consecutive except for the
     * last two, 16843770 and 16843840, which fill positions 10 and 11.
     */
    public static final int[] arr62 = new int[]{
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969000, 2130969189, 2130969648, 2130969650, 2130970341,
        2130970343, 2130970345
    };

    /**
     * arr63 and arr65 each hold 21 values and agree at positions 0 to 15. From position 16 on they
     * differ: arr63 gives 2130970375 to 2130970379, while arr65 gives 2130970374 to 2130970378.
     * The same position therefore reads values one apart.
     */
    public static final int[] arr63 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969000,
        2130969189, 2130969648, 2130969650, 2130970343, 2130970345, 2130970375, 2130970376, 2130970377,
        2130970378, 2130970379
    };

    public static final int[] arr64 = new int[]{
        2130969000, 2130969050, 2130969189, 2130969341, 2130969650, 2130969700, 2130969703, 2130969704,
        2130969705, 2130969706, 2130969880, 2130970343
    };

    public static final int[] arr65 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969000,
        2130969189, 2130969648, 2130969650, 2130970343, 2130970345, 2130970374, 2130970375, 2130970376,
        2130970377, 2130970378
    };

    /**
     * This array holds 13 values, all from the upper band, so positions 0 to 12 are valid.
     */
    public static final int[] arr66 = new int[]{
        2130969189, 2130969650, 2130969651, 2130969652, 2130969671, 2130969673, 2130969674, 2130970347,
        2130970348, 2130970349, 2130970368, 2130970369, 2130970370
    };

    /**
     * arr67 begins with nine lower-band values. The run shared with arr39 therefore starts at
     * position 9 or later here, a different position than in the other arrays that carry it.
     */
    public static final int[] arr67 = new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968716, 2130968717, 2130968718, 2130968797, 2130968942, 2130968943, 2130969207, 2130969384,
        2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
        2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
        2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
        2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
        2130969417, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
        2130969426, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969436, 2130969437,
        2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969470, 2130969578,
        2130969586, 2130969595, 2130969600
    };

    public static final int[] arr68 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969036, 2130969044, 2130969588, 2130969851
    };

    public static final int[] arr69 = new int[]{
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] arr70 = new int[]{
        2130969284, 2130969288, 2130970337
    };

    public static final int[] arr71 = new int[]{
        16843436, 16843437
    };

    public static final int[] arr72 = new int[]{
        2130968665, 2130968666, 2130968667, 2130968668, 2130968672
    };

    /**
     * The six values are consecutive, so the value at position p is 2130969526 + p. For example,
     * position 2 gives 2130969528.
     */
    public static final int[] arr73 = new int[]{
        2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531
    };

    /**
     * The last array in the class holds seven values: two lower-band values at positions 0 and 1,
     * then five upper-band values, four of them consecutive at positions 3 to 6.
     */
    public static final int[] arr74 = new int[]{
        16843296, 16843916, 2130969063, 2130969873, 2130969874, 2130969875, 2130969876
    };

}
