/*
 * Names positions in attrIds, an array of 22 attribute resource ids. Each ATTR_n equals its own
 * index, so attrIds[ATTR_n] gives the n-th id.
 */
package ui.color;

public abstract class StyleAttrs {
  /**
   * These constants are indexes into attrIds, not ids, so ATTR_0 selects 2130969344 and ATTR_21
   * selects 2130969365.
   */
  public static final int ATTR_0 = 0;
  public static final int ATTR_1 = 1;
  public static final int ATTR_2 = 2;
  public static final int ATTR_3 = 3;
  public static final int ATTR_4 = 4;
  public static final int ATTR_5 = 5;
  public static final int ATTR_6 = 6;
  public static final int ATTR_7 = 7;
  public static final int ATTR_8 = 8;
  public static final int ATTR_9 = 9;
  public static final int ATTR_10 = 10;
  public static final int ATTR_11 = 11;
  public static final int ATTR_12 = 12;
  public static final int ATTR_13 = 13;
  public static final int ATTR_14 = 14;
  public static final int ATTR_15 = 15;
  public static final int ATTR_16 = 16;
  public static final int ATTR_17 = 17;
  public static final int ATTR_18 = 18;
  public static final int ATTR_19 = 19;
  public static final int ATTR_20 = 20;
  public static final int ATTR_21 = 21;
  /**
   * The ids run consecutively, each one above the last. Adding or reordering an entry also
   * requires the matching ATTR constant, or the names point at the wrong ids.
   */
  public static final int[] attrIds =
      new int[] {
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365
      };
}
