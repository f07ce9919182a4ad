/*
 * Holds only fixed data: int constants and static int arrays, with no methods, no instance state
 * and no required call order. The index constants are positions into the arrays, so an index and
 * the array it is used with must stay in step. The values in every array shown are in ascending
 * order. The class is abstract and has only static members, so it is never instantiated. Each int
 * constant is a compile-time constant, so the compiler copies its value into every class that
 * reads it, and changing one means recompiling those readers.
 */
package app.res2;

// Index constants into styleable attribute arrays, followed by the attribute resource id arrays.
public abstract class StyleableAttrIds
{
    /**
     * The index values rise in runs and then fall back to 0 or a low number, as attrIndex2 = 2
     * followed by attrIndex3 = 0. Each index must be below the length of the array it is used
     * with, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex1      = 1;
    public static final int attrIndex2      = 2;
    public static final int attrIndex3      = 0;
    public static final int attrIndex4      = 1;
    public static final int attrIndex5      = 2;
    public static final int attrIndex6      = 0;
    public static final int attrIndex7      = 1;
    public static final int attrIndex8      = 2;
    public static final int attrIndex9      = 3;
    /**
     * The jump from attrIndex9 = 3 to attrIndex10 = 7 skips positions 4 to 6, so those slots have
     * no named index in this class.
     */
    public static final int attrIndex10     = 7;
    public static final int attrIndex11     = 9;
    public static final int attrIndex12     = 10;
    public static final int attrIndex13     = 12;
    public static final int attrIndex14     = 13;
    public static final int attrIndex15     = 14;
    public static final int attrIndex16     = 15;
    public static final int attrIndex17     = 17;
    public static final int attrIndex18     = 20;
    public static final int attrIndex19     = 22;
    /**
     * attrIndex24 to attrIndex26 are all 0, the first slot, which is the only valid position in
     * single-entry arrays such as attrIdList2, attrIdList3, attrIdList14 and attrIdList25.
     */
    public static final int attrIndex20     = 25;
    public static final int attrIndex21     = 26;
    public static final int attrIndex22     = 27;
    public static final int attrIndex23     = 28;
    public static final int attrIndex24     = 0;
    public static final int attrIndex25     = 0;
    public static final int attrIndex26     = 0;
    public static final int attrIndex27     = 2;
    public static final int attrIndex28     = 3;
    public static final int attrIndex29     = 4;
    public static final int attrIndex30     = 5;
    public static final int attrIndex31     = 0;
    public static final int attrIndex32     = 1;
    public static final int attrIndex33     = 2;
    public static final int attrIndex34     = 3;
    public static final int attrIndex35     = 4;
    public static final int attrIndex36     = 5;
    public static final int attrIndex37     = 6;
    public static final int attrIndex38     = 7;
    public static final int attrIndex39     = 1;
    public static final int attrIndex40     = 2;
    public static final int attrIndex41     = 3;
    public static final int attrIndex42     = 0;
    public static final int attrIndex43     = 1;
    public static final int attrIndex44     = 2;
    public static final int attrIndex45     = 3;
    public static final int attrIndex46     = 0;
    public static final int attrIndex47     = 1;
    public static final int attrIndex48     = 2;
    public static final int attrIndex49     = 3;
    public static final int attrIndex50     = 4;
    public static final int attrIndex51     = 5;
    public static final int attrIndex52     = 6;
    public static final int attrIndex53     = 1;
    public static final int attrIndex54     = 2;
    public static final int attrIndex55     = 3;
    public static final int attrIndex56     = 4;
    public static final int attrIndex57     = 5;
    public static final int attrIndex58     = 6;
    public static final int attrIndex59     = 7;
    public static final int attrIndex60     = 8;
    public static final int attrIndex61     = 9;
    public static final int attrIndex62     = 10;
    public static final int attrIndex63     = 11;
    public static final int attrIndex64     = 12;
    public static final int attrIndex65     = 13;
    public static final int attrIndex66     = 14;
    public static final int attrIndex67     = 15;
    public static final int attrIndex68     = 18;
    public static final int attrIndex69     = 19;
    public static final int attrIndex70     = 0;
    public static final int attrIndex71     = 1;
    /**
     * attrIndex72 to attrIndex83 run from 86 to 126. attrIdList13 is the only array here with more
     * than 30 entries. It holds 127 values (fifteen rows of eight plus seven), so 126 is its last
     * valid position, and any of these indices used on another array runs past the end.
     */
    public static final int attrIndex72     = 86;
    public static final int attrIndex73     = 116;
    public static final int attrIndex74     = 117;
    public static final int attrIndex75     = 118;
    public static final int attrIndex76     = 119;
    public static final int attrIndex77     = 120;
    public static final int attrIndex78     = 121;
    public static final int attrIndex79     = 122;
    public static final int attrIndex80     = 123;
    public static final int attrIndex81     = 124;
    public static final int attrIndex82     = 125;
    public static final int attrIndex83     = 126;
    /**
     * Another run restarts at 0 here, and several short runs of 0 to 3 follow, which fit
     * four-entry arrays such as attrIdList9, attrIdList10, attrIdList15, attrIdList16 and
     * attrIdList19.
     */
    public static final int attrIndex84     = 0;
    public static final int attrIndex85     = 0;
    public static final int attrIndex86     = 1;
    public static final int attrIndex87     = 2;
    public static final int attrIndex88     = 3;
    public static final int attrIndex89     = 0;
    public static final int attrIndex90     = 1;
    public static final int attrIndex91     = 2;
    public static final int attrIndex92     = 3;
    public static final int attrIndex93     = 0;
    public static final int attrIndex94     = 1;
    public static final int attrIndex95     = 2;
    public static final int attrIndex96     = 3;
    public static final int attrIndex97     = 4;
    public static final int attrIndex98     = 5;
    public static final int attrIndex99     = 6;
    public static final int attrIndex100    = 7;
    public static final int attrIndex101    = 0;
    public static final int attrIndex102    = 1;
    public static final int attrIndex103    = 2;
    public static final int attrIndex104    = 3;
    public static final int attrIndex105    = 4;
    public static final int attrIndex106    = 5;
    public static final int attrIndex107    = 6;
    public static final int attrIndex108    = 7;
    public static final int attrIndex109    = 8;
    public static final int attrIndex110    = 0;
    public static final int attrIndex111    = 1;
    public static final int attrIndex112    = 0;
    public static final int attrIndex113    = 1;
    public static final int attrIndex114    = 2;
    public static final int attrIndex115    = 3;
    public static final int attrIndex116    = 4;
    public static final int attrIndex117    = 5;
    /**
     * attrIndex118 to attrIndex140 name every position from 0 to 22 without gaps, 23 slots in all.
     * That matches the 23 entries of attrIdList22. attrIdList12 holds only 22, with valid
     * positions 0 to 21, so attrIndex140 = 22 is out of range there.
     */
    public static final int attrIndex118    = 0;
    public static final int attrIndex119    = 1;
    public static final int attrIndex120    = 2;
    public static final int attrIndex121    = 3;
    public static final int attrIndex122    = 4;
    public static final int attrIndex123    = 5;
    public static final int attrIndex124    = 6;
    public static final int attrIndex125    = 7;
    public static final int attrIndex126    = 8;
    public static final int attrIndex127    = 9;
    public static final int attrIndex128    = 10;
    public static final int attrIndex129    = 11;
    public static final int attrIndex130    = 12;
    public static final int attrIndex131    = 13;
    public static final int attrIndex132    = 14;
    public static final int attrIndex133    = 15;
    public static final int attrIndex134    = 16;
    public static final int attrIndex135    = 17;
    public static final int attrIndex136    = 18;
    public static final int attrIndex137    = 19;
    public static final int attrIndex138    = 20;
    public static final int attrIndex139    = 21;
    public static final int attrIndex140    = 22;
    public static final int attrIndex141    = 1;
    public static final int attrIndex142    = 5;
    public static final int attrIndex143    = 7;
    public static final int attrIndex144    = 8;
    /**
     * The values fall back from 8 to 0 at attrIndex145, and short runs such as 0 and 2, then 0 and
     * 1, follow.
     */
    public static final int attrIndex145    = 0;
    public static final int attrIndex146    = 2;
    public static final int attrIndex147    = 0;
    public static final int attrIndex148    = 1;
    public static final int attrIndex149    = 0;
    public static final int attrIndex150    = 1;
    public static final int attrIndex151    = 2;
    public static final int attrIndex152    = 3;
    public static final int attrIndex153    = 4;
    public static final int attrIndex154    = 0;
    public static final int attrIndex155    = 1;
    public static final int attrIndex156    = 2;
    /**
     * The jump from attrIndex156 = 2 to attrIndex157 = 10 leaves positions 3 to 9 unnamed before
     * the run continues to 15.
     */
    public static final int attrIndex157    = 10;
    public static final int attrIndex158    = 11;
    public static final int attrIndex159    = 12;
    public static final int attrIndex160    = 13;
    public static final int attrIndex161    = 14;
    public static final int attrIndex162    = 15;
    /**
     * attrIndex163 to attrIndex191 cover 0 and 2 to 29, skipping 1. A top index of 29 needs at
     * least 30 entries. attrIdList31, with exactly 30, and attrIdList13 are the only arrays long
     * enough. attrIdList1 has 29 entries and stops at 28.
     */
    public static final int attrIndex163    = 0;
    public static final int attrIndex164    = 2;
    public static final int attrIndex165    = 3;
    public static final int attrIndex166    = 4;
    public static final int attrIndex167    = 5;
    public static final int attrIndex168    = 6;
    public static final int attrIndex169    = 7;
    public static final int attrIndex170    = 8;
    public static final int attrIndex171    = 9;
    public static final int attrIndex172    = 10;
    public static final int attrIndex173    = 11;
    public static final int attrIndex174    = 12;
    public static final int attrIndex175    = 13;
    public static final int attrIndex176    = 14;
    public static final int attrIndex177    = 15;
    public static final int attrIndex178    = 16;
    public static final int attrIndex179    = 17;
    public static final int attrIndex180    = 18;
    public static final int attrIndex181    = 19;
    public static final int attrIndex182    = 20;
    public static final int attrIndex183    = 21;
    public static final int attrIndex184    = 22;
    public static final int attrIndex185    = 23;
    public static final int attrIndex186    = 24;
    public static final int attrIndex187    = 25;
    public static final int attrIndex188    = 26;
    public static final int attrIndex189    = 27;
    public static final int attrIndex190    = 28;
    public static final int attrIndex191    = 29;
    /**
     * attrIndex193 = 4 needs an array of at least five entries, while the zeros before and after
     * it fit any non-empty array.
     */
    public static final int attrIndex192    = 0;
    public static final int attrIndex193    = 4;
    public static final int attrIndex194    = 0;

