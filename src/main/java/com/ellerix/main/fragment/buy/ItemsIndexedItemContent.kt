/*
 * Renders one entry of a lazy list of SkuBean by its index. Position 1 uses the larger
 * SkuListItemViewSelect card with a ContextViewSelectClick. Every other position uses
 * SkuListItemView inside a top padding of 5 with a ContextViewItemClick. Both click handlers call
 * viewModel.selectSku with that item. selectData is called on each render to decide the highlight,
 * and a vertical space of 10 follows every card.
 */
package com.ellerix.main.fragment.buy

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.viewmodel.BuyViewModel
import app.media.VerticalSpace
import app.media.scaledSize

class ItemsIndexedItemContent(
    private val items: List<SkuBean>,
    private val selectData: () -> SkuBean?,
    private val context: Context,
    private val viewModel: BuyViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: SkuBean = items[index]
        if (index == 1) {
            SkuListItemViewSelect(
                item,
                selectData.invoke(),
                context,
                ContextViewSelectClick(viewModel, item)
            )
        } else {
            Box(modifier = Modifier.padding(top = scaledSize(5, "dp").dp)) {
                SkuListItemView(
                    item,
                    selectData.invoke(),
                    context,
                    ContextViewItemClick(viewModel, item)
                )
            }

        }
        VerticalSpace(10)
    }
}
