/*
 * Re-exposes thirty-two entries of the imported R.id class under numbered names, so code in this
 * package can refer to them without naming R directly.
 */
package app.res2;

import com.ellerix.main.R;

public abstract class ResId {
    /**
     * Unlike the other res2 holders, which contain literal numbers, these fields take their values
     * from R.id, so they follow that class whenever it is regenerated.
     */
    public static final int id1 = R.id.GONE;
    public static final int id2 = R.id.INVISIBLE;
    public static final int id3 = R.id.VISIBLE;
    public static final int id4 = R.id.accessibility_action_clickable_span;
    public static final int id5 = R.id.accessibility_action_pressAndHold;
    public static final int id6 = R.id.accessibility_custom_action_0;
    public static final int id7 = R.id.accessibility_custom_action_10;
    public static final int id8 = R.id.accessibility_custom_action_12;
    public static final int id9 = R.id.accessibility_custom_action_13;
    /**
     * Fields are numbered in sorted order of the R.id names, uppercase first and digits compared
     * as text. That is why id7 holds custom_action_10 while id10 holds custom_action_2, so a
     * field's number says nothing about the identifier's own suffix.
     */
    public static final int id10 = R.id.accessibility_custom_action_2;
    public static final int id11 = R.id.androidx_window_activity_scope;
    public static final int id12 = R.id.background;
    public static final int id13 = R.id.backgroundTint;
    public static final int id14 = R.id.backgroundView;
    public static final int id15 = R.id.barView;
    public static final int id16 = R.id.bottom;
    public static final int id17 = R.id.choice_mode_multiple;
    public static final int id18 = R.id.cross_device;
    public static final int id19 = R.id.end;
    public static final int id20 = R.id.fade;
    public static final int id21 = R.id.hide;
    public static final int id22 = R.id.inline_actions_container;
    public static final int id23 = R.id.inline_actions_divider_start;
    public static final int id24 = R.id.inline_actions_divider_view;
    public static final int id25 = R.id.inline_actions_overflow_button;
    public static final int id26 = R.id.invisible;
    public static final int id27 = R.id.left_top;
    public static final int id28 = R.id.mask_view;
    public static final int id29 = R.id.packed;
    public static final int id30 = R.id.parent_start;
    public static final int id31 = R.id.right_bottom;
    public static final int id32 = R.id.uniform;
}
