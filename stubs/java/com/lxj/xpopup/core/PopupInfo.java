// Stand-in for XPopup's popup settings (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.PopupInfo),
// not served here: only the settings that app.resources.StyleDefaults (the app's partial copy of
// XPopup's builder) sets, under the names it uses.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** The view the popup is attached to. */
    public View view;
    public Boolean visible;
    public boolean clickable;
    public boolean focusable;
    public XPopupCallback callback;
}
