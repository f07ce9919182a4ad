/*
 * Renders the novel at an index followed by a horizontal spacer 10 wide, and forwards clicks to
 * the callback.
 */
package lazylist

import androidx.compose.runtime.Composable
import binding.ItemBinder
import com.ellerix.main.model.Novel
import layout.Spacer
import scope.BaseActivity
import sizing.width
import ui.Modifier

class NovelItemContent(private val novels: List<Any>, private val onClick: (Int) -> Unit) : ItemBinder {
    @Composable
    override fun invoke(activity: BaseActivity, index: Int) {
        // Every element must be a Novel, or this cast throws ClassCastException.
        val novel = novels[index] as Novel
        NovelItem(novel, { onClick(it) })
        Spacer(modifier = Modifier.width(10))
    }
}
