package refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Readies a list that sits in a pull-to-refresh layout. */
object RefreshUtils {

    /**
     * With [noChangeAnimation], item updates redraw in place instead of cross-fading, so rows do
     * not flicker when a page is reloaded or a row is refreshed.
     */
    fun setup(recyclerView: RecyclerView, noChangeAnimation: Boolean) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = !noChangeAnimation
    }
}
