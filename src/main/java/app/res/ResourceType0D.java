/*
 * Holds integer resource ids whose type byte is 0x0d, one compile-time constant per entry, so
 * other code can refer to them by name. Each value is the hex in its name read as a 32-bit int.
 * The top byte is 0x7F, the type byte is 0x0D and the low 16 bits are the entry number, so each
 * value is 0x7F0D0000 (2131558400) plus the entry. The class is abstract and has no methods or
 * state. javac inlines static final int fields that have constant initializers, so code that reads
 * them keeps the old number until it is recompiled.
 */
package app.res;

// Resource ids of type 0x0d.
public abstract class ResourceType0D {
    /**
     * Entry 0x2D is 45, so the value is 2131558400 + 45 = 2131558445; the name and the number must
     * be changed together or they stop describing the same id.
     */
    public static final int ID_7F0D002D = 2131558445;

    public static final int ID_7F0D002E = 2131558446;

    public static final int ID_7F0D002F = 2131558447;

    public static final int ID_7F0D0030 = 2131558448;

    public static final int ID_7F0D0031 = 2131558449;

    /**
     * Entry numbers are not consecutive: 0x31 is followed by 0x33, so the next id cannot be found
     * by adding one to the previous constant; 0x33 = 51 gives 2131558451.
     */
    public static final int ID_7F0D0033 = 2131558451;

    public static final int ID_7F0D0034 = 2131558452;

    public static final int ID_7F0D0035 = 2131558453;

    public static final int ID_7F0D0036 = 2131558454;

    public static final int ID_7F0D0037 = 2131558455;

    public static final int ID_7F0D0038 = 2131558456;

    public static final int ID_7F0D0039 = 2131558457;

    /**
     * 0x3B is 59, giving 2131558459; every field here must stay within 0x7F0D0000 to 0x7F0DFFFF or
     * its type byte is no longer 0x0D.
     */
    public static final int ID_7F0D003B = 2131558459;

    public static final int ID_7F0D003C = 2131558460;

    public static final int ID_7F0D003D = 2131558461;

    public static final int ID_7F0D003E = 2131558462;

    public static final int ID_7F0D003F = 2131558463;

    public static final int ID_7F0D0040 = 2131558464;

    public static final int ID_7F0D0041 = 2131558465;

    public static final int ID_7F0D0042 = 2131558466;

    public static final int ID_7F0D0043 = 2131558467;

    public static final int ID_7F0D0044 = 2131558468;

    public static final int ID_7F0D0045 = 2131558469;

    /**
     * 0x47 = 71, so 2131558400 + 71 = 2131558471; the fields run in ascending entry order, each
     * value appearing once, which shows where a new id belongs and makes a duplicate easy to spot.
     */
    public static final int ID_7F0D0047 = 2131558471;

    public static final int ID_7F0D0048 = 2131558472;

    public static final int ID_7F0D0049 = 2131558473;

    public static final int ID_7F0D004B = 2131558475;

    public static final int ID_7F0D004C = 2131558476;

    public static final int ID_7F0D004D = 2131558477;

    public static final int ID_7F0D004E = 2131558478;

    public static final int ID_7F0D004F = 2131558479;

    public static final int ID_7F0D0051 = 2131558481;

    public static final int ID_7F0D0053 = 2131558483;

    public static final int ID_7F0D0054 = 2131558484;

    public static final int ID_7F0D0055 = 2131558485;

    public static final int ID_7F0D0056 = 2131558486;

    public static final int ID_7F0D0057 = 2131558487;

    public static final int ID_7F0D0058 = 2131558488;

    public static final int ID_7F0D0059 = 2131558489;

    public static final int ID_7F0D005A = 2131558490;

    public static final int ID_7F0D005B = 2131558491;

    /**
     * After 0x5B the entries resume at 0x5E, which is 94, giving 2131558494.
     */
    public static final int ID_7F0D005E = 2131558494;

    public static final int ID_7F0D005F = 2131558495;

    public static final int ID_7F0D0061 = 2131558497;

    public static final int ID_7F0D0063 = 2131558499;

    public static final int ID_7F0D0064 = 2131558500;

    public static final int ID_7F0D0065 = 2131558501;

    public static final int ID_7F0D0066 = 2131558502;

    public static final int ID_7F0D0067 = 2131558503;

    /**
     * 0x6F is 111, giving 2131558511; the following field jumps to entry 0x80.
     */
    public static final int ID_7F0D006F = 2131558511;

    /**
     * 0x80 = 128 yields 2131558528; a low byte at or above 0x80 is harmless because the entry
     * occupies the whole low 16 bits, leaving the type byte untouched.
     */
    public static final int ID_7F0D0080 = 2131558528;

    public static final int ID_7F0D0081 = 2131558529;

    public static final int ID_7F0D0082 = 2131558530;

