/*
 * Holds character data, prompts and raw scene JSON, and converts one scene at a time into a typed
 * Scene on request.
 */
package com.ellerix.main.bean

import app.media.Logger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

data class ImageTextAssModel(
    val characters_info: List<CharactersInfo>?,
    val characters_list: List<String>?,
    val scenes: JSONArray?,
    var prompts: List<String>?,
) {
    fun getScene(sceneIndex: Int): Scene? {
        // A null scenes array counts as size 0, so any index then returns null.
        if (sceneIndex >= (scenes?.size ?: 0)) return null
        val sceneJson: JSONObject = JSON.parseObject(Logger.logWithTag(scenes?.get(sceneIndex).toString()))
        Logger.log("getScene = $sceneJson")
        return JSON.toJavaObject(sceneJson, Scene::class.java)
    }
}
