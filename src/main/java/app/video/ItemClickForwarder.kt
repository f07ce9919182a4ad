/*
 * Function object that passes every item it is invoked with straight to onSelect.
 */
package app.video

import com.ellerix.main.bean.VideoItemDetail

public class ItemClickForwarder(
    private val onSelect: (VideoItemDetail) -> Unit,
) : (VideoItemDetail) -> Unit {
    override fun invoke(item: VideoItemDetail) {
        onSelect(item)
    }
}
