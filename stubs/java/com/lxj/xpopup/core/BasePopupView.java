// Stand-in for XPopup's popup base view (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.BasePopupView),
// not served here: a view holding its settings, shown over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo options;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Adds this view over the content of the activity it was made with. */
    public BasePopupView show() {
        if (getParent() == null && getContext() instanceof Activity) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this);
        }
        return this;
    }
}
