/*
 * Holds two runs of int index constants and eight int arrays, all static and final, with no
 * methods. The first run, ATTR_1 to ATTR_118, counts 0 to 117, one value per position of the
 * 118-entry ATTR_131. The second run, ATTR_119 to ATTR_128, covers 0 to 10 but leaves out 4. Every
 * array lists its values in ascending order. Java copies the int constants into calling code at
 * compile time, so a changed number only reaches those callers once they are recompiled.
 */
package app.view;

public abstract class ResourceIds {
    /**
     * ATTR_n holds n - 1 in this run. For example, ATTR_1 is 0 and ATTR_118 is 117, the last
     * position in ATTR_131. If an entry is inserted into ATTR_131, every constant after that point
     * names a different element.
     */
    public static final int ATTR_1 = 0;
    public static final int ATTR_2 = 1;
    public static final int ATTR_3 = 2;
    public static final int ATTR_4 = 3;
    public static final int ATTR_5 = 4;
    public static final int ATTR_6 = 5;
    public static final int ATTR_7 = 6;
    public static final int ATTR_8 = 7;
    public static final int ATTR_9 = 8;
    public static final int ATTR_10 = 9;
    public static final int ATTR_11 = 10;
    public static final int ATTR_12 = 11;
    public static final int ATTR_13 = 12;
    public static final int ATTR_14 = 13;
    public static final int ATTR_15 = 14;
    public static final int ATTR_16 = 15;
    public static final int ATTR_17 = 16;
    public static final int ATTR_18 = 17;
    public static final int ATTR_19 = 18;
    public static final int ATTR_20 = 19;
    public static final int ATTR_21 = 20;
    public static final int ATTR_22 = 21;
    public static final int ATTR_23 = 22;
    public static final int ATTR_24 = 23;
    public static final int ATTR_25 = 24;
    public static final int ATTR_26 = 25;
    public static final int ATTR_27 = 26;
    public static final int ATTR_28 = 27;
    public static final int ATTR_29 = 28;
    public static final int ATTR_30 = 29;
    public static final int ATTR_31 = 30;
    public static final int ATTR_32 = 31;
    public static final int ATTR_33 = 32;
    public static final int ATTR_34 = 33;
    public static final int ATTR_35 = 34;
    public static final int ATTR_36 = 35;
    public static final int ATTR_37 = 36;
    public static final int ATTR_38 = 37;
    public static final int ATTR_39 = 38;
    public static final int ATTR_40 = 39;
    public static final int ATTR_41 = 40;
    public static final int ATTR_42 = 41;
    public static final int ATTR_43 = 42;
    public static final int ATTR_44 = 43;
    public static final int ATTR_45 = 44;
    public static final int ATTR_46 = 45;
    public static final int ATTR_47 = 46;
    public static final int ATTR_48 = 47;
    public static final int ATTR_49 = 48;
    public static final int ATTR_50 = 49;
    public static final int ATTR_51 = 50;
    public static final int ATTR_52 = 51;
    public static final int ATTR_53 = 52;
    public static final int ATTR_54 = 53;
    public static final int ATTR_55 = 54;
    public static final int ATTR_56 = 55;
    public static final int ATTR_57 = 56;
    public static final int ATTR_58 = 57;
    public static final int ATTR_59 = 58;
    public static final int ATTR_60 = 59;
    public static final int ATTR_61 = 60;
    public static final int ATTR_62 = 61;
    public static final int ATTR_63 = 62;
    public static final int ATTR_64 = 63;
    public static final int ATTR_65 = 64;
    public static final int ATTR_66 = 65;
    public static final int ATTR_67 = 66;
    public static final int ATTR_68 = 67;
    public static final int ATTR_69 = 68;
    public static final int ATTR_70 = 69;
    public static final int ATTR_71 = 70;
    public static final int ATTR_72 = 71;
    public static final int ATTR_73 = 72;
    public static final int ATTR_74 = 73;
    public static final int ATTR_75 = 74;
    public static final int ATTR_76 = 75;
    public static final int ATTR_77 = 76;
    public static final int ATTR_78 = 77;
    public static final int ATTR_79 = 78;
    public static final int ATTR_80 = 79;
    public static final int ATTR_81 = 80;
    public static final int ATTR_82 = 81;
    public static final int ATTR_83 = 82;
    public static final int ATTR_84 = 83;
    public static final int ATTR_85 = 84;
    public static final int ATTR_86 = 85;
    public static final int ATTR_87 = 86;
    public static final int ATTR_88 = 87;
    public static final int ATTR_89 = 88;
    public static final int ATTR_90 = 89;
    public static final int ATTR_91 = 90;
    public static final int ATTR_92 = 91;
    public static final int ATTR_93 = 92;
    public static final int ATTR_94 = 93;
    public static final int ATTR_95 = 94;
    public static final int ATTR_96 = 95;
    public static final int ATTR_97 = 96;
    public static final int ATTR_98 = 97;
    public static final int ATTR_99 = 98;
    public static final int ATTR_100 = 99;
    public static final int ATTR_101 = 100;
    public static final int ATTR_102 = 101;
    public static final int ATTR_103 = 102;
    public static final int ATTR_104 = 103;
    public static final int ATTR_105 = 104;
    public static final int ATTR_106 = 105;
    public static final int ATTR_107 = 106;
    public static final int ATTR_108 = 107;
    public static final int ATTR_109 = 108;
    public static final int ATTR_110 = 109;
    public static final int ATTR_111 = 110;
    public static final int ATTR_112 = 111;
    public static final int ATTR_113 = 112;
    public static final int ATTR_114 = 113;
    public static final int ATTR_115 = 114;
    public static final int ATTR_116 = 115;
    public static final int ATTR_117 = 116;
    /**
     * This is the last constant of the first run. An entry appended to ATTR_131 would sit at
     * position 118, and no constant here names it.
     */
    public static final int ATTR_118 = 117;

