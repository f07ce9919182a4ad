/*
 * Holds the chosen video model ids, per-model generation progress and download records. Model ids
 * are written to a prefs store, which the getters read, and also mirrored into a settings
 * DataStore in a launched coroutine; the DataStore copy feeds the exposed flows. Progress has two
 * separate homes: an in-memory map changed by updateVideoProgressMap and removeVideoProgress, and
 * a JSON string in the DataStore that setVideoProgressMap writes and progressFlow parses. Neither
 * path writes to the other.
 */
package app.audio

import com.ellerix.main.utils.gson
import android.util.Log
import app.settings.settingsStore
import app.settings.updateModelIds
import app.settings.updateProgress
import com.ellerix.main.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import prefs.PrefsFactory
import prefs.SharedPrefsStore

object VideoModelRepository {
    private val dataStore = settingsStore(App.app)

    private val prefs: SharedPrefsStore by lazy {
        PrefsFactory.open(App.app, "modelInfo")
    }


    // 图生视频模型id
    val photo2VideoModelId: Int
        get() = prefs.getInt("PHOTO2_VIDEO_MODEL_ID", 0)

    // 文字生成视频模型id
    val text2VideoModelId: Int
        get() = prefs.getInt("TEXT2_VIDEO_MODEL_ID", 0)

    /**
     * Any mode id missing from the in-memory map gives 0. The DataStore copy is never consulted.
     */
    fun getVideoProgress(modeId: Int): Int {
        val value = progressMap.value[modeId] ?: 0
        Log.d("getVideoProgress", "getVideoProgress: $value")
        return value
    }

    /**
     * Removing an absent id leaves the map unchanged.
     */
    fun removeVideoProgress(id: Int) {
        progressMap.update { it - id }
    }


    // --- 图生视频模型相关 API ---
    fun setPhoto2VideoModelId(id: Int) {
        // The prefs write happens before the coroutine is launched, so photo2VideoModelFlow
        // changes only after the later DataStore update finishes.
        prefs.edit().putInt("PHOTO2_VIDEO_MODEL_ID", id).applyChanges()
        App.launch {
            dataStore.updateData { settings -> updateModelIds(settings) { it.setPhoto2VideoModelId(id) } }
        }
    }

    /**
     * The whole map replaces the stored JSON. If serialization throws, null is passed to
     * setProgressJson instead.
     */
    fun setVideoProgressMap(newMap: Map<Int, Int>) {
        App.launch {
            dataStore.updateData { settings ->
                updateProgress(settings) {
                    it.setProgressJson(
                        try {
                            gson.toJson(newMap)
                        } catch (e: Exception) {
                            null
                        }
                    )
                }
            }
        }
    }

    val photo2VideoModelFlow: Flow<Int> =
        dataStore.data.map { it.modelIds.photo2VideoModelId }


    // --- 文字生成视频模型相关 API ---
    fun setText2VideoModelId(id: Int) {
        prefs.edit().putInt("TEXT2_VIDEO_MODEL_ID", id).applyChanges()
        App.launch {
            dataStore.updateData { settings -> updateModelIds(settings) { it.setText2VideoModelId(id) } }
        }
    }

    val text2VideoModelFlow: Flow<Int> =
        dataStore.data.map { it.modelIds.text2VideoModelId }

    // -----------------------------
    // 导出的可操作 Flow / State
    // -----------------------------

    val progressFlow: Flow<Map<Int, Int>> = dataStore.data.map { settings ->
        val json = settings.progress.json
        // Null, empty or unparseable JSON all give an empty map, so the flow does not fail on bad
        // data.
        if (json.isNullOrEmpty()) emptyMap() else {
            val parsed = try {
                gson.fromJson<Map<Int, Int>>(json, object : com.google.gson.reflect.TypeToken<Map<Int, Int>>() {}.type)
            } catch (e: Exception) {
                null
            }
            @Suppress("UNCHECKED_CAST")
            (parsed as Map<Int, Int>?) ?: emptyMap()
        }
    }

    /**
     * Starts empty in each process, and nothing in this object fills it from the DataStore.
     */
    private val progressMap = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val progressState: StateFlow<Map<Int, Int>> = progressMap.asStateFlow()

    fun updateVideoProgressMap(key: Int, value: Int) {
        // update can rerun its lambda when another thread changes the map at the same time, so
        // this log line may print more than once per call.
        progressMap.update { current ->
            Log.d("getVideoProgress", "updateVideoProgressMap: $key, $value")
            current + (key to value)
        }
        // The map is serialized only for the log below and is not persisted here.
        val json = try {
            gson.toJson(progressMap.value)
        } catch (e: Exception) {
            null
        }
        Log.d("getVideoProgress", "$json")
    }

    /**
     * Creations saved to the Downloads folder: video id (as text) -> the user who saved it, kept
     * in prefs. The creations list tags these ids.
     */
    private val downloadRecords: MutableStateFlow<Map<String, String>> by lazy {
        // Runs on first access. A missing key or a parse failure gives an empty map.
        val json = prefs.getString("DOWNLOAD_RECORDS", null)
        val saved: Map<String, String> = try {
            if (json.isNullOrEmpty()) emptyMap()
            else gson.fromJson(json, object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type)
        } catch (e: Exception) {
            emptyMap()
        }
        MutableStateFlow(saved)
    }

    fun videoItems(): StateFlow<Map<String, String>> = downloadRecords.asStateFlow()

    /**
     * Replaces the entire record set, so callers pass the full map; to add one record, pass the
     * current map plus the new pair.
     */
    fun save(records: Map<String, String>) {
        prefs.edit().putString("DOWNLOAD_RECORDS", gson.toJson(records)).applyChanges()
        downloadRecords.value = records
    }
}
