/*
 * Ignores its argument and returns the position stored under the detail's id string, or 0 when
 * that key is absent.
 */
package app.video

import com.ellerix.main.bean.VideoItemDetail

public class ItemIndexLookup(
    private val indexes: Map<String, Int>,
    private val detail: VideoItemDetail,
) : (Int) -> Int {
    public override fun invoke(index: Int): Int {
        val position = indexes[detail.id.toString()]
        return position ?: 0
    }
}
