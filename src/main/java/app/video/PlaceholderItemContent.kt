/*
 * Grid cell that draws VideoPlaceholderItem with onRetry, or skips when allowed.
 */
package app.video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

public class PlaceholderItemContent(
    private val onRetry: () -> Unit,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed = 16 masks to 16, so the cell skips while composer.skipping is true,
        // and changed = 0 always draws.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            VideoPlaceholderItem(onRetry = onRetry, composer = composer, changed = 0)
        }
    }
}
