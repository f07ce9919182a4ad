/*
 * A sticky-headers grid layout manager whose layout pass catches IndexOutOfBoundsException from
 * the superclass and logs it, so the pass ends early instead of throwing.
 */
package com.ellerix.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeadersGridLayoutManager;

public class WrapContentLinearLayoutManager extends StickyHeadersGridLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception other than IndexOutOfBoundsException still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
        }
    }
}
