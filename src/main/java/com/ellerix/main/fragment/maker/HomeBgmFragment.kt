/*
 * initView adds the two fixed entries and initData appends the stored tracks, read on the IO
 * dispatcher, before initList marks the starting entry and wires the select module. Each tap
 * reaches onSelect, which opens the file picker, switches music off, or fetches the track and
 * updates the bean in its callback; a picked file comes back through onActivityResult. mPosition
 * tracks the selected index across all of these.
 */
package com.ellerix.main.fragment.maker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.overlayAdapter
import app.dialog2.BaseBottomSheetDialog
import app.media.ApiClient
import app.media.AppConfig
import app.media.EventReporter
import app.media.Logger
import app.media.MediaFileUtils
import com.ellerix.main.R
import app.select.SelectModule
import app.select.SelectModuleFactory
import app.ui.binding.ScrollListBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.db.simple.db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The background music picker of the create screens, as a bottom sheet over the given
 * CreateVideoBean: entry 0 turns the music off, entry 1 uploads a local mp3, the others are the
 * stored tracks. A chosen track is downloaded into the cache first when it only has a url; the
 * bean then holds its path with bgmState 1 (0 for "none").
 */
class HomeBgmFragment : BaseBottomSheetDialog<FragmentActivity, ScrollListBinding>() {

    /**
     * Set only by create(); it is not kept when the system recreates the fragment, so initView
     * dismisses when it is missing.
     */
    private lateinit var createVideoBean: CreateVideoBean
    /**
     * Request code matched in onActivityResult to recognize the picker's result.
     */
    private val requestFileChoose = 100
    /**
     * Index 0 is the "none" entry, 1 the upload entry, and stored or uploaded tracks follow from
     * index 2.
     */
    private val listData: MutableList<BGMInfo> = ArrayList()
    private var mPosition = 0
    private lateinit var selectModule: SelectModule

    override fun getViewBinding(): ScrollListBinding = ScrollListBinding.inflate(layoutInflater)

