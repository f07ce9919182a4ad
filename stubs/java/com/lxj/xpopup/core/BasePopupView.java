// Stand-in for XPopup's popup base view (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.BasePopupView),
// not served here: a view holding its settings; show() inflates its layout once, lets the subclass set
// it up, and shows it in a PopupWindow placed at the anchor the settings name (or centred without one).
// initViews() is the name the app's subclasses use for the set-up hook.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo options;
    private PopupWindow popupWindow;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view on the first show (0: none). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated, before the popup first shows. */
    protected void initViews() {
    }

    public BasePopupView show() {
        if (popupWindow != null && popupWindow.isShowing()) return this;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            initViews();
        }
        PopupInfo info = options != null ? options : new PopupInfo();
        boolean cancelable = info.isDismissOnBackPressed == null || info.isDismissOnBackPressed;
        boolean outsideTouch = info.isDismissOnTouchOutside == null ? cancelable : info.isDismissOnTouchOutside;
        int width = info.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        popupWindow.setOutsideTouchable(outsideTouch);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View anchor = info.view;
        if (anchor != null) {
            if (info.popupPosition == PopupPosition.Top) {
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                popupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + getMeasuredHeight()));
            } else {
                popupWindow.showAsDropDown(anchor);
            }
        } else if (getContext() instanceof Activity) {
            popupWindow.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
