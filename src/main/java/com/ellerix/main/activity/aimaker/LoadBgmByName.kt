/*
 * Finds the first stored BGM matching the map's "name" entry and shows its label on the main
 * thread.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.db.simple.db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按名称查找BGM
 */
internal suspend fun AiCreateInputActivity.loadBgmByName(map: Map<String, String>) {
    val bgm = db.bgmInfoDao().queryByName(map["name"] ?: "")
        .firstOrNull()

    withContext(Dispatchers.Main) {
        // Falls back to the raw name when no stored BGM matches.
        binding.tvBgm.text = bgm?.getLocalName() ?: map["name"]
    }
}
