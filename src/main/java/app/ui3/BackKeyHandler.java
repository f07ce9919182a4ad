package app.ui3;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class BackKeyHandler {
    public ViewGroup container;
    public View.OnClickListener clickListener;

    public BackKeyHandler(ViewGroup container, View.OnClickListener clickListener) {
        this.container = container;
        this.clickListener = clickListener;
    }

    // Returns null when the event is not a released back key, otherwise whether a listener handled it.
    public Boolean handleBackKey(KeyEvent evt) {
        if ((evt == null) || (evt.getKeyCode() != KeyEvent.KEYCODE_BACK) || (evt.getAction() != KeyEvent.ACTION_UP)) return null;
        if (clickListener != null) {
            clickListener.onClick(container);
            return true;
        }
        return false;
    }
}
