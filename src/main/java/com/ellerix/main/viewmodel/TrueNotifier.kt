/*
 * Calls the given callback once, always passing true.
 */
package com.ellerix.main.viewmodel

private fun notifyTrue(function: (success: Boolean) -> Unit) {
    function.invoke(true)
}
