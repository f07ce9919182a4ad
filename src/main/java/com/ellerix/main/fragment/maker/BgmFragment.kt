/*
 * Shows a horizontal list of background-music entries for the video being built in
 * AiMakerActivity, and applies the chosen one to that activity's createVideoBean and player.
 * initView adds two placeholder entries, loads saved rows from the database off the main thread,
 * then builds the list and preselects the entry matching the current bgmPath. Selecting an entry
 * caches its remote audio if needed before reloading it in the activity, and picking index 1 opens
 * the system file picker, whose mp3 result is inserted at index 2 and stored. listData, mPosition
 * and each item's isSelected flag are shared state that must stay in step with the adapter. A
 * top-level helper also picks a locale-specific value out of a JSON object.
 */
package com.ellerix.main.fragment.maker

import app.imageloader.toJsonString
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.db
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.R
import app.media.AppConfig
import app.media.ApiClient
import app.media.EventReporter
import app.media.Logger
import app.media.MediaFileUtils
import app.media.launchFragmentTask
import app.adapter.headerAdapter
import app.voice.BgmVolumeDialog
import app.ui.binding.ScrollListBinding
import app.select.SelectModule
import app.select.SelectModuleFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap
import java.util.Locale
import com.alibaba.fastjson.JSON

class BgmFragment : BaseMVVMFragment<ViewModel>() {

    private lateinit var mActivity: AiMakerActivity
    private lateinit var mBinding: ScrollListBinding
    /**
     * Same instance as mBinding, assigned in setRootLayout; the list code reads this one.
     */
    private lateinit var vb: ScrollListBinding

    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    private val requestFileChoose = 100


    /**
     * initData must run before loadBgmData so the placeholders sit at indices 0 and 1 and database
     * rows follow from index 2; initList runs only in the callback, after the rows are added.
     */
    override fun initView() {
        mActivity = requireActivity() as AiMakerActivity

        setIsImmersive(false)
        initClick()
        initData()
        loadBgmData {
            initList()
        }
    }

    private fun initClick() {}

    /**
     * Pauses playback first; a null volume is shown as 1f. Applying sets bgmState to 1, which
     * initList reads as "a BGM is in use".
     */
    private fun changeVolume() {
        mActivity.pausePlayer()
        val bean = mActivity.createVideoBean
        val dialog = BgmVolumeDialog(bean.bgmVolume ?: 1f, bean.bgmPath)
        dialog.applyBtn { f -> // 声音大小被改变
            mActivity.createVideoBean.bgmVolume = f
            mActivity.createVideoBean.bgmState = 1
            mActivity.reloadBgmVolume()
        }
        dialog.show(mActivity)
    }

    /**
     * Indices 0 and 1 hold the placeholders, later entries are database or uploaded rows; the
     * adapter holds this same list, so every change here needs a notify call.
     */
    var listData: MutableList<BGMInfo> = ArrayList<BGMInfo>()

    private fun initData() {
        var bgmInfo = BGMInfo("")
        bgmInfo.name = getString(R.string.BGM_NONE)
        listData.add(bgmInfo)

        bgmInfo = BGMInfo("")
        bgmInfo.name = getString(R.string.BGM_ORIGINAL)
        listData.add(bgmInfo)
    }

    /**
     * Index of the selected entry; the initial value is replaced in initList.
     */
    var mPosition = 2 //默认选中第2个

    lateinit var selectModule: SelectModule
    /**
     * Example: bgmPath matches the url or path of the row at index 3 and bgmState is 1, so index 3
     * is selected; with any other bgmState, no match, or an empty bgmPath, index 0 is selected.
     */
    private fun initList() {
        val bgmPath = mActivity.createVideoBean.bgmPath
        var selectIndex = if (bgmPath.isNotEmpty()) {
            listData.indexOfFirst { it.url == bgmPath || it.path == bgmPath }
        } else {
            0
        }
        Logger.debug("创作的bgm =  " + selectIndex + " ,bgmPath =  " + bgmPath +" , = " + mActivity.createVideoBean.bgmVolume
                + " bgmState = " + mActivity.createVideoBean.bgmState)
        // indexOfFirst returns -1 when no entry matches.
        selectIndex = if ((-1).equals(selectIndex)) {
            0
        } else {
            if (mActivity.createVideoBean.bgmState == 1) {//使用bgm状态
                selectIndex
            } else {
                0
            }
        }
        mPosition = selectIndex
        listData.getOrNull(selectIndex)?.isSelected = true
        vb.recyclerView.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        val adapter = headerAdapter(listData,mActivity)
        vb.recyclerView.adapter = adapter
        selectModule = SelectModuleFactory.create(adapter)
        selectModule.setup()
        selectModule.select(mPosition)
        selectModule.setOnItemClick { position -> }

        // Every selection is reported and then handled by onSelect.
        selectModule.setOnItemSelectListener { position, item ->
            EventReporter.reportWithValue("Video_Creation_BGM_Apply_Process",
                "Source","Music")

            onSelect(position)
            true
        }
        vb.recyclerView.scrollToPosition(mPosition)
    }

