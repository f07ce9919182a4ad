// Stand-in for XPopup's anchored popup (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.AttachPopupView),
// not served here: a BasePopupView shown next to its anchor (see BasePopupView.show()).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
