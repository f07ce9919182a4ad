// Stand-in for XPopup's popup settings (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.PopupInfo),
// not served here: only the settings that app.resources.StyleDefaults (the app's partial copy of
// XPopup's builder) sets.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** The view the popup is attached to. */
    public View view;
    public Boolean visible;
    public boolean clickable;
    public boolean focusable;
    public XPopupCallback callback;
    /** Where the popup stands against the anchor (below it when null). */
    public PopupPosition popupPosition;
    /** Back press dismisses (null: yes). */
    public Boolean isDismissOnBackPressed;
    /** A touch outside dismisses (null: as isDismissOnBackPressed). */
    public Boolean isDismissOnTouchOutside;
    public Boolean hasShadowBg;
    public Boolean showArrow;
    /** The popup spans the width of the window. */
    public boolean fullWidth;
}
