/*
 * Forwards the Boolean result unchanged to the wrapped func.
 */
package com.ellerix.main.fragment.home

class RefundCallback(
    private val func: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(model: Boolean) {
        func.invoke(model)
    }
}
