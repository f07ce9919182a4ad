/*
 * A no-argument callback that does nothing when invoked.
 */
package com.ellerix.main.fragment.home

object LimitColorNoop : () -> Unit {
    override fun invoke() {

    }
}
