/*
 * A no-argument callback whose invoke has no effect.
 */
package com.ellerix.main.fragment.home

object RefundNoop : () -> Unit {
    override fun invoke() {
    }
}
