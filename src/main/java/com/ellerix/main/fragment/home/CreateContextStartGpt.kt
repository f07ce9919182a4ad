/*
 * Shows loading, calls startGpt with price, then disables the generate button.
 */
package com.ellerix.main.fragment.home

class CreateContextStartGpt(
    private val fragment: CreateStoryFragment,
    private val price: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.showLoading()
        fragment.startGpt(price)
        fragment.vb.generateButton.isEnabled = false
    }
}