    override fun initView() {
        if (!::createVideoBean.isInitialized) {
            dismiss()
            return
        }
        // These two entries come before the database tracks, so track indexes used below start at
        // 2.
        var bgmInfo = BGMInfo("")
        bgmInfo.name = getString(R.string.BGM_NONE)
        listData.add(bgmInfo)

        bgmInfo = BGMInfo("")
        bgmInfo.name = getString(R.string.BGM_ORIGINAL)
        listData.add(bgmInfo)
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = db.bgmInfoDao().queryAll()
            withContext(Dispatchers.Main) {
                listData.addAll(list)
                initList()
            }
        }
    }

    override fun initClick() {}

    private fun initList() {
        val bgmPath = createVideoBean.bgmPath
        // An empty bgmPath never matches, so found is -1; otherwise the first entry whose url or
        // local path equals it wins.
        val found = listData.indexOfFirst { bgmPath.isNotEmpty() && (it.url == bgmPath || it.path == bgmPath) }
        // Only a stored track (index 2 or more) with music on is restored, e.g. a match at 4 with
        // bgmState 1 gives 4, while the same match with bgmState 0 gives 0.
        mPosition = if (found >= 2 && createVideoBean.bgmState == 1) found else 0
        listData.getOrNull(mPosition)?.isSelected = true
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = overlayAdapter(listData, requireContext())
        vb.recyclerView.adapter = adapter
        selectModule = SelectModuleFactory.create(adapter)
        selectModule.setup()
        selectModule.select(mPosition)
        selectModule.setOnItemSelectListener { position, _ ->
            onSelect(position)
            true
        }
        vb.recyclerView.scrollToPosition(mPosition)
    }

    private fun onSelect(position: Int) {
        // The upload entry only opens the picker; selection and the bean change later, in
        // onActivityResult.
        if (position == 1) {
            openAudioFileChooser()
            return
        }
        // A tap on the current entry does nothing, so the track is not fetched again.
        if (position == mPosition) return
        listData.getOrNull(mPosition)?.isSelected = false
        mPosition = position
        val bean = listData.getOrNull(position) ?: return
        bean.isSelected = true
        // Choosing "none" clears only bgmState; bgmPath keeps the last track.
        if (position == 0) {
            createVideoBean.bgmState = 0
        } else {
            bean.isLoading = true
            loadBGMFile(bean) {
                bean.isLoading = false
                // The download may finish after another tap; the bean is written only if this
                // entry is still selected and has a file, so a failed download or a later choice
                // is not overwritten.
                if (listData.getOrNull(mPosition) === bean && bean.path.isNotEmpty()) {
                    createVideoBean.bgmPath = bean.path
                    createVideoBean.bgmState = 1
                }
                // Refreshes just this row to drop its loading state.
                vb.recyclerView.adapter?.notifyItemChanged(position)
            }
            EventReporter.reportWithValue("Video_Creation_BGM_Change", "Option", bean.name ?: "")
        }
        vb.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Calls block on the main thread once the entry has a local file: at once without a url, else
     * after reusing or downloading cacheDir + name + ".mp3".
     */
    private fun loadBGMFile(bean: BGMInfo, block: () -> Unit) {
        val netUrl = bean.url
        val name = bean.name ?: "${System.currentTimeMillis()}"
        if (netUrl.isNullOrEmpty()) {
            block.invoke()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val localPath = AppConfig.cacheDir() + name + ".mp3"
            val file = File(localPath)
            // The cached file is reused only when it exists and the entry already records a path;
            // otherwise it is downloaded and written again.
            if (!(file.exists() && bean.path.isNotEmpty())) {
                val bytes = ApiClient.shared.getBytes(netUrl, LinkedHashMap())
                // On a failed download the callback still runs so the loading state ends;
                // bean.path stays as it was.
                if (bytes == null) {
                    toast("Music download fail!")
                    withContext(Dispatchers.Main) { block.invoke() }
                    return@launch
                }
                file.writeBytes(bytes)
                bean.path = localPath
                db.bgmInfoDao().update(bean)
            }
            withContext(Dispatchers.Main) { block.invoke() }
        }
    }

    private fun openAudioFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/mpeg"))
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(Intent.createChooser(intent, "Select audio file"), requestFileChoose)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Install the file manager", Toast.LENGTH_SHORT).show()
        }
    }

    /** An uploaded mp3 is stored as a track after the two fixed entries and becomes the choice. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != requestFileChoose || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        val context = requireActivity()
        try {
            val fileName = MediaFileUtils.getFileName(context, uri)
            val filePath = MediaFileUtils.getFilePath(context, context.contentResolver.openInputStream(uri), uri)
            // The text after the last dot must be mp3 in any letter case, e.g. "a.MP3" passes; a
            // path without a dot is compared whole.
            if (filePath == null || filePath.substring(filePath.lastIndexOf(".") + 1).lowercase(Locale.ROOT) != "mp3") {
                EventReporter.reportWithValue("Video_Creation_BGM_Upload", "Status", "Failed")
                return
            }
            val bean = BGMInfo(filePath)
            bean.name = fileName?.replace(".mp3", "")
            bean.del = 0
            listData.forEach { it.isSelected = false }
            // Inserted right after the two fixed entries, pushing stored tracks one place down.
            listData.add(2, bean)
            bean.isSelected = true
            mPosition = 2
            selectModule.select(2)
            createVideoBean.bgmPath = filePath
            createVideoBean.bgmState = 1
            vb.recyclerView.adapter?.notifyDataSetChanged()
            lifecycleScope.launch(Dispatchers.IO) { db.bgmInfoDao().insert(bean) }
            EventReporter.reportWithValue("Video_Creation_BGM_Upload", "Status", "Success")
            toast(getString(R.string.UPLOAD_SUCCESS))
        } catch (e: Throwable) {
            // Any failure reading the uri or copying the file lands here and is reported as a
            // failed upload.
            Logger.error("bgm upload", e)
            EventReporter.reportWithValue("Video_Creation_BGM_Upload", "Status", "Failed")
            toast(getString(R.string.UPLOAD_FAILED))
        }
    }

    companion object {
        fun create(createVideoBean: CreateVideoBean): HomeBgmFragment =
            HomeBgmFragment().apply { this.createVideoBean = createVideoBean }
    }
}
