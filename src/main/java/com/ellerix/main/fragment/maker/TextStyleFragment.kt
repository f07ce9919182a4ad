/*
 * Shows a horizontal list of text styles for the maker screen and applies the chosen one to the
 * activity's video bean. initView sets mActivity and then calls initData, which fetches the style
 * list, puts two fixed entries in front of it and highlights the entry matching the bean's
 * textStyleId. The adapter calls back into beforeSelect and click. For a downloadable style, click
 * fetches its JSON config and font in a job started with Dispatchers.IO while a progress dialog
 * shows, then applies the result on the main thread. effectJob lets a later click or a dialog
 * cancel stop the running apply, and position lets backPre restore the earlier highlight.
 */
package com.ellerix.main.fragment.maker

import app.util.ListUtils
import app.adapter.TextStyleSelectAdapter
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.aimaker.ResourceApi
import app.ui.binding.ListBinding
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.aimaker.test.model.TextStyleItemInfo
import com.ellerix.aimaker.test.model.TextStyleItemInfos
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.test.TextStyleBean
import com.ellerix.main.utils.gson
import com.ellerix.main.utils.runOnMainThread
import app.dialog2.ProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.FFmpegUtils
import app.res.StringRes
import app.media.ApiClient
import app.media.EventReporter
import app.media.Logger
import app.media.MediaFileUtils
import com.ellerix.main.utils.launchSafely
import app.voice.FontSizeDialog
import java.io.File
import java.lang.reflect.Type

class TextStyleFragment : BaseMVVMFragment<Any>(), TextStyleSelectAdapter.OnTextStyleListener {
    lateinit var mActivity: AiMakerActivity
    /**
     * Holds the job started by click(); isActive is checked before cancelling, so a null or
     * finished job is left alone.
     */
    private var effectJob: Job? = null

    private lateinit var vb: ListBinding
    /**
     * Points to the same binding as vb; both are set together in setRootLayout.
     */
    private lateinit var mBinding: ListBinding
    /**
     * The adapter is built on this same list, so initData clears and refills it and then notifies
     * the adapter.
     */
    val mData: MutableList<TextStyleItemInfo> = ArrayList()

