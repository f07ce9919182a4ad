/*
 * Builds ColorStateLists for filled and outlined controls from one base color. Each method pairs
 * six state sets with six colors by index, and a ColorStateList uses the first set that matches a
 * view's state, so the order of entries decides the result.
 */
package ui.color;

import android.content.res.ColorStateList;

public abstract class StateColors {
  public static ColorStateList createFilledColors(int color) {
    // The disabled entries come first so that a disabled checked view does not fall through to the
    // checked entries below.
    int[][] states = new int[6][];
    states[0] = new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked};
    states[1] = new int[] {-android.R.attr.state_enabled};
    states[2] = new int[] {android.R.attr.state_checked, android.R.attr.state_pressed};
    states[3] = new int[] {-android.R.attr.state_checked, android.R.attr.state_pressed};
    states[4] = new int[] {android.R.attr.state_checked};
    states[5] = new int[] {-android.R.attr.state_checked};

    // Indexes 2 and 4 use the same value, as do 3 and 5, so pressing does not change the color
    // here.
    int[] colors =
        new int[] {
          color - -520093696, 268435456,
          color - -805306368, 536870912,
          color - -805306368, 536870912,
        };
    return new ColorStateList(states, colors);
  }

  public static ColorStateList createOutlinedColors(int color) {
    int[][] states = new int[6][];
    states[0] = new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked};
    states[1] = new int[] {-android.R.attr.state_enabled};
    states[2] =
        new int[] {
          android.R.attr.state_pressed, -android.R.attr.state_checked,
        };
    states[3] = new int[] {android.R.attr.state_pressed, android.R.attr.state_checked};
    states[4] = new int[] {android.R.attr.state_checked};
    // The last entry matches any enabled unchecked view that is not pressed, because disabled and
    // pressed views match earlier entries.
    states[5] = new int[] {-android.R.attr.state_checked};
    // Indexes 2 and 3 share one value, so a pressed view gets the same color whether or not it is
    // checked.
    int[] colors =
        new int[] {
          color - -1442840576,
          -4539718,
          color - -1728053248,
          color - -1728053248,
          // alpha 100%
          color | 0xff000000,
          -1118482
        };
    return new ColorStateList(states, colors);
  }
}
