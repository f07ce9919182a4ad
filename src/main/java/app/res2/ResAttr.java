/*
 * Holds thirty-seven int constants on an abstract class that has no instances, so callers read
 * them statically as plain numbers.
 */
package app.res2;

public abstract class ResAttr {
    /**
     * Each field is a static final int set from a literal, so javac copies the number into every
     * class that reads it. A changed value reaches those classes only after they are recompiled,
     * and the fields can serve as switch case labels. Values rise from field to field but skip
     * numbers, for example attr2 to attr3 jumps by two, so code must not derive one value from
     * another by adding an offset.
     */
    public static final int attr1 = 2130968581;
    public static final int attr2 = 2130968582;
    public static final int attr3 = 2130968584;
    public static final int attr4 = 2130968588;
    public static final int attr5 = 2130968589;
    public static final int attr6 = 2130968603;
    public static final int attr7 = 2130968607;
    public static final int attr8 = 2130968610;
    public static final int attr9 = 2130968611;
    public static final int attr10 = 2130968626;
    public static final int attr11 = 2130968627;
    public static final int attr12 = 2130968628;
    public static final int attr13 = 2130968653;
    public static final int attr14 = 2130968772;
    public static final int attr15 = 2130968801;
    public static final int attr16 = 2130968812;
    public static final int attr17 = 2130968875;
    public static final int attr18 = 2130968877;
    public static final int attr19 = 2130968879;
    public static final int attr20 = 2130968880;
    public static final int attr21 = 2130968881;
    public static final int attr22 = 2130968907;
    public static final int attr23 = 2130968931;
    public static final int attr24 = 2130969034;
    public static final int attr25 = 2130969060;
    public static final int attr26 = 2130969064;
    public static final int attr27 = 2130969070;
    public static final int attr28 = 2130969279;
    public static final int attr29 = 2130969484;
    public static final int attr30 = 2130969485;
    public static final int attr31 = 2130969691;
    public static final int attr32 = 2130969770;
    public static final int attr33 = 2130969772;
    public static final int attr34 = 2130969816;
    public static final int attr35 = 2130969889;
    public static final int attr36 = 2130970315;
    public static final int attr37 = 2130970316;
}
