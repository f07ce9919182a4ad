/*
 * Private helper that reports success by invoking the callback with true.
 */
package com.ellerix.main.viewmodel

private fun notifyTrue(callback: (Boolean) -> Unit) {
    callback.invoke(true)
}