    /**
     * Copies a remote track into the cache and records its path, calling block on the main thread
     * on every path that returns normally; an entry without a url calls block at once on the
     * caller's thread.
     */
    private fun loadBGMFile(bean: BGMInfo, block: () -> Unit) {
        Logger.debug("bean = ${bean.toJsonString()}")
        val netUrl = bean.url
        // The name becomes the cache file name, e.g. "Rain" gives cacheDir + "Rain.mp3"; a null
        // name falls back to the current time in milliseconds.
        val name = bean.name ?: "${System.currentTimeMillis()}"
        if (netUrl.isNullOrEmpty()) {
            Logger.debug("createVideoBean start切换bgm isNullOrEmpty")
            block.invoke()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val localPath = AppConfig.cacheDir() + name + ".mp3"
            val file = File(localPath)
            // Reuse needs both the file and a non-empty path; a file present with an empty path is
            // downloaded again and overwritten.
            if (file.exists() && bean.path.length > 0) {
                Logger.debug("createVideoBean start切换bgm exists")
                withContext(Dispatchers.Main) {
                    block.invoke()
                }
                return@launch
            } else {

                val bytes = ApiClient.shared.getBytes(netUrl, LinkedHashMap())
                // block still runs after a failed download so the caller clears the entry's
                // loading state.
                if (bytes == null) {
                    withContext(Dispatchers.Main) {
                        toast("Music download fail!")
                        block.invoke()
                    }
                    return@launch
                }

                Logger.debug("createVideoBean bgm Download")
                file.writeBytes(bytes)
                // Persisting the path lets the next selection take the reuse branch instead of
                // downloading.
                bean.path = localPath

                db.bgmInfoDao().update(bean)
                withContext(Dispatchers.Main) {
                    block.invoke()
                }
            }
        }
    }


    /**
     * Appends every saved row after the placeholders, then calls success on the main thread.
     */
    private fun loadBgmData(success: () -> Unit) {
        launchFragmentTask {
            val list = db.bgmInfoDao().queryAll()
            listData.addAll(list)
            withContext(Dispatchers.Main){
                success()
            }
        }
    }

