/*
 * Holds 67 dimension resource IDs as int fields assigned once in a static initializer, plus one
 * more field copied from another class.
 */
package app.res3;

/**
 * Declared abstract, so it cannot be instantiated directly; it only carries static values.
 */
public abstract class DimenIds {
    /**
     * Blank finals filled in by the static block are not compile-time constants, so they cannot
     * serve as switch case labels or annotation values, and any read from another class triggers
     * this class's initialization.
     */
    public static final int dimenId1;
    public static final int dimenId2;
    public static final int dimenId3;
    public static final int dimenId4;
    public static final int dimenId5;
    public static final int dimenId6;
    public static final int dimenId7;
    public static final int dimenId8;
    public static final int dimenId9;
    public static final int dimenId10;
    public static final int dimenId11;
    public static final int dimenId12;
    public static final int dimenId13;
    public static final int dimenId14;
    public static final int dimenId15;
    public static final int dimenId16;
    public static final int dimenId17;
    public static final int dimenId18;
    public static final int dimenId19;
    public static final int dimenId20;
    public static final int dimenId21;
    public static final int dimenId22;
    public static final int dimenId23;
    public static final int dimenId24;
    public static final int dimenId25;
    public static final int dimenId26;
    public static final int dimenId27;
    public static final int dimenId28;
    public static final int dimenId29;
    public static final int dimenId30;
    public static final int dimenId31;
    public static final int dimenId32;
    public static final int dimenId33;
    public static final int dimenId34;
    public static final int dimenId35;
    public static final int dimenId36;
    public static final int dimenId37;
    public static final int dimenId38;
    public static final int dimenId39;
    public static final int dimenId40;
    public static final int dimenId41;
    public static final int dimenId42;
    public static final int dimenId43;
    public static final int dimenId44;
    public static final int dimenId45;
    public static final int dimenId46;
    public static final int dimenId47;
    public static final int dimenId48;
    public static final int dimenId49;
    public static final int dimenId50;
    public static final int dimenId51;
    public static final int dimenId52;
    public static final int dimenId53;
    public static final int dimenId54;
    public static final int dimenId55;
    public static final int dimenId56;
    public static final int dimenId57;
    public static final int dimenId58;
    public static final int dimenId59;
    public static final int dimenId60;
    public static final int dimenId61;
    public static final int dimenId62;
    public static final int dimenId63;
    public static final int dimenId64;
    public static final int dimenId65;
    public static final int dimenId66;
    public static final int dimenId67;

    static {
        // Every blank final above must be assigned exactly once in this block or the class does
        // not compile. All values share the high half 0x7F07 and increase with the field number,
        // from 0x7F070065 to 0x7F0704BB.
        dimenId1 = 0x7F070065;
        dimenId2 = 0x7F070066;
        dimenId3 = 0x7F070067;
        dimenId4 = 0x7F07006C;
        dimenId5 = 0x7F07006D;
        dimenId6 = 0x7F07006F;
        dimenId7 = 0x7F070070;
        dimenId8 = 0x7F070074;
        dimenId9 = 0x7F07007E;
        dimenId10 = 0x7F07008D;
        dimenId11 = 0x7F07008E;
        dimenId12 = 0x7F070094;
        dimenId13 = 0x7F070264;
        dimenId14 = 0x7F070265;
        dimenId15 = 0x7F070268;
        dimenId16 = 0x7F070269;
        dimenId17 = 0x7F07026A;
        dimenId18 = 0x7F07026D;
        dimenId19 = 0x7F070271;
        dimenId20 = 0x7F070273;
        dimenId21 = 0x7F0702A5;
        dimenId22 = 0x7F0702A7;
        dimenId23 = 0x7F0702A9;
        dimenId24 = 0x7F0702AA;
        dimenId25 = 0x7F070305;
        dimenId26 = 0x7F070377;
        dimenId27 = 0x7F0703DF;
        dimenId28 = 0x7F0703E0;
        dimenId29 = 0x7F0703E1;
        dimenId30 = 0x7F0703E7;
        // dimenId31 through dimenId40 form a run of ten consecutive values, 0x7F0703EF to
        // 0x7F0703F8, so adding one inside the run breaks that continuity.
        dimenId31 = 0x7F0703EF;
        dimenId32 = 0x7F0703F0;
        dimenId33 = 0x7F0703F1;
        dimenId34 = 0x7F0703F2;
        dimenId35 = 0x7F0703F3;
        dimenId36 = 0x7F0703F4;
        dimenId37 = 0x7F0703F5;
        dimenId38 = 0x7F0703F6;
        dimenId39 = 0x7F0703F7;
        dimenId40 = 0x7F0703F8;
        dimenId41 = 0x7F0703FC;
        dimenId42 = 0x7F0703FD;
        dimenId43 = 0x7F070405;
        dimenId44 = 0x7F070406;
        dimenId45 = 0x7F070408;
        dimenId46 = 0x7F07042E;
        dimenId47 = 0x7F07042F;
        dimenId48 = 0x7F070431;
        dimenId49 = 0x7F070435;
        dimenId50 = 0x7F070436;
        dimenId51 = 0x7F070437;
        dimenId52 = 0x7F070443;
        dimenId53 = 0x7F070444;
        dimenId54 = 0x7F070445;
        dimenId55 = 0x7F070446;
        // dimenId52 through dimenId56 are likewise consecutive, 0x7F070443 to 0x7F070447, as are
        // dimenId64 through dimenId67 further down.
        dimenId56 = 0x7F070447;
        dimenId57 = 0x7F07045D;
        dimenId58 = 0x7F07045F;
        dimenId59 = 0x7F07047C;
        dimenId60 = 0x7F07047D;
        dimenId61 = 0x7F07047E;
        dimenId62 = 0x7F07049E;
        dimenId63 = 0x7F0704AB;
        dimenId64 = 0x7F0704B8;
        dimenId65 = 0x7F0704B9;
        dimenId66 = 0x7F0704BA;
        dimenId67 = 0x7F0704BB;
    }

    /**
     * Unlike the fields above, this one copies a field of another class. It is a compile-time
     * constant only if that field is one, and it is initialized after the static block because
     * static initializers run in textual order.
     */
    public static final int itemDefaultMargin = com.ellerix.main.R.dimen.itemDefaultMargin;
}
