/*
 * Item offsets that space a grid evenly by giving each column a share of the spacing, with or
 * without the outer edges.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		val column = position % spanCount // item column

		if (includeEdge) {
			// With spanCount 3 and spacing 30, columns 0, 1, 2 get left 30, 20, 10 and right 10,
			// 20, 30. Each gap between neighbours sums to 30, and both edges get 30.
			outRect.left = spacing - column * spacing / spanCount
			outRect.right = (column + 1) * spacing / spanCount
			if (position < spanCount) outRect.top = spacing
			outRect.bottom = spacing
		} else {
			// In the same case this gives left 0, 10, 20 and right 20, 10, 0. The gaps inside stay
			// 30, there is none on the outside, and only rows after the first get a top offset.
			outRect.left = column * spacing / spanCount
			outRect.right = spacing - (column + 1) * spacing / spanCount
			if (position >= spanCount) outRect.top = spacing
		}
	}
}