    public static final int ID_7F0D0083 = 2131558531;

    public static final int ID_7F0D0084 = 2131558532;

    public static final int ID_7F0D0085 = 2131558533;

    public static final int ID_7F0D0086 = 2131558534;

    public static final int ID_7F0D0087 = 2131558535;

    public static final int ID_7F0D0088 = 2131558536;

    public static final int ID_7F0D0089 = 2131558537;

    public static final int ID_7F0D008A = 2131558538;

    public static final int ID_7F0D008B = 2131558539;

    public static final int ID_7F0D008C = 2131558540;

    public static final int ID_7F0D008D = 2131558541;

    /**
     * 0x90 = 144 gives 2131558544, three entries after 0x8D.
     */
    public static final int ID_7F0D0090 = 2131558544;

    public static final int ID_7F0D0091 = 2131558545;

    public static final int ID_7F0D0092 = 2131558546;

    public static final int ID_7F0D0094 = 2131558548;

    public static final int ID_7F0D0095 = 2131558549;

    public static final int ID_7F0D0096 = 2131558550;

    public static final int ID_7F0D0097 = 2131558551;

    public static final int ID_7F0D0099 = 2131558553;

    /**
     * 0x9B = 155 gives 2131558555.
     */
    public static final int ID_7F0D009B = 2131558555;

    public static final int ID_7F0D009D = 2131558557;

    public static final int ID_7F0D009E = 2131558558;

    public static final int ID_7F0D009F = 2131558559;

    public static final int ID_7F0D00A0 = 2131558560;

    public static final int ID_7F0D00A1 = 2131558561;

    public static final int ID_7F0D00A3 = 2131558563;

    public static final int ID_7F0D00A6 = 2131558566;

    public static final int ID_7F0D00A7 = 2131558567;

    public static final int ID_7F0D00A8 = 2131558568;

    public static final int ID_7F0D00AA = 2131558570;

    public static final int ID_7F0D00AC = 2131558572;

    public static final int ID_7F0D00AD = 2131558573;

    /**
     * 0xAF = 175 gives 2131558575.
     */
    public static final int ID_7F0D00AF = 2131558575;

    public static final int ID_7F0D00B1 = 2131558577;

    public static final int ID_7F0D00B3 = 2131558579;

    public static final int ID_7F0D00B4 = 2131558580;

    public static final int ID_7F0D00B5 = 2131558581;

    public static final int ID_7F0D00B6 = 2131558582;

    public static final int ID_7F0D00B9 = 2131558585;

    public static final int ID_7F0D00BA = 2131558586;

    public static final int ID_7F0D00BB = 2131558587;

    /**
     * 0xBE = 190 gives 2131558590.
     */
    public static final int ID_7F0D00BE = 2131558590;

    public static final int ID_7F0D00C0 = 2131558592;

    public static final int ID_7F0D00C1 = 2131558593;

    public static final int ID_7F0D00C2 = 2131558594;

    public static final int ID_7F0D00C3 = 2131558595;

    public static final int ID_7F0D00C4 = 2131558596;

    public static final int ID_7F0D00C5 = 2131558597;

    public static final int ID_7F0D00C6 = 2131558598;

    public static final int ID_7F0D00C9 = 2131558601;

    public static final int ID_7F0D00CA = 2131558602;

    public static final int ID_7F0D00CB = 2131558603;

    public static final int ID_7F0D00CD = 2131558605;

    /**
     * 0xD9 = 217 gives 2131558617; the previous field is entry 0xCD (205), a gap of twelve.
     */
    public static final int ID_7F0D00D9 = 2131558617;

    public static final int ID_7F0D00DA = 2131558618;

    public static final int ID_7F0D00DB = 2131558619;

    public static final int ID_7F0D00DD = 2131558621;

    public static final int ID_7F0D00DE = 2131558622;

    public static final int ID_7F0D00DF = 2131558623;

    public static final int ID_7F0D00E0 = 2131558624;

    public static final int ID_7F0D00E2 = 2131558626;

    public static final int ID_7F0D00E3 = 2131558627;

    public static final int ID_7F0D00E4 = 2131558628;

    public static final int ID_7F0D00E5 = 2131558629;

    public static final int ID_7F0D00E7 = 2131558631;

    public static final int ID_7F0D00E8 = 2131558632;

    public static final int ID_7F0D00E9 = 2131558633;

    public static final int ID_7F0D00EA = 2131558634;

    public static final int ID_7F0D00EB = 2131558635;

    public static final int ID_7F0D00EC = 2131558636;

    public static final int ID_7F0D00ED = 2131558637;

    public static final int ID_7F0D00EE = 2131558638;

    public static final int ID_7F0D00EF = 2131558639;

    /**
     * 0xF0 = 240 gives 2131558640.
     */
    public static final int ID_7F0D00F0 = 2131558640;

