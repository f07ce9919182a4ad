// Stand-in for StickyHeadersGridLayoutManager (com.jay.widget, JitPack only), not served here: a
// GridLayoutManager. Sticky headers come only from adapters that declare them, and no adapter in
// the app does, so the grid is all there is to lay out.
package com.jay.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.GridLayoutManager;

public class StickyHeadersGridLayoutManager extends GridLayoutManager {
    public StickyHeadersGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public StickyHeadersGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