    /**
     * attrIdList1 holds 29 values, so its valid positions are 0 to 28. Adding or removing an entry
     * anywhere but the end moves every later value by one slot, so each index constant aimed past
     * that point would need the same shift.
     */
    public static final int[] attrIdList1 =
    {
        2130968663, 2130968670, 2130968671, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
        2130968952, 2130969007, 2130969035, 2130969036, 2130969071, 2130969211, 2130969220, 2130969261,
        2130969262, 2130969266, 2130969285, 2130969310, 2130969493, 2130969660, 2130969746, 2130969759,
        2130969760, 2130970015, 2130970019, 2130970278, 2130970309
    };

    /**
     * attrIdList2 has one entry, so only index 0 is valid. Its value also opens attrIdList19 at
     * position 0.
     */
    public static final int[] attrIdList2 =
    {
        16842931
    };

    public static final int[] attrIdList3 =
    {
        16843071
    };

    /**
     * attrIdList4 has length 0. A loop over it runs no times, and reading any index throws
     * ArrayIndexOutOfBoundsException, including 0.
     */
    public static final int[] attrIdList4 =
    {
    };

    /**
     * attrIdList5 has six entries. Its first two values are the same as the first two of
     * attrIdList1, so one id can sit in several arrays at its own position in each.
     */
    public static final int[] attrIdList5 =
    {
        2130968663, 2130968670, 2130968862, 2130969211, 2130970019, 2130970309
    };