    /**
     * Index 1 opens the picker and leaves mPosition unchanged; reselecting the current entry opens
     * the volume dialog unless it is index 0, where nothing happens; any other index is marked
     * loading and selected, downloaded, then applied.
     */
    private fun onSelect(
        position: Int
    ) {
        Logger.debug("选中 $position")
        if (position == 1) {
            openAudioFileChooser()
        } else {
            if (mPosition == position && position != 0) {
                //点击同一个位置
                changeVolume()
                return
            } else if (mPosition == position){
                return
            }

            // An index outside the list skips loading, but the previous entry is still deselected
            // and mPosition still moves.
            listData.getOrNull(position)?.let {
                it.isLoading = true
                Logger.debug("createVideoBean start切换bgm ")
                vb.recyclerView.adapter?.notifyItemChanged(position)
                it.isSelected = true
                // 选中bgm时需要下载bgm 下载完成后替换
                loadBGMFile(it) {
                    Logger.debug("createVideoBean 切换bgm ")
                    it.isLoading = false
                    vb.recyclerView.adapter?.notifyItemChanged(position)
                    // If the user picked another entry before the download finished, the flag was
                    // cleared below, so a late download does not replace the newer choice.
                    if (it.isSelected) {
                        mActivity.reloadBgm(it)
                    }
                }
                EventReporter.reportWithValue("Video_Creation_BGM_Change", "Option", it.name?:"")

            }
            // Cleared only after the new entry is flagged; the same-index cases returned earlier,
            // so this never unflags the entry just chosen.
            listData.getOrNull(mPosition)?.isSelected = false
            mPosition = position
        }
        vb.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Asks for audio limited to audio/mpeg; with no app to handle the request, a toast is shown
     * instead.
     */
    private fun openAudioFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        val mimeTypes = arrayOf("audio/mpeg") // 注意扩展名和MIME类型的对应
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select audio file"),
                requestFileChoose
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(mActivity, "Install the file manager", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a successful result for requestFileChoose is handled; the picked content is copied to a
     * file path, which must end in mp3 in any case, e.g. "song.MP3" passes and "clip.m4a" is
     * rejected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestFileChoose && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                try {
                    val fileName = MediaFileUtils.getFileName(mActivity, it)

                    val mInputStream = mActivity.contentResolver.openInputStream(it)
                    val filePath = MediaFileUtils.getFilePath(mActivity, mInputStream, it)

                    filePath?.let {
                        // A path without a dot gives lastIndexOf -1, so the whole path is compared
                        // and the file is rejected.
                        if (it.substring(it.lastIndexOf(".") + 1).lowercase(Locale.ROOT) != "mp3") {
                            Logger.debug("未知文件类型")
                            EventReporter.reportEvent("Video_Creation_BGM_Upload_Failed")
                            // failed	Upload failure
                            EventReporter.reportWithValue("Video_Creation_BGM_Upload",
                                "Status",
                                "Failed")
                            // Returns from onActivityResult itself, since let is inline.
                            return
                        }

                        Logger.debug("filePath = $filePath")
                        Logger.debug("fileName = $fileName")

                        val bean = BGMInfo(it)
                        // Only a lowercase ".mp3" is removed, so "Song.MP3" keeps its suffix in
                        // the name.
                        bean.name = fileName?.replace(".mp3", "")
                        bean.del = 0

                        //保存至本地
                        upload(bean)

                        // upload has already updated the list on the main thread; only the
                        // database insert runs on the IO dispatcher.
                        lifecycleScope.launch(Dispatchers.IO) {
                            NoviAiDatabase.getDatabase(mActivity).bgmInfoDao().insert(bean)
                        }

                        //Upload success
                        EventReporter.reportWithValue("Video_Creation_BGM_Upload",
                            "Status",
                            "Success")
                        EventReporter.reportEvent("Video_Creation_BGM_Upload_Success")


                        mActivity.runOnUiThread {
                            toast(getString(R.string.UPLOAD_SUCCESS))
                        }
                        return
                    }
                } catch (e: Throwable) {
                    // Catches any failure from the name lookup, stream opening or copy, and
                    // reports the upload as failed.
                    e.printStackTrace()
                    EventReporter.reportEvent("Video_Creation_BGM_Upload_Failed")
                    // failed	Upload failure
                    EventReporter.reportWithValue("Video_Creation_BGM_Upload",
                        "Status",
                        "Failed")
                    mActivity.runOnUiThread {
                        toast(getString(R.string.UPLOAD_FAILED))
                    }
                }
            }
        }
    }

    override fun setRootLayout(): View {
        mBinding = ScrollListBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? = null

    /**
     * Needs initList to have run, since selectModule is lateinit and throws otherwise. Example:
     * with five entries the new one goes to index 2 and the old index-2 entry shifts to 3; an
     * empty list puts it at 0.
     */
    fun upload(bgmInfo: BGMInfo) {
        var insertIndex = 0
        if (listData.size > 0) {
            insertIndex = 2
        }
        listData.add(insertIndex, bgmInfo)

        selectModule.select(insertIndex)
        // All flags are cleared before the new entry is flagged, so exactly one entry ends up
        // selected.
        listData.forEach { it.isSelected = false }
        mPosition = insertIndex
        bgmInfo.isSelected = true
        vb.recyclerView.adapter?.notifyDataSetChanged()
        mActivity.reloadBgm(bgmInfo)
    }
}

/**
 * Maps a language-region tag or a bare language code to the key looked up in the JSON; "zh-CN" and
 * "zh" share one key.
 */
val langMap: Map<String, String> = mapOf(
    "en" to "eN",
    "ar" to "aR",
    "bn" to "bN",
    "zh-CN" to "cN",
    "zh-TW" to "tW",
    "zh" to "cN",
    "fr" to "fR",
    "de" to "dE",
    "hi" to "hI",
    "id" to "iD",
    "ja" to "jP",
    "ko" to "kO",
    "ms" to "mS",
    "pt" to "pT",
    "es" to "eS",
    "vi" to "vI"
)

/**
 * Tries the full tag first, then the language code, else "eN". Example: zh_TW gives "zh-TW", key
 * "tW"; zh_HK has no tag entry, so "zh" gives "cN"; it_IT gives "eN". A missing key or unparsable
 * JSON returns null.
 */
fun getLocalizedText(json: String): String? {
    try {
        val locale = Locale.getDefault()
        val langTag =  "${locale.language.lowercase()}-${locale.country.uppercase()}"
        val langCode = locale.language.lowercase()
        Logger.log("langTag = $langTag ,langCode = $langCode")
        val key = when {
            langMap.containsKey(langTag) -> langMap[langTag]
            langMap.containsKey(langCode) -> langMap[langCode]
            else -> "eN"
        }
        Logger.log("key = $key")
        Logger.log("json = $json")
        val value = JSON.parseObject(json)[key] ?: return null
        // toString lets non-string values, such as numbers, come back as text.
        return value.toString()
    }catch (e:Exception){
        // Unparsable JSON yields no localized text
    }
    return null
}
