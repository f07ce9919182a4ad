/*
 * Calls the given callback once with true, then returns.
 */
package com.ellerix.main.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopedTrueInvoker(function: (Boolean) -> Unit) {
    function(true)
}
