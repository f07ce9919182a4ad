/*
 * Shows the local name of the first music record matching data["name"], or the raw name if none
 * matches, and sets the label on the main dispatcher.
 */
package com.ellerix.main.activity.role

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ellerix.main.db.simple.db

suspend fun VlogCreateActivity.loadBgmByName(
    data: Map<String,Any?>
) {
    val dao = db.bgmInfoDao()
    val list = dao.queryByName(data["name"] as String? ?: "")
    withContext(Dispatchers.Main) {
        binding.bgmName.text =  list.getOrNull(0)?.getLocalName()?:data["name"] as CharSequence?
    }
}
