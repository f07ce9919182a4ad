/*
 * Renders the search result at an index, passing its position and the query text along, with
 * clicks forwarded to the callback.
 */
package lazylist

import androidx.compose.runtime.Composable
import binding.ItemBinder
import com.ellerix.main.bean.SearchResultModelItem
import scope.BaseActivity

class SearchItemContent(
    private val items: List<Any?>,
    private val query: String,
    private val onClick: (Int) -> Unit
) : ItemBinder {
    @Composable
    override fun invoke(activity: BaseActivity, index: Int) {
        // Every element must be a SearchResultModelItem, or the cast throws.
        val item = items[index] as SearchResultModelItem
        SearchResultItem(item, index, query, { onClick(it) })
    }
}
