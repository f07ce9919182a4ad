/*
 * Holds 54 attribute resource IDs as int fields that are each assigned once in a static
 * initializer.
 */
package app.res3;

/**
 * Declared abstract, so it cannot be instantiated directly; it only carries static values.
 */
public abstract class AttrIds {
    /**
     * These fields are blank finals set in the static block rather than at their declarations, so
     * they are not compile-time constants: they cannot be used as switch case labels or annotation
     * values, and callers read them at run time instead of having them inlined. Reading any of
     * them from another class first runs the whole static block.
     */
    public static final int attrId1;
    public static final int attrId2;
    public static final int attrId3;
    public static final int attrId4;
    public static final int attrId5;
    public static final int attrId6;
    public static final int attrId7;
    public static final int attrId8;
    public static final int attrId9;
    public static final int attrId10;
    public static final int attrId11;
    public static final int attrId12;
    public static final int attrId13;
    public static final int attrId14;
    public static final int attrId15;
    public static final int attrId16;
    public static final int attrId17;
    public static final int attrId18;
    public static final int attrId19;
    public static final int attrId20;
    public static final int attrId21;
    public static final int attrId22;
    public static final int attrId23;
    public static final int attrId24;
    public static final int attrId25;
    public static final int attrId26;
    public static final int attrId27;
    public static final int attrId28;
    public static final int attrId29;
    public static final int attrId30;
    public static final int attrId31;
    public static final int attrId32;
    public static final int attrId33;
    public static final int attrId34;
    public static final int attrId35;
    public static final int attrId36;
    public static final int attrId37;
    public static final int attrId38;
    public static final int attrId39;
    public static final int attrId40;
    public static final int attrId41;
    public static final int attrId42;
    public static final int attrId43;
    public static final int attrId44;
    public static final int attrId45;
    public static final int attrId46;
    public static final int attrId47;
    public static final int attrId48;
    public static final int attrId49;
    public static final int attrId50;
    public static final int attrId51;
    public static final int attrId52;
    public static final int attrId53;
    public static final int attrId54;

    static {
        // Java requires every blank static final to be assigned exactly once here, so dropping an
        // assignment or adding a second one does not compile. All 54 values share the high half
        // 0x7F04 and increase with the field number, from 0x7F040042 up to 0x7F0406CC.
        attrId1 = 0x7F040042;
        attrId2 = 0x7F04004D;
        attrId3 = 0x7F040067;
        attrId4 = 0x7F0400A5;
        attrId5 = 0x7F0400A6;
        attrId6 = 0x7F0400A8;
        attrId7 = 0x7F0400E1;
        attrId8 = 0x7F0400FF;
        attrId9 = 0x7F040129;
        attrId10 = 0x7F04012F;
        attrId11 = 0x7F040130;
        attrId12 = 0x7F040132;
        attrId13 = 0x7F040142;
        attrId14 = 0x7F04014B;
        attrId15 = 0x7F040152;
        attrId16 = 0x7F040159;
        attrId17 = 0x7F04015B;
        attrId18 = 0x7F0401EE;
        attrId19 = 0x7F0401F0;
        attrId20 = 0x7F0401F1;
        attrId21 = 0x7F0401F2;
        attrId22 = 0x7F0401F5;
        attrId23 = 0x7F0402D2;
        attrId24 = 0x7F0402D3;
        attrId25 = 0x7F0403BD;
        attrId26 = 0x7F0403BE;
        attrId27 = 0x7F0403CB;
        attrId28 = 0x7F0403D3;
        attrId29 = 0x7F0403E1;
        attrId30 = 0x7F04040E;
        attrId31 = 0x7F040412;
        attrId32 = 0x7F040414;
        attrId33 = 0x7F040416;
        attrId34 = 0x7F040417;
        attrId35 = 0x7F040418;
        attrId36 = 0x7F04041D;
        attrId37 = 0x7F04041E;
        attrId38 = 0x7F040420;
        attrId39 = 0x7F040421;
        attrId40 = 0x7F040423;
        attrId41 = 0x7F040424;
        attrId42 = 0x7F040441;
        attrId43 = 0x7F0404AA;
        attrId44 = 0x7F04051B;
        attrId45 = 0x7F040587;
        attrId46 = 0x7F040588;
        attrId47 = 0x7F04058A;
        attrId48 = 0x7F04058B;
        attrId49 = 0x7F04058C;
        attrId50 = 0x7F04058D;
        attrId51 = 0x7F04065D;
        attrId52 = 0x7F04067B;
        attrId53 = 0x7F040687;
        attrId54 = 0x7F0406CC;
    }
}