    public static final int[] attrIdList6 =
    {
        2130969101, 2130969292
    };

    /**
     * attrIdList7 has eight entries with valid positions 0 to 7. Its single smaller value comes
     * first, which keeps the ascending order.
     */
    public static final int[] attrIdList7 =
    {
        16842994, 2130968767, 2130968770, 2130969482, 2130969483, 2130969654, 2130969858, 2130969877
    };

    /**
     * attrIdList8 is empty like attrIdList4, so no index constant can be read from it.
     */
    public static final int[] attrIdList8 =
    {
    };

    public static final int[] attrIdList9 =
    {
        16843033, 2130969910, 2130970275, 2130970276
    };

    public static final int[] attrIdList10 =
    {
        16843074, 2130970267, 2130970268, 2130970269
    };

    /**
     * attrIdList11 has seven entries, all in the smaller range of values. Its first value,
     * 16842804, also sits at position 0 of attrIdList12 and attrIdList27.
     */
    public static final int[] attrIdList11 =
    {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * attrIdList12 holds 22 values, 0 to 21. Its values 2130969174, 2130969184, 2130970181 and
     * 2130970236 sit at positions 16, 17, 20 and 21, but at 12 to 15 in attrIdList30. An index
     * therefore belongs to one array and cannot be reused for the same value in another.
     */
    public static final int[] attrIdList12 =
    {
        16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969051, 2130969052,
        2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969075, 2130969136,
        2130969174, 2130969184, 2130969371, 2130969475, 2130970181, 2130970236
    };

    /**
     * attrIdList13 is by far the longest array here, with 127 entries. Two smaller values lead,
     * then a long ascending run, so the highest index constants, up to 126, can only refer to it.
     */
    public static final int[] attrIdList13 =
    {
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

    public static final int[] attrIdList14 =
    {
        2130968631
    };

    /**
     * attrIdList15 and attrIdList16 each hold four values, one small followed by three large,
     * giving positions 0 to 3.
     */
    public static final int[] attrIdList15 =
    {
        16843016, 2130968798, 2130968799, 2130968800
    };

    public static final int[] attrIdList16 =
    {
        16843015, 2130968764, 2130968774, 2130968775
    };

    public static final int[] attrIdList17 =
    {
        2130968646, 2130968647, 2130968713, 2130968874, 2130969055, 2130969190, 2130969887, 2130970248
    };

    /**
     * attrIdList18 has nine entries. Its five smaller values fill positions 0 to 4 and the larger
     * ones 5 to 8.
     */
    public static final int[] attrIdList18 =
    {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969036, 2130969044, 2130969588,
        2130969851
    };

    public static final int[] attrIdList19 =
    {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] attrIdList20 =
    {
        16843436, 16843437
    };

    public static final int[] attrIdList21 =
    {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * attrIdList22 holds 23 values: thirteen smaller ones at positions 0 to 12, then ten larger
     * ones at 13 to 22. It shares 16842766, 16842960, 16843156, 16843230 and 16843231 with
     * attrIdList21, but at different positions.
     */
    public static final int[] attrIdList22 =
    {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968946,
        2130969272, 2130969273, 2130969669, 2130969846, 2130970321
    };

    /**
     * attrIdList23 has nine entries, with positions 0 to 8. Its first value also appears in
     * attrIdList13 at position 1.
     */
    public static final int[] attrIdList23 =
    {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969754, 2130970008
    };

    public static final int[] attrIdList24 =
    {
        16843126, 16843465, 2130969678
    };

    public static final int[] attrIdList25 =
    {
        2130969990
    };

    public static final int[] attrIdList26 =
    {
        2130969680, 2130969687
    };

    /**
     * attrIdList27 has 29 entries, positions 0 to 28, the same count as attrIdList1 but different
     * contents, so an index written for one does not pick the same value from the other.
     */
    public static final int[] attrIdList27 =
    {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638,
        2130968654, 2130968662, 2130968672, 2130968855, 2130968936, 2130969024, 2130969192, 2130969210,
        2130969219, 2130969274, 2130969374, 2130969766, 2130969767, 2130969810, 2130969811, 2130969812,
        2130970014, 2130970023, 2130970359, 2130970372
    };

    public static final int[] attrIdList28 =
    {
        16842930, 16843126, 16843131, 16843362, 2130969746
    };

    public static final int[] attrIdList29 =
    {
        16843044, 16843045, 16843074, 2130969856, 2130969903, 2130970025, 2130970026, 2130970028,
        2130970259, 2130970260, 2130970261, 2130970327, 2130970339, 2130970340
    };

    /**
     * attrIdList30 holds 16 values, positions 0 to 15. Its last four are the values noted in
     * attrIdList12.
     */
    public static final int[] attrIdList30 =
    {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969174, 2130969184, 2130970181, 2130970236
    };

    /**
     * attrIdList31 has exactly 30 entries, positions 0 to 29. That makes it the shortest array a
     * top index of 29 fits.
     */
    public static final int[] attrIdList31 =
    {
        16842927, 16843072, 2130968765, 2130968863, 2130968864, 2130968947, 2130968948, 2130968949,
        2130968950, 2130968951, 2130968952, 2130969493, 2130969495, 2130969576, 2130969589, 2130969657,
        2130969658, 2130969746, 2130970015, 2130970017, 2130970018, 2130970278, 2130970298, 2130970299,
        2130970300, 2130970301, 2130970302, 2130970303, 2130970306, 2130970307
    };

    /**
     * attrIdList32 has five entries, positions 0 to 4. Its second value, 16842970, also appears in
     * attrIdList27 at position 1.
     */
    public static final int[] attrIdList32 =
    {
        16842752, 16842970, 2130969682, 2130969685, 2130970247
    };

    public static final int[] attrIdList33 =
    {
        16842964, 2130968672, 2130968673
    };

    /**
     * attrIdList34 has three entries, positions 0 to 2. Its first value, 16842960, is also in
     * attrIdList21 and attrIdList22.
     */
    public static final int[] attrIdList34 =
    {
        16842960, 16842994, 16842995
    };
}
