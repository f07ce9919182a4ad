/*
 * Calls the given callback once with true, then returns.
 */
package com.ellerix.main.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopedTrueInvokerAlt(function: (Boolean) -> Unit) {
    function(true)
}