    override fun initViewModel(): ViewModel? = null
    /**
     * Lazy, so the dialog is only built on first use, after initView has set mActivity.
     */
    val mMakerLoadingDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity) {
            Logger.log("开始取消");
            // Cancelling the loading dialog stops the running apply and any FFmpeg work. backPre()
            // then restores the selection recorded by beforeSelect().
            if (effectJob?.isActive == true) {
                Logger.log("执行取消");
                effectJob?.cancel();
                FFmpegUtils.cancelExecution();
            }
            backPre();
        }
    }


    /**
     * Puts the adapter highlight back on the index recorded by beforeSelect; if that never ran,
     * selectedPosition becomes -1.
     */
    private fun backPre() {
        val adapter = vb.recyclerView.adapter as TextStyleSelectAdapter;
        Logger.log("返回 ${position}");
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    override fun setRootLayout(): View {
        mBinding = ListBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root;
    }

    override fun initView() {
         // Must run before initData, adjustFontSize and the dialog, which all read mActivity.
         mActivity = requireActivity() as AiMakerActivity;
        setIsImmersive(false)
        initClick();
        initData();
    }

    private fun initData() {
        vb.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)

            // Read before the fetch so the saved style can be highlighted once the list arrives.
            val destStyle = mActivity.createVideoBean.textStyleId;
            val adapter = TextStyleSelectAdapter(requireActivity(), mData).apply {
                setOnTextStyleListener(this@TextStyleFragment)
            }
            vb.recyclerView.setAdapter(adapter);
            lifecycleScope.launch {
                val api = Api.withOther(ResourceApi::class.java)
                var result: TextStyleItemInfos? = null;
                // If getConfig gives null or parsing throws, result stays null and the list holds
                // only the two fixed entries.
                api.getConfig()?.let {
                    try {
                        val listType: Type = object : TypeToken<TextStyleItemInfos>() {}.type
                        result = gson.fromJson(it, listType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mData.clear()
                // Entries with id -1 and with an empty name are handled specially in click()
                mData.add(TextStyleItemInfo(-1, "-1", "", 0, "", "", 0, ""))
                // Its empty name makes click() apply AiConfig.titleTemplate() instead of
                // downloading a config.
                mData.add(TextStyleItemInfo(0, "", "", 0, "", "", 0, ""))
                // Defaults to the empty-name entry when no guid matches; for example, a saved
                // textStyleId of "-1" matches index 0, the first entry.
                var pos = 1;
                result?.let {
                    val dataList = ListUtils.copy(it)
                    if (dataList != null) {
                        mData.addAll(dataList)
                    }
                }
                // With duplicate guids, the first match wins.
                val index = mData.indexOfFirst { it.guid == destStyle }
                if (index != -1) {
                    pos = index;
                }
                adapter.selectedPosition = pos
                // The notify and scroll come after selectedPosition is set, so the saved style
                // shows highlighted and in view.
                runOnMainThread {
                    vb.recyclerView.adapter?.notifyDataSetChanged()
                    vb.recyclerView.scrollToPosition(adapter.selectedPosition)
                }

            }
        }
    }


    private fun initClick() {
    }

    /**
     * Caches the font at filesDir/fonts/<id>.ttf and downloads it only when that file is missing;
     * click() calls it from the job it launches with Dispatchers.IO.
     */
    fun loadFont(id: String?) {
        id ?: return;
        val savePath = "${mActivity.filesDir.absolutePath}/fonts/${id}.ttf";
        val file = File(savePath);
        val exists = file.exists()
        if (!exists) {
            val url = "https://static.example//app/resource/fonts/${id}.ttf";

            // When getBytes returns null, nothing is written, so the file stays missing and the
            // next call tries again.
            val downloadFile = ApiClient.shared.getBytes(url, LinkedHashMap());
            downloadFile?.let {
                MediaFileUtils.writeBytes(it, savePath, null);
            }
        }
    }

    /**
     * Returns the style JSON for the given guid, or null if the request throws; click() treats
     * null and empty alike as a failed apply.
     */
    fun readConfig(id: String?): String? {
        try {
            val url = "https://static.example//app/resource/textStyle/${id}.json";
            return ApiClient.shared.getString(url, LinkedHashMap());
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return null;
    }

    private fun adjustFontSize() {
        // The dialog starts at the subtitle font size divided by the bean's scale; on confirm the
        // dialog's fromUser flag is passed through, while on dismiss true is always passed.
        val dialog =
            FontSizeDialog(mActivity.createVideoBean.subtitleFontSize / mActivity.createVideoBean.scale).setOnConfirm { value, fromUser ->
                mActivity.applyFontSize(value, fromUser)
            }.setOnDismiss {
                mActivity.applyFontSize(it, true)
            }
        dialog.show(mActivity);

    }

    override fun click(textStyleItemInfo: TextStyleItemInfo, isSelect: Boolean) {
        // Tapping the already selected style opens font sizing instead of applying it again; id -1
        // is left out so it always goes on to reset.
        if (isSelect && textStyleItemInfo.id != -1) {
            adjustFontSize();
            return;
        };
        // Stops the previous apply first, so an older job cannot finish later and overwrite the
        // new choice.
        if (effectJob?.isActive == true) {
            Logger.log("执行取消");
            effectJob?.cancel();
            FFmpegUtils.cancelExecution();
        }
        // The id -1 entry resets the style at once, with no dialog and no job.
        if (textStyleItemInfo.id == -1) {
            mActivity.createVideoBean.textStyleId = "-1"
            mActivity.applyFontConfig(null, true);
        } else {
            mMakerLoadingDialog.showProgress(getString(StringRes.loading_title), getString(StringRes.loading_message));
            EventReporter.reportWithValue(
                "Video_Creation_Text_Apply_Process", "Source", "Text"
            );
            this.effectJob = launchSafely(this, Dispatchers.IO) {
                if (textStyleItemInfo.name.length > 0) {
                    val config = readConfig(textStyleItemInfo.guid);
                    // On failure, the dialog is dismissed and Failed is reported, and the bean is
                    // left unchanged.
                    if (config.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            mMakerLoadingDialog.dismiss();
                            toast(getString(StringRes.apply_failed))
                        }
                        EventReporter.reportWithValue(
                            "Video_Creation_Text_Apply_Process", "Status", "Failed"
                        );
                        return@launchSafely;
                    }
                    // If parsing fails, resp stays null and loadFont returns at once, but the raw
                    // config is still applied below.
                    var resp: TextStyleBean? = null;
                    try {
                        val listType: Type = object : TypeToken<TextStyleBean>() {}.type
                        resp = gson.fromJson(config, listType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadFont(resp?.font?.name);
                    withContext(Dispatchers.Main) {
                        // The bean updates and applyFontConfig run on Main, and only after the
                        // font download has finished.
                        mActivity.createVideoBean.textStyleId = textStyleItemInfo.guid;
                        mActivity.createVideoBean.subtitleType = SubtitleType.General;
                        mActivity.applyFontConfig(config, true);
                        mMakerLoadingDialog.dismiss();
                        EventReporter.reportWithValue(
                            "Video_Creation_Text_Apply_Process", "Status", "Success"
                        );
                    }
                } else {
                    // The empty-name entry clears textStyleId and applies the default title
                    // template.
                    mActivity.createVideoBean.textStyleId = "";
                    EventReporter.reportWithValue(
                        "Video_Creation_Text_Apply_Process", "Status", "Success"
                    );
                    runOnMainThread {
                        mActivity.applyFontConfig(AiConfig.titleTemplate(), true);
                        mMakerLoadingDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until the adapter calls beforeSelect().
     */
    var position: Int = -1;
    /**
     * The adapter calls this before changing the selection; the stored index is what backPre
     * restores when an apply is cancelled from the dialog.
     */
    override fun beforeSelect(position: Int) {
        this.position = position
    }

}