    public static final int ID_7F0D00F1 = 2131558641;

    public static final int ID_7F0D00F2 = 2131558642;

    public static final int ID_7F0D00F3 = 2131558643;

    public static final int ID_7F0D00F4 = 2131558644;

    public static final int ID_7F0D00F5 = 2131558645;

    /**
     * 0xFA = 250 gives 2131558650, five entries after 0xF5.
     */
    public static final int ID_7F0D00FA = 2131558650;

    public static final int ID_7F0D00FB = 2131558651;

    public static final int ID_7F0D00FC = 2131558652;

    public static final int ID_7F0D00FD = 2131558653;

    /**
     * Entry 0x102 = 258 gives 2131558658; entries past 0xFF carry into the third hex digit but
     * stay inside the 16-bit entry field, so the type byte is still 0x0D.
     */
    public static final int ID_7F0D0102 = 2131558658;

    public static final int ID_7F0D0104 = 2131558660;

    public static final int ID_7F0D0105 = 2131558661;

    public static final int ID_7F0D0106 = 2131558662;

    public static final int ID_7F0D0107 = 2131558663;

    public static final int ID_7F0D0108 = 2131558664;

    public static final int ID_7F0D010A = 2131558666;

    public static final int ID_7F0D010D = 2131558669;

    public static final int ID_7F0D010E = 2131558670;

    public static final int ID_7F0D010F = 2131558671;

    public static final int ID_7F0D0111 = 2131558673;

    public static final int ID_7F0D0112 = 2131558674;

    public static final int ID_7F0D0113 = 2131558675;

    public static final int ID_7F0D0114 = 2131558676;

    public static final int ID_7F0D0116 = 2131558678;

    public static final int ID_7F0D0117 = 2131558679;

    public static final int ID_7F0D0118 = 2131558680;

    public static final int ID_7F0D0119 = 2131558681;

    public static final int ID_7F0D011A = 2131558682;

    public static final int ID_7F0D011B = 2131558683;

    public static final int ID_7F0D011C = 2131558684;

    public static final int ID_7F0D011D = 2131558685;

    /**
     * 0x120 = 288 gives 2131558688.
     */
    public static final int ID_7F0D0120 = 2131558688;

    public static final int ID_7F0D0121 = 2131558689;

    public static final int ID_7F0D0122 = 2131558690;

    public static final int ID_7F0D0123 = 2131558691;

    public static final int ID_7F0D0124 = 2131558692;

    public static final int ID_7F0D0125 = 2131558693;

    public static final int ID_7F0D0127 = 2131558695;

    public static final int ID_7F0D0128 = 2131558696;

    public static final int ID_7F0D0129 = 2131558697;

    public static final int ID_7F0D012A = 2131558698;

    public static final int ID_7F0D012C = 2131558700;

    public static final int ID_7F0D012E = 2131558702;

    /**
     * 0x130 = 304 gives 2131558704.
     */
    public static final int ID_7F0D0130 = 2131558704;

    public static final int ID_7F0D0131 = 2131558705;

    public static final int ID_7F0D0132 = 2131558706;

    public static final int ID_7F0D0133 = 2131558707;

    public static final int ID_7F0D0134 = 2131558708;

    public static final int ID_7F0D0135 = 2131558709;

    public static final int ID_7F0D0136 = 2131558710;

    public static final int ID_7F0D0137 = 2131558711;

    public static final int ID_7F0D0138 = 2131558712;

    public static final int ID_7F0D0139 = 2131558713;

    public static final int ID_7F0D013A = 2131558714;

    /**
     * 0x13E = 318 gives 2131558718.
     */
    public static final int ID_7F0D013E = 2131558718;

    public static final int ID_7F0D013F = 2131558719;

    /**
     * 0x185 = 389 gives 2131558789, seventy entries after 0x13F (319).
     */
    public static final int ID_7F0D0185 = 2131558789;

    public static final int ID_7F0D0187 = 2131558791;

    public static final int ID_7F0D018B = 2131558795;

    public static final int ID_7F0D018C = 2131558796;

    public static final int ID_7F0D018D = 2131558797;

    public static final int ID_7F0D018E = 2131558798;

    public static final int ID_7F0D018F = 2131558799;

    /**
     * 0x193 = 403 gives 2131558803.
     */
    public static final int ID_7F0D0193 = 2131558803;

    public static final int ID_7F0D0195 = 2131558805;

    public static final int ID_7F0D0196 = 2131558806;

    public static final int ID_7F0D0197 = 2131558807;

    /**
     * 0x198 = 408 gives 2131558808, the largest id here; an entry above 0xFFFF would carry into
     * the type byte and make a 0x0E id, and because the top byte 0x7F is below 0x80 every value
     * stays a positive int.
     */
    public static final int ID_7F0D0198 = 2131558808;
}
