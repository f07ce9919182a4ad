/*
 * Gathers Android resource identifiers as static int constants in one class, so that callers can
 * name them without reaching into the generated R class themselves. The first group holds fixed
 * literals. The second copies dimension IDs from R.dimen.
 */
package resources;

public abstract class ResourceIds {
    /**
     * These ten are compile-time constant literals, so javac inlines them into callers. If the
     * resource build assigns new IDs, these numbers do not follow, and the literals and their
     * callers must be updated and rebuilt.
     */
    public static final int resource7f070145 = 2131165509;
    public static final int resource7f070166 = 2131165542;
    public static final int resource7f07016e = 2131165550;
    public static final int resource7f07017e = 2131165566;
    public static final int resource7f070194 = 2131165588;
    public static final int resource7f07019c = 2131165596;
    public static final int resource7f07019f = 2131165599;
    public static final int resource7f0701aa = 2131165610;
    public static final int resource7f0701d8 = 2131165656;
    public static final int resource7f0701da = 2131165658;

    // Dimensions read by the dialogs, from the generated R.
    public static final int DIALOG_WIDTH = com.ellerix.main.R.dimen.DIALOG_WIDTH;
    /**
     * Unlike the literals above, these read R.dimen fields, so they follow the resource build. If
     * one of these dimension resources is removed or renamed, this class stops compiling.
     */
    public static final int bottom_sheet_height = com.ellerix.main.R.dimen.bottom_sheet_height;
    public static final int confirmDialogWidth = com.ellerix.main.R.dimen.confirmDialogWidth;
    public static final int dialogWidth = com.ellerix.main.R.dimen.dialogWidth;
    public static final int dialogWidthA = com.ellerix.main.R.dimen.dialogWidthA;
    public static final int dialogWidthB = com.ellerix.main.R.dimen.dialogWidthB;
    public static final int dialogWidthC = com.ellerix.main.R.dimen.dialogWidthC;
    public static final int dialogWidthFull = com.ellerix.main.R.dimen.dialogWidthFull;
    public static final int dialogWidthRes = com.ellerix.main.R.dimen.dialogWidthRes;
    public static final int dialog_width = com.ellerix.main.R.dimen.dialog_width;
    public static final int paddingDimen = com.ellerix.main.R.dimen.paddingDimen;
    public static final int popupWidth = com.ellerix.main.R.dimen.popupWidth;
    public static final int screenWidth = com.ellerix.main.R.dimen.screenWidth;
    public static final int termsDialogWidth = com.ellerix.main.R.dimen.termsDialogWidth;
    public static final int x540 = com.ellerix.main.R.dimen.x540;
}
