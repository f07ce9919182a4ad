/*
 * Wraps a click callback and forwards each item it receives to it unchanged.
 */
package app.video

import com.ellerix.main.bean.VideoItemDetail

public class ItemClickAdapter(
    private val onClick: (VideoItemDetail) -> Unit,
) : (VideoItemDetail) -> Unit {
    public override fun invoke(item: VideoItemDetail) {
        onClick(item)
    }
}
