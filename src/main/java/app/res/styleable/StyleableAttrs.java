/*
 * Holds static lookup data only: 79 int arrays of ids and 377 int constants whose values, from 0
 * to 123, are positions inside such arrays. Every non-empty array is in strictly ascending order,
 * and ids from a smaller range near 16.8 million always come before ids from a larger range near
 * 2.13 billion, all below Integer.MAX_VALUE. Nothing here ties a constant to a particular array,
 * so a caller pairs them itself by reading array[constant], which throws
 * ArrayIndexOutOfBoundsException when the constant is not below that array's length. The arrays
 * are created once when the class is initialized, and each field refers to that one shared object.
 * There are no methods, and abstract only stops the class from being instantiated directly.
 */
package app.res.styleable;

/**
 * 自定义属性ID数组及属性下标常量
 */
public abstract class StyleableAttrs {
    /**
     * Its 122 entries give valid indices 0 to 121, so an index constant of 122 or 123 throws here.
     * Put any new id at its ascending position, because Arrays.binarySearch on these arrays gives
     * correct results only while that order holds.
     */
    public final static int[] attrIdList01 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968636, 2130968639, 2130968716, 2130968717, 2130968718, 2130968797, 2130968938, 2130968942,
            2130968943, 2130969030, 2130969050, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969207, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
            2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427,
            2130969428, 2130969429, 2130969431, 2130969432, 2130969436, 2130969437, 2130969438, 2130969439,
            2130969440, 2130969441, 2130969442, 2130969446, 2130969470, 2130969648, 2130969649, 2130969700,
            2130969730, 2130969739, 2130969765, 2130970343, 2130970345
    };

    /**
     * Index 0 holds 2130968650, and indices 1 to 9 hold 2130969001 to 2130969010 without
     * 2130969007. That missing id sits in attrIdList56, so ids that are close in value can belong
     * to different arrays.
     */
    public final static int[] attrIdList02 = new int[]{
            2130968650, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008,
            2130969009, 2130969010, 2130969592
    };

    /**
     * Indices 0 and 1 hold the consecutive ids 2130968646 and 2130968647, and the other six reach
     * up to 2130970248. For example, attrIdList03[3] is 2130968874.
     */
    public final static int[] attrIdList03 = new int[]{
            2130968646, 2130968647, 2130968713, 2130968874, 2130969055, 2130969190, 2130969887, 2130970248
    };

    /**
     * Holds the eight consecutive ids 2130969175 to 2130969182, so attrIdList04[i] is 2130969175 +
     * i for i from 0 to 7. That shortcut stops holding once an id is inserted or removed.
     */
    public final static int[] attrIdList04 = new int[]{
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182
    };

    /**
     * Five smaller-range ids sit at indices 0 to 4 and five larger ones at 5 to 9, so
     * attrIdList05[5] is 2130969173, the first of the larger range.
     */
    public final static int[] attrIdList05 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969173, 2130969183, 2130969184, 2130969185,
            2130970350
    };

    /**
     * Twelve ids, all from the smaller range. Indices 8 to 11 hold the consecutive values 16844048
     * to 16844051.
     */
    public final static int[] attrIdList06 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    /**
     * Two ids, each one above an entry of attrIdList06. Its first entry, 16843173, is also the
     * first entry of attrIdList73.
     */
    public final static int[] attrIdList07 = new int[]{16843173, 16844052};

    /**
     * Fourteen ids. Indices 5 to 8 hold 2130969280 to 2130969283 and indices 10 to 12 hold
     * 2130969795 to 2130969797.
     */
    public final static int[] attrIdList08 = new int[]{
            2130968634, 2130968733, 2130968756, 2130968961, 2130968995, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969679, 2130969795, 2130969796, 2130969797, 2130970373
    };

    /**
     * The entries of attrIdList48 appear here at later positions. attrIdList48[0] = 16843552 is
     * attrIdList09[1], and attrIdList48[11] = 2130970341 is attrIdList09[16], so an index valid in
     * one names a different id in the other.
     */
    public final static int[] attrIdList09 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969000, 2130969189, 2130969648, 2130969650, 2130970341, 2130970343,
            2130970345
    };

    /**
     * Its first 16 entries, at indices 0 to 15, match attrIdList15. Its last five are 2130970375
     * to 2130970379 against 2130970374 to 2130970378 there, so both arrays have 21 entries but
     * attrIdList10[16] is 2130970375 while attrIdList15[16] is 2130970374.
     */
    public final static int[] attrIdList10 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969000, 2130969189, 2130969648, 2130969650, 2130970343, 2130970345, 2130970375,
            2130970376, 2130970377, 2130970378, 2130970379
    };

    /**
     * An empty array: its length is 0, any index throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times.
     */
    public final static int[] attrIdList11 = new int[]{};
    /**
     * new int[0] yields the same kind of zero-length array as the empty initializer above. The two
     * fields still refer to distinct objects, so == between them is false while Arrays.equals is
     * true.
     */
    public final static int[] attrIdList12 = new int[0];
    /**
     * A third empty array, distinct from attrIdList11 and attrIdList12. Code can tell these apart
     * only by which field it reads, not by their contents.
     */
    public final static int[] attrIdList13 = new int[]{};

    /**
     * Twelve ids, with indices 6 to 9 holding 2130969703 to 2130969706. Its first entry,
     * 2130969000, is at index 0 here but at index 12 in attrIdList09 and index 10 in attrIdList10
     * and attrIdList15, so each array needs its own index for the same id.
     */
    public final static int[] attrIdList14 = new int[]{
            2130969000, 2130969050, 2130969189, 2130969341, 2130969650, 2130969700, 2130969703, 2130969704,
            2130969705, 2130969706, 2130969880, 2130970343
    };

    /**
     * Has 21 entries that match attrIdList10 up to index 15. From index 16 its run starts one
     * lower, at 2130970374, so attrIdList15[20] is 2130970378.
     */
    public final static int[] attrIdList15 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969000, 2130969189, 2130969648, 2130969650, 2130970343, 2130970345, 2130970374,
            2130970375, 2130970376, 2130970377, 2130970378
    };

    /**
     * Thirteen ids. Indices 7 to 9 hold 2130970347 to 2130970349 and indices 10 to 12 hold
     * 2130970368 to 2130970370.
     */
    public final static int[] attrIdList16 = new int[]{
            2130969189, 2130969650, 2130969651, 2130969652, 2130969671, 2130969673, 2130969674, 2130970347,
            2130970348, 2130970349, 2130970368, 2130970369, 2130970370
    };

    /**
     * Has 76 entries: nine smaller-range ids, then 67 larger ones. It leaves out ids that
     * attrIdList01 holds, such as 16842960, so positions shift between the two: 16842996 is
     * attrIdList17[1] but attrIdList01[3].
     */
    public final static int[] attrIdList17 = new int[]{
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

    /**
     * Nine ids. Its first, 16842927, is also attrIdList28[4] and attrIdList47[0].
     */
    public final static int[] attrIdList18 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969036, 2130969044, 2130969588, 2130969851
    };

    /**
     * Four smaller-range ids. Index 0, 16842931, equals the single entry of attrIdList57.
     */
    public final static int[] attrIdList19 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Two consecutive ids, so only indices 0 and 1 are valid.
     */
    public final static int[] attrIdList20 = new int[]{
            16843436, 16843437
    };

    /**
     * Six ids. The first five also occur in attrIdList22 but 16843232 does not, and positions
     * differ: 16843156 is index 2 here and index 4 there.
     */
    public final static int[] attrIdList21 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Has 23 entries: thirteen smaller-range ids at indices 0 to 12 and ten larger ones at 13 to
     * 22. Indices 7 to 11 are 16843233 to 16843237, which leaves out 16843232.
     */
    public final static int[] attrIdList22 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968946,
            2130969272, 2130969273, 2130969669, 2130969846, 2130970321
    };

    /**
     * Nine ids. Indices 1 to 6 are the consecutive values 16843052 to 16843057, and index 0,
     * 16842926, is also attrIdList70[1].
     */
    public final static int[] attrIdList23 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969754, 2130970008
    };

    /**
     * Six consecutive ids, so attrIdList24[i] is 2130969601 + i for i from 0 to 5. The id just
     * below, 2130969600, is in attrIdList17 instead.
     */
    public final static int[] attrIdList24 = new int[]{
            2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606
    };

    /**
     * Ten ids. It opens with the same two ids that start the larger range of attrIdList01 and
     * holds 2130969763 to 2130969765 at indices 6 to 8.
     */
    public final static int[] attrIdList25 = new int[]{
            2130968636, 2130968639, 2130969050, 2130969647, 2130969649, 2130969700, 2130969763, 2130969764,
            2130969765, 2130970343
    };

    /**
     * Eight consecutive ids, so attrIdList26[7] is 2130969644.
     */
    public final static int[] attrIdList26 = new int[]{
            2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644
    };

    /**
     * Two ids. The values between them, 2130969673 and 2130969674, are held by attrIdList16.
     */
    public final static int[] attrIdList27 = new int[]{
            2130969672, 2130969675
    };

    /**
     * Has 25 entries: nine smaller-range ids, then larger ones that include the runs 2130970219 to
     * 2130970223, 2130970237 to 2130970240 and 2130970243 to 2130970246.
     */
    public final static int[] attrIdList28 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
            2130968735, 2130968736, 2130969799, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223,
            2130970237, 2130970238, 2130970239, 2130970240, 2130970243, 2130970244, 2130970245, 2130970246
    };

    /**
     * Six ids. Index 2, 2130969375, also appears in attrIdList76, and index 4, 2130969648, appears
     * in attrIdList01 and several other long arrays.
     */
    public final static int[] attrIdList29 = new int[]{
            2130968643, 2130968996, 2130969375, 2130969608, 2130969648, 2130969855
    };

    /**
     * Two ids. The second, 2130969376, is also attrIdList49[5].
     */
    public final static int[] attrIdList30 = new int[]{
            2130969021, 2130969376
    };

    /**
     * Three consecutive ids, 2130970178 to 2130970180, at indices 0 to 2.
     */
    public final static int[] attrIdList31 = new int[]{
            2130970178, 2130970179, 2130970180
    };

    /**
     * Two ids with a wide gap between them, so only indices 0 and 1 are valid.
     */
    public final static int[] attrIdList32 = new int[]{
            2130968848, 2130970176
    };

    /**
     * Nineteen larger-range ids. Indices 1 to 3 are 2130969047 to 2130969049, indices 11 to 15 are
     * 2130969904 to 2130969908, and indices 16 to 18 are 2130970323 to 2130970325.
     */
    public final static int[] attrIdList33 = new int[]{
            2130968652, 2130969047, 2130969048, 2130969049, 2130969474, 2130969574, 2130969585, 2130969653,
            2130969663, 2130969677, 2130969794, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908,
            2130970323, 2130970324, 2130970325
    };

    /**
     * Three ids. Index 0, 16843126, is also attrIdList39[1].
     */
    public final static int[] attrIdList34 = new int[]{
            16843126, 16843465, 2130969678
    };

    /**
     * A single id, so attrIdList35[0] is its only valid read and any other index throws.
     */
    public final static int[] attrIdList35 = new int[]{
            2130969990
    };

    /**
     * All five ids occur in attrIdList75 but far apart there: 16842972 is attrIdList75[2] and
     * 2130970371 is its last entry, attrIdList75[123].
     */
    public final static int[] attrIdList36 = new int[]{
            16842972, 16843551, 2130969418, 2130969648, 2130970371
    };

    /**
     * Two larger-range ids, readable at indices 0 and 1 only.
     */
    public final static int[] attrIdList37 = new int[]{
            2130969680, 2130969687
    };

    /**
     * Twenty-nine ids: seven from the smaller range, then 22 from the larger. Index 0, 16842804,
     * also opens attrIdList68 and attrIdList69.
     */
    public final static int[] attrIdList38 = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638,
            2130968654, 2130968662, 2130968672, 2130968855, 2130968936, 2130969024, 2130969192, 2130969210,
            2130969219, 2130969274, 2130969374, 2130969766, 2130969767, 2130969810, 2130969811, 2130969812,
            2130970014, 2130970023, 2130970359, 2130970372
    };

    /**
     * Five ids. Index 4, 2130969746, is also held by attrIdList47 and attrIdList56.
     */
    public final static int[] attrIdList39 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969746
    };
    /**
     * Two ids. Index 1, 2130968944, opens attrIdList50, and index 0, 16842960, opens attrIdList49,
     * attrIdList53, attrIdList54 and attrIdList64 as well.
     */
    public final static int[] attrIdList40 = new int[]{16842960, 2130968944};

    /**
     * Holds the same six ids in the same order as attrIdList63, but each new int[] creates its own
     * object, so the two fields are never == and an element assigned in one does not show in the
     * other.
     */
    public final static int[] attrIdList41 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * One id, 16843161, which is also attrIdList64[1] and attrIdList65[0].
     */
    public final static int[] attrIdList42 = new int[]{16843161};

    /**
     * One id, so only index 0 is valid.
     */
    public final static int[] attrIdList43 = new int[]{2130969026};

    /**
     * Fourteen ids: three from the smaller range, then eleven larger ones. Indices 5 and 6 are
     * 2130970025 and 2130970026, indices 8 to 10 are 2130970259 to 2130970261, and indices 12 and
     * 13 are 2130970339 and 2130970340.
     */
    public final static int[] attrIdList44 = new int[]{
            16843044, 16843045, 16843074, 2130969856, 2130969903, 2130970025, 2130970026, 2130970028,
            2130970259, 2130970260, 2130970261, 2130970327, 2130970339, 2130970340
    };

    /**
     * Sixteen ids: twelve smaller-range ids at indices 0 to 11 and four larger ones at 12 to 15.
     * Those four, 2130969174, 2130969184, 2130970181 and 2130970236, also appear in attrIdList69,
     * though not next to one another there.
     */
    public final static int[] attrIdList45 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969174, 2130969184, 2130970181, 2130970236
    };

    /**
     * Fourteen ids: nine from the smaller range at indices 0 to 8 and five larger ones at 9 to 13.
     * It shares 2130968735, 2130968736, 2130970237 and 2130970238 with attrIdList28.
     */
    public final static int[] attrIdList46 = new int[]{
            16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
            2130968735, 2130968736, 2130970227, 2130970237, 2130970238
    };

    /**
     * Thirty ids. Indices 5 to 10 hold the run 2130968947 to 2130968952, which attrIdList56 holds
     * at indices 3 to 8.
     */
    public final static int[] attrIdList47 = new int[]{
            16842927, 16843072, 2130968765, 2130968863, 2130968864, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968952, 2130969493, 2130969495, 2130969576, 2130969589, 2130969657,
            2130969658, 2130969746, 2130970015, 2130970017, 2130970018, 2130970278, 2130970298, 2130970299,
            2130970300, 2130970301, 2130970302, 2130970303, 2130970306, 2130970307
    };

    /**
     * Twelve ids. It leaves out 16843551, which opens attrIdList09 and attrIdList10, so index 0
     * here is 16843552.
     */
    public final static int[] attrIdList48 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970341
    };

    /**
     * Eleven ids. Index 0 is the smaller-range id 16842960, and the rest are larger, ending with
     * 2130970342 and 2130970344.
     */
    public final static int[] attrIdList49 = new int[]{
            16842960, 2130968660, 2130968940, 2130968941, 2130969066, 2130969376, 2130969645, 2130969700,
            2130969978, 2130970342, 2130970344
    };

    /**
     * Five ids: 2130968944 at index 0, then the run 2130969783 to 2130969786 at indices 1 to 4.
     */
    public final static int[] attrIdList50 = new int[]{
            2130968944, 2130969783, 2130969784, 2130969785, 2130969786
    };

    /**
     * Five ids. Index 0, 16842752, is the smallest id anywhere in the class.
     */
    public final static int[] attrIdList51 = new int[]{
            16842752, 16842970, 2130969682, 2130969685, 2130970247
    };

    /**
     * Three ids. Indices 1 and 2 are the consecutive values 2130968672 and 2130968673, and the
     * first of these is also in attrIdList38.
     */
    public final static int[] attrIdList52 = new int[]{16842964, 2130968672, 2130968673};

    /**
     * Three smaller-range ids. Indices 1 and 2, 16842994 and 16842995, are consecutive, and
     * 16842994 also opens attrIdList62.
     */
    public final static int[] attrIdList53 = new int[]{
            16842960, 16842994, 16842995
    };

    /**
     * Fifteen ids. Indices 1 and 2, 2130968576 and 2130968577, are the lowest larger-range ids in
     * the class.
     */
    public final static int[] attrIdList54 = new int[]{
            16842960, 2130968576, 2130968577, 2130968847, 2130969066, 2130969275, 2130969276, 2130969645,
            2130969650, 2130969676, 2130969700, 2130969831, 2130970342, 2130970356, 2130970367
    };

    /**
     * One id, 2130968939, which also appears in attrIdList76.
     */
    public final static int[] attrIdList55 = new int[]{2130968939};

    /**
     * Twenty-nine ids, all from the larger range. attrIdList60 shares five of its six ids with
     * this array but adds 2130968862, which is not here.
     */
    public final static int[] attrIdList56 = new int[]{
            2130968663, 2130968670, 2130968671, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
            2130968952, 2130969007, 2130969035, 2130969036, 2130969071, 2130969211, 2130969220, 2130969261,
            2130969262, 2130969266, 2130969285, 2130969310, 2130969493, 2130969660, 2130969746, 2130969759,
            2130969760, 2130970015, 2130970019, 2130970278, 2130970309
    };

    /**
     * One id, equal to attrIdList19[0].
     */
    public final static int[] attrIdList57 = new int[]{16842931};

    /**
     * One id, 16843071, which also appears in attrIdList01, attrIdList75, attrIdList76 and
     * attrIdList79.
     */
    public final static int[] attrIdList58 = new int[]{16843071};

    /**
     * A fourth zero-length array. Arrays.binarySearch on it returns -1 for any key, because the
     * insertion point is 0 and the result is -(0) - 1.
     */
    public final static int[] attrIdList59 = new int[0];

    /**
     * Six ids. Index 2, 2130968862, is the only one of the six not found in attrIdList56.
     */
    public final static int[] attrIdList60 = new int[]{
            2130968663, 2130968670, 2130968862, 2130969211, 2130970019, 2130970309
    };

    /**
     * Two larger-range ids at indices 0 and 1.
     */
    public final static int[] attrIdList61 = new int[]{2130969101, 2130969292};

    /**
     * Eight ids: index 0 is the smaller-range id 16842994, and indices 1 to 7 are larger ones,
     * with 2130969482 and 2130969483 consecutive at indices 3 and 4.
     */
    public final static int[] attrIdList62 = new int[]{
            16842994, 2130968767, 2130968770, 2130969482, 2130969483, 2130969654, 2130969858, 2130969877
    };

    /**
     * Equal to attrIdList41 entry for entry, so Arrays.equals(attrIdList41, attrIdList63) is true
     * while attrIdList41 == attrIdList63 is false.
     */
    public final static int[] attrIdList63 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ids. Index 1, 16843161, is at index 0 in attrIdList42 and attrIdList65, so the same id
     * needs a different index here.
     */
    public final static int[] attrIdList64 = new int[]{16842960, 16843161};

    /**
     * Four ids. Indices 1 to 3 are the consecutive values 16843849 to 16843851.
     */
    public final static int[] attrIdList65 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Four ids. Indices 2 and 3, 2130970275 and 2130970276, are consecutive.
     */
    public final static int[] attrIdList66 = new int[]{16843033, 2130969910, 2130970275, 2130970276};

    /**
     * Four ids. Index 0, 16843074, is also in attrIdList44, and indices 1 to 3 are 2130970267 to
     * 2130970269.
     */
    public final static int[] attrIdList67 = new int[]{16843074, 2130970267, 2130970268, 2130970269};

    /**
     * Seven smaller-range ids. Indices 1 to 4 are 16843117 to 16843120, and indices 5 and 6 are
     * 16843666 and 16843667.
     */
    public final static int[] attrIdList68 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two ids. Indices 1 to 5 are 2130968655 to 2130968659, 6 to 9 are 2130969051 to
     * 2130969054, and 10 to 13 are 2130969056 to 2130969059; 2130969055 is held by attrIdList03
     * instead.
     */
    public final static int[] attrIdList69 = new int[]{
            16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969075, 2130969136,
            2130969174, 2130969184, 2130969371, 2130969475, 2130970181, 2130970236
    };

    /**
     * The longest array, with 127 entries: two from the smaller range, then 125 larger ones,
     * ending with 2130970396, the largest id in the class. Valid indices run 0 to 126, and apart
     * from attrIdList75 no other array accepts an index above 121.
     */
    public final static int[] attrIdList70 = new int[]{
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

    /**
     * One id, so only index 0 is valid.
     */
    public final static int[] attrIdList71 = new int[]{2130968631};

    /**
     * Eleven consecutive ids, so attrIdList72[i] is 2130968785 + i for i from 0 to 10.
     */
    public final static int[] attrIdList72 = new int[]{
            2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791,
            2130968792, 2130968793, 2130968794, 2130968795
    };

    /**
     * Five ids. Index 2, 16844359, is the largest smaller-range id in the class, and index 0 is
     * the same id that opens attrIdList07.
     */
    public final static int[] attrIdList73 = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969366};

    /**
     * Four ids. Indices 2 and 3, 2130968774 and 2130968775, are consecutive.
     */
    public final static int[] attrIdList74 = new int[]{16843015, 2130968764, 2130968774, 2130968775};

    /**
     * Has 124 entries, so valid indices run 0 to 123, and 123 is also the largest index constant
     * below. Its first 34 entries and its last seven match attrIdList79 position for position, but
     * at index 34 this array holds 2130968943 while attrIdList79 holds 2130969050.
     */
    public final static int[] attrIdList75 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639,
            2130968716, 2130968717, 2130968718, 2130968797, 2130968942, 2130968943, 2130969050, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969207, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
            2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
            2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
            2130969431, 2130969432, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969446, 2130969470, 2130969648, 2130969649, 2130969700, 2130969730, 2130969739,
            2130969763, 2130969764, 2130969765, 2130970341, 2130970343, 2130970345, 2130970371
    };

    /**
     * Has 115 entries, valid indices 0 to 114. Indices 0 to 24 are smaller-range ids, including
     * the run 16842965 to 16842969 at indices 1 to 5.
     */
    public final static int[] attrIdList76 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968716, 2130968717, 2130968718,
            2130968797, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968939, 2130968942,
            2130968943, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969207, 2130969375, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
            2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
            2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969446, 2130969451, 2130969470
    };

    /**
     * Four consecutive ids, 2130969775 to 2130969778.
     */
    public final static int[] attrIdList77 = new int[]{2130969775, 2130969776, 2130969777, 2130969778};

    /**
     * Two ids. The id one below the first, 2130968944, opens attrIdList50.
     */
    public final static int[] attrIdList78 = new int[]{2130968945, 2130969735};

    /**
     * Has 108 entries, valid indices 0 to 107, so indices 108 to 123 that fit attrIdList75 throw
     * here. Because it leaves out ids such as 2130968943, later positions shift: 2130969050 is
     * attrIdList79[34] but attrIdList75[35].
     */
    public final static int[] attrIdList79 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639,
            2130968716, 2130968717, 2130968718, 2130968797, 2130968942, 2130969050, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969207, 2130969384, 2130969385, 2130969386, 2130969390, 2130969394, 2130969395, 2130969396,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
            2130969407, 2130969408, 2130969409, 2130969410, 2130969413, 2130969418, 2130969419, 2130969422,
            2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969431,
            2130969432, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
            2130969446, 2130969470, 2130969648, 2130969649, 2130969650, 2130969700, 2130969730, 2130969739,
            2130969763, 2130969764, 2130969765, 2130970341, 2130970343, 2130970345, 2130970371
    };

    /**
     * Each attrValue is a compile-time constant, so code that uses one holds its own copy of the
     * number and sees a changed value only after it is recompiled. attrValue012 is also 34, so the
     * two cannot both be case labels in one switch, which would be a duplicate-label compile
     * error.
     */
    public final static int attrValue001 = 34;

    /**
     * attrValue002, 005, 008, 011, 014, 017, 020, 023 and 026 hold 2 through 10 in order. The
     * names are not in value order, so a constant must be found by reading its value, not its
     * neighbours.
     */
    public final static int attrValue002 = 2;

    /**
     * attrValue003, 006 and 009 hold 31, 32 and 33, and attrValue012 repeats 34.
     */
    public final static int attrValue003 = 31;

    /**
     * attrValue004, 007, 010, 013, 016, 019 and 022 hold 54 to 60, then attrValue025 jumps to 64.
     */
    public final static int attrValue004 = 54;

    public final static int attrValue005 = 3;

    public final static int attrValue006 = 32;

    public final static int attrValue007 = 55;

    public final static int attrValue008 = 4;

    public final static int attrValue009 = 33;

    public final static int attrValue010 = 56;

    public final static int attrValue011 = 5;

    public final static int attrValue012 = 34;

    public final static int attrValue013 = 57;

    public final static int attrValue014 = 6;

    /**
     * attrValue015, 018, 021, 024 and 027 hold 38 to 42, so 35 to 37 are skipped in this sequence.
     */
    public final static int attrValue015 = 38;

    public final static int attrValue016 = 58;

    public final static int attrValue017 = 7;

    public final static int attrValue018 = 39;

    public final static int attrValue019 = 59;

    public final static int attrValue020 = 8;

    public final static int attrValue021 = 40;

    public final static int attrValue022 = 60;

    public final static int attrValue023 = 9;

    public final static int attrValue024 = 41;

    public final static int attrValue025 = 64;

    public final static int attrValue026 = 10;

    public final static int attrValue027 = 42;

    public final static int attrValue028 = 65;

    public final static int attrValue029 = 43;

    public final static int attrValue030 = 66;

    public final static int attrValue031 = 44;

    /**
     * This is the first 0 in the class, and it selects the first entry of whatever array it is
     * used with; for example, attrIdList04[0] is 2130969175. attrValue035 is 1 and attrValue038 is
     * 3, so 2 is skipped in this sequence.
     */
    public final static int attrValue032 = 0;

    public final static int attrValue033 = 67;

    public final static int attrValue034 = 45;

    public final static int attrValue035 = 1;

    public final static int attrValue036 = 68;

    public final static int attrValue037 = 46;

    public final static int attrValue038 = 3;

    public final static int attrValue039 = 69;

    public final static int attrValue040 = 47;

    public final static int attrValue041 = 4;

    public final static int attrValue042 = 70;

    public final static int attrValue043 = 48;

    public final static int attrValue044 = 71;

    public final static int attrValue045 = 49;

    public final static int attrValue046 = 72;

    public final static int attrValue047 = 50;

    public final static int attrValue048 = 73;

    public final static int attrValue049 = 51;

    public final static int attrValue050 = 74;

    public final static int attrValue051 = 52;

    /**
     * Another 0, followed by attrValue055 = 1. Because several constants share each small value, a
     * position is identified by the constant's name, not by its number.
     */
    public final static int attrValue052 = 0;

    public final static int attrValue053 = 75;

    public final static int attrValue054 = 53;

    public final static int attrValue055 = 1;

    public final static int attrValue056 = 76;

    public final static int attrValue057 = 54;

    public final static int attrValue058 = 77;

    public final static int attrValue059 = 55;

    public final static int attrValue060 = 78;

    public final static int attrValue061 = 56;

    public final static int attrValue062 = 79;

    /**
     * attrValue061 is 56 and this one is 60, a jump of four; attrValue066 and attrValue069 go on
     * with 61 and 62.
     */
    public final static int attrValue063 = 60;

    public final static int attrValue064 = 80;

    public final static int attrValue065 = 0;

    public final static int attrValue066 = 61;

    public final static int attrValue067 = 81;

    public final static int attrValue068 = 1;

    public final static int attrValue069 = 62;

    public final static int attrValue070 = 3;

    public final static int attrValue071 = 82;

    public final static int attrValue072 = 2;

    public final static int attrValue073 = 64;

    public final static int attrValue074 = 4;

    public final static int attrValue075 = 83;

    public final static int attrValue076 = 3;

    public final static int attrValue077 = 65;

    public final static int attrValue078 = 5;

    public final static int attrValue079 = 85;

    public final static int attrValue080 = 4;

    public final static int attrValue081 = 66;

    public final static int attrValue082 = 0;

    public final static int attrValue083 = 6;

    public final static int attrValue084 = 87;

    public final static int attrValue085 = 5;

    public final static int attrValue086 = 67;

    public final static int attrValue087 = 1;

    public final static int attrValue088 = 7;

    public final static int attrValue089 = 88;

    public final static int attrValue090 = 6;

    public final static int attrValue091 = 68;

    public final static int attrValue092 = 2;

    public final static int attrValue093 = 8;

    public final static int attrValue094 = 89;

    public final static int attrValue095 = 7;

    public final static int attrValue096 = 69;

    public final static int attrValue097 = 3;

    /**
     * 13 follows attrValue093 = 8, skipping 9 to 12, and attrValue103, 107, 111, 115, 119 and 123
     * go on with 14 to 19.
     */
    public final static int attrValue098 = 13;

    public final static int attrValue099 = 90;

    public final static int attrValue100 = 8;

    public final static int attrValue101 = 71;

    public final static int attrValue102 = 4;

    public final static int attrValue103 = 14;

    public final static int attrValue104 = 91;

    public final static int attrValue105 = 9;

    public final static int attrValue106 = 5;

    public final static int attrValue107 = 15;

    public final static int attrValue108 = 92;

    public final static int attrValue109 = 10;

    public final static int attrValue110 = 6;

    public final static int attrValue111 = 16;

    public final static int attrValue112 = 94;

    public final static int attrValue113 = 11;

    public final static int attrValue114 = 7;

    public final static int attrValue115 = 17;

    public final static int attrValue116 = 95;

    public final static int attrValue117 = 12;

    public final static int attrValue118 = 8;

    public final static int attrValue119 = 18;

    public final static int attrValue120 = 96;

    public final static int attrValue121 = 13;

    public final static int attrValue122 = 9;

    public final static int attrValue123 = 19;

    public final static int attrValue124 = 97;

    public final static int attrValue125 = 15;

    public final static int attrValue126 = 10;

    public final static int attrValue127 = 20;

    public final static int attrValue128 = 98;

    public final static int attrValue129 = 16;

    public final static int attrValue130 = 11;

    public final static int attrValue131 = 21;

    /**
     * attrValue128 is 98 and this is 100, skipping 99; attrValue135, 139, 144, 149, 154, 159 and
     * 164 hold 101 to 107.
     */
    public final static int attrValue132 = 100;

    public final static int attrValue133 = 17;

    public final static int attrValue134 = 22;

    public final static int attrValue135 = 101;

    public final static int attrValue136 = 18;

    /**
     * attrValue137, 141, 146, 151, 156, 161, 166, 169, 172 and 176 hold 0 to 9 in order. A second
     * run, attrValue142, 147, 152, 157 and 162, holds 0 to 4 beside it.
     */
    public final static int attrValue137 = 0;

    public final static int attrValue138 = 23;

    public final static int attrValue139 = 102;

    public final static int attrValue140 = 19;

    public final static int attrValue141 = 1;

    public final static int attrValue142 = 0;

    public final static int attrValue143 = 24;

    public final static int attrValue144 = 103;

    public final static int attrValue145 = 22;

    public final static int attrValue146 = 2;

    public final static int attrValue147 = 1;

    public final static int attrValue148 = 25;

    public final static int attrValue149 = 104;

    public final static int attrValue150 = 23;

    public final static int attrValue151 = 3;

    public final static int attrValue152 = 2;

    public final static int attrValue153 = 26;

    public final static int attrValue154 = 105;

    public final static int attrValue155 = 24;

    public final static int attrValue156 = 4;

    public final static int attrValue157 = 3;

    public final static int attrValue158 = 28;

    public final static int attrValue159 = 106;

    public final static int attrValue160 = 25;

    public final static int attrValue161 = 5;

    public final static int attrValue162 = 4;

    public final static int attrValue163 = 29;

    public final static int attrValue164 = 107;

    public final static int attrValue165 = 26;

    public final static int attrValue166 = 6;

    public final static int attrValue167 = 30;

    public final static int attrValue168 = 27;

    public final static int attrValue169 = 7;

    public final static int attrValue170 = 31;

    public final static int attrValue171 = 28;

    public final static int attrValue172 = 8;

    public final static int attrValue173 = 32;

    /**
     * attrValue174 = 0 and attrValue178 = 1 form a last short pair, and attrValue179 = 30 ends the
     * interleaved constants.
     */
    public final static int attrValue174 = 0;

    public final static int attrValue175 = 29;

    public final static int attrValue176 = 9;

    public final static int attrValue177 = 33;

    public final static int attrValue178 = 1;

    public final static int attrValue179 = 30;

    /**
     * From here to attrValue276, values only rise. attrValue180 to 188 hold 0 to 8 and
     * attrValue189 to 202 hold 13 to 26, so 9 to 12 are skipped in this run.
     */
    public final static int attrValue180 = 0;

    public final static int attrValue181 = 1;

    public final static int attrValue182 = 2;

    public final static int attrValue183 = 3;

    public final static int attrValue184 = 4;

    public final static int attrValue185 = 5;

    public final static int attrValue186 = 6;

    public final static int attrValue187 = 7;

    public final static int attrValue188 = 8;

    public final static int attrValue189 = 13;

    public final static int attrValue190 = 14;

    public final static int attrValue191 = 15;

    public final static int attrValue192 = 16;

    public final static int attrValue193 = 17;

    public final static int attrValue194 = 18;

    public final static int attrValue195 = 19;

    public final static int attrValue196 = 20;

    public final static int attrValue197 = 21;

    public final static int attrValue198 = 22;

    public final static int attrValue199 = 23;

    public final static int attrValue200 = 24;

    public final static int attrValue201 = 25;

    public final static int attrValue202 = 26;

    /**
     * 28 follows the 26 of attrValue202, skipping 27, and attrValue209 = 35 likewise skips 34.
     */
    public final static int attrValue203 = 28;

    public final static int attrValue204 = 29;

    public final static int attrValue205 = 30;

    public final static int attrValue206 = 31;

    public final static int attrValue207 = 32;

    public final static int attrValue208 = 33;

    public final static int attrValue209 = 35;

    /**
     * attrValue210 to attrValue258 hold the unbroken run 54 to 102, so attrValue(210 + k) is 54 +
     * k for k from 0 to 48; for example, attrValue230 is 74.
     */
    public final static int attrValue210 = 54;

    public final static int attrValue211 = 55;

    public final static int attrValue212 = 56;

    public final static int attrValue213 = 57;

    public final static int attrValue214 = 58;

    public final static int attrValue215 = 59;

    public final static int attrValue216 = 60;

    public final static int attrValue217 = 61;

    public final static int attrValue218 = 62;

    public final static int attrValue219 = 63;

    public final static int attrValue220 = 64;

    public final static int attrValue221 = 65;

    public final static int attrValue222 = 66;

    public final static int attrValue223 = 67;

    public final static int attrValue224 = 68;

    public final static int attrValue225 = 69;

    public final static int attrValue226 = 70;

    public final static int attrValue227 = 71;

    public final static int attrValue228 = 72;

    public final static int attrValue229 = 73;

    public final static int attrValue230 = 74;

    public final static int attrValue231 = 75;

    public final static int attrValue232 = 76;

    public final static int attrValue233 = 77;

    public final static int attrValue234 = 78;

    public final static int attrValue235 = 79;

    public final static int attrValue236 = 80;

    public final static int attrValue237 = 81;

    public final static int attrValue238 = 82;

    public final static int attrValue239 = 83;

    public final static int attrValue240 = 84;

    public final static int attrValue241 = 85;

    public final static int attrValue242 = 86;

    public final static int attrValue243 = 87;

    public final static int attrValue244 = 88;

    public final static int attrValue245 = 89;

    public final static int attrValue246 = 90;

    public final static int attrValue247 = 91;

    public final static int attrValue248 = 92;

    public final static int attrValue249 = 93;

    public final static int attrValue250 = 94;

    public final static int attrValue251 = 95;

    public final static int attrValue252 = 96;

    public final static int attrValue253 = 97;

    public final static int attrValue254 = 98;

    public final static int attrValue255 = 99;

    public final static int attrValue256 = 100;

    public final static int attrValue257 = 101;

    public final static int attrValue258 = 102;

    /**
     * 104 follows 102, skipping 103, and further on 110 and 115 are skipped as well.
     */
    public final static int attrValue259 = 104;

    public final static int attrValue260 = 105;

    public final static int attrValue261 = 106;

    public final static int attrValue262 = 107;

    public final static int attrValue263 = 108;

    public final static int attrValue264 = 109;

    public final static int attrValue265 = 111;

    public final static int attrValue266 = 112;

    public final static int attrValue267 = 113;

    public final static int attrValue268 = 114;

    /**
     * attrValue269 to 276 hold 116 to 123. Only attrIdList70, with 127 entries, and attrIdList75,
     * with 124, are long enough for 122 and 123.
     */
    public final static int attrValue269 = 116;

    public final static int attrValue270 = 117;

    public final static int attrValue271 = 118;

    public final static int attrValue272 = 119;

    public final static int attrValue273 = 120;

    public final static int attrValue274 = 121;

    public final static int attrValue275 = 122;

    public final static int attrValue276 = 123;

    /**
     * A new rising run restarts at 0: attrValue277 to 283 hold 0 to 6, then attrValue284 to 289
     * hold 14 to 19, skipping 7 to 13.
     */
    public final static int attrValue277 = 0;

    public final static int attrValue278 = 1;

    public final static int attrValue279 = 2;

    public final static int attrValue280 = 3;

    public final static int attrValue281 = 4;

    public final static int attrValue282 = 5;

    public final static int attrValue283 = 6;

    public final static int attrValue284 = 14;

    public final static int attrValue285 = 15;

    public final static int attrValue286 = 16;

    public final static int attrValue287 = 17;

    public final static int attrValue288 = 18;

    public final static int attrValue289 = 19;

    /**
     * 22 stands alone between 19 and 25; attrValue291 to 293 then hold 25 to 27.
     */
    public final static int attrValue290 = 22;

    public final static int attrValue291 = 25;

    public final static int attrValue292 = 26;

    public final static int attrValue293 = 27;

    /**
     * attrValue294 to attrValue374 form the unbroken run 34 to 114, so attrValue(294 + k) equals
     * 34 + k; for example, attrValue330 is 70. Against attrIdList79, whose length is 108,
     * attrValue368 and above (108 to 114) throw.
     */
    public final static int attrValue294 = 34;

    public final static int attrValue295 = 35;

    public final static int attrValue296 = 36;

    public final static int attrValue297 = 37;

    public final static int attrValue298 = 38;

    public final static int attrValue299 = 39;

    public final static int attrValue300 = 40;

    public final static int attrValue301 = 41;

    public final static int attrValue302 = 42;

    public final static int attrValue303 = 43;

    public final static int attrValue304 = 44;

    public final static int attrValue305 = 45;

    public final static int attrValue306 = 46;

    public final static int attrValue307 = 47;

    public final static int attrValue308 = 48;

    public final static int attrValue309 = 49;

    public final static int attrValue310 = 50;

    public final static int attrValue311 = 51;

    public final static int attrValue312 = 52;

    public final static int attrValue313 = 53;

    public final static int attrValue314 = 54;

    public final static int attrValue315 = 55;

    public final static int attrValue316 = 56;

    public final static int attrValue317 = 57;

    public final static int attrValue318 = 58;

    public final static int attrValue319 = 59;

    public final static int attrValue320 = 60;

    public final static int attrValue321 = 61;

    public final static int attrValue322 = 62;

    public final static int attrValue323 = 63;

    public final static int attrValue324 = 64;

    public final static int attrValue325 = 65;

    public final static int attrValue326 = 66;

    public final static int attrValue327 = 67;

    public final static int attrValue328 = 68;

    public final static int attrValue329 = 69;

    public final static int attrValue330 = 70;

    public final static int attrValue331 = 71;

    public final static int attrValue332 = 72;

    public final static int attrValue333 = 73;

    public final static int attrValue334 = 74;

    public final static int attrValue335 = 75;

    public final static int attrValue336 = 76;

    public final static int attrValue337 = 77;

    public final static int attrValue338 = 78;

    public final static int attrValue339 = 79;

    public final static int attrValue340 = 80;

    public final static int attrValue341 = 81;

    public final static int attrValue342 = 82;

    public final static int attrValue343 = 83;

    public final static int attrValue344 = 84;

    public final static int attrValue345 = 85;

    public final static int attrValue346 = 86;

    public final static int attrValue347 = 87;

    public final static int attrValue348 = 88;

    public final static int attrValue349 = 89;

    public final static int attrValue350 = 90;

    public final static int attrValue351 = 91;

    public final static int attrValue352 = 92;

    public final static int attrValue353 = 93;

    public final static int attrValue354 = 94;

    public final static int attrValue355 = 95;

    public final static int attrValue356 = 96;

    public final static int attrValue357 = 97;

    public final static int attrValue358 = 98;

    public final static int attrValue359 = 99;

    public final static int attrValue360 = 100;

    public final static int attrValue361 = 101;

    public final static int attrValue362 = 102;

    public final static int attrValue363 = 103;

    public final static int attrValue364 = 104;

    public final static int attrValue365 = 105;

    public final static int attrValue366 = 106;

    public final static int attrValue367 = 107;

    public final static int attrValue368 = 108;

    public final static int attrValue369 = 109;

    public final static int attrValue370 = 110;

    public final static int attrValue371 = 111;

    public final static int attrValue372 = 112;

    public final static int attrValue373 = 113;

    public final static int attrValue374 = 114;

    /**
     * The last run restarts at 0: attrValue375, 376 and 377 hold 0, 1 and 2. They are in range for
     * any array of length 3 or more, only attrValue375 fits a one-entry array such as
     * attrIdList35, and none fits the empty arrays.
     */
    public final static int attrValue375 = 0;

    public final static int attrValue376 = 1;

    /**
     * 2 is the final value; used with attrIdList53 it would read 16842995, that array's last
     * entry.
     */
    public final static int attrValue377 = 2;
}