    /**
     * The second run starts again at 0, so a value alone does not tell the runs apart: ATTR_1 and
     * ATTR_119 are both 0.
     */
    public static final int ATTR_119 = 0;
    public static final int ATTR_120 = 1;
    public static final int ATTR_121 = 2;
    public static final int ATTR_122 = 3;
    /**
     * The value 4 is skipped, so ATTR_123 is 5 rather than 4, and no constant in this run names
     * position 4.
     */
    public static final int ATTR_123 = 5;
    public static final int ATTR_124 = 6;
    public static final int ATTR_125 = 7;
    public static final int ATTR_126 = 8;
    public static final int ATTR_127 = 9;
    /**
     * The highest value here, 10, falls within the 11-entry ATTR_132 and the 12-entry ATTR_135. It
     * is past the end of ATTR_129, ATTR_130, ATTR_133, ATTR_134 and ATTR_136.
     */
    public static final int ATTR_128 = 10;

    /**
     * For these arrays, final fixes only the reference and not the elements, and they are not
     * copied into callers the way the int constants above are. This one has two entries.
     */
    public static final int[] ATTR_129 = new int[]{2130969768, 2130969843};
    /**
     * Five entries, and its first value is the same as the first entry of ATTR_136.
     */
    public static final int[] ATTR_130 = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969366};
    /**
     * 118 entries that rise by exactly one from first to last, so entry k equals the first value
     * plus k. For example, ATTR_5 is 4, which picks the first value plus 4, the fifth number
     * listed.
     */
    public static final int[] ATTR_131 = new int[]{2130970058, 2130970059, 2130970060, 2130970061, 2130970062,
            2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070,
            2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078,
            2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086,
            2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094,
            2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102,
            2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110,
            2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118,
            2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126,
            2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134,
            2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142,
            2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150,
            2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158,
            2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166,
            2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174,
            2130970175};
    /**
     * 11 entries, at positions 0 to 10, which is exactly the span of the second run of constants.
     * After the first value, the next ten rise by one.
     */
    public static final int[] ATTR_132 = new int[]{2130969443, 2130969459, 2130969460, 2130969461, 2130969462,
            2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468};
    /**
     * Eight entries, each one greater than the one before, at positions 0 to 7.
     */
    public static final int[] ATTR_133 = new int[]{2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
            2130969180, 2130969181, 2130969182};
    /**
     * Ten entries at positions 0 to 9, so index 10 from the second run would fall outside this
     * array.
     */
    public static final int[] ATTR_134 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969173,
            2130969183, 2130969184, 2130969185, 2130970350};
    /**
     * Twelve entries, at positions 0 to 11, so every value in the second run indexes inside it.
     */
    public static final int[] ATTR_135 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Two entries, and the first matches the first entry of ATTR_130.
     */
    public static final int[] ATTR_136 = new int[]{16843173, 16844052};
}
