package com.ellerix.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MyConstraintLayout extends CoordinatorLayout {
    /**
     * Only the XML inflation constructor exists, so code cannot create this view without
     * attributes.
     */
    public MyConstraintLayout(@NonNull Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN also routes the gesture's later move and up events here.
        return true;
    }
}
