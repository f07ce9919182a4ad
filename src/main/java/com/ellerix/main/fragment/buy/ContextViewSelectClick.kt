/*
 * A click handler that selects its SkuBean through selectSku, the same action as
 * ContextViewItemClick.
 */
package com.ellerix.main.fragment.buy

import com.ellerix.main.bean.SkuBean
import com.ellerix.main.viewmodel.BuyViewModel

internal class ContextViewSelectClick(
    private val viewModel: BuyViewModel,
    private val bean: SkuBean
) : () -> Unit {
    override fun invoke() {
        viewModel.selectSku(bean)
    }
}
