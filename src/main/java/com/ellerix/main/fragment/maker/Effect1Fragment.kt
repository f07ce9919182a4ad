/*
 * Lists effect presets read from a bundled JSON asset in a horizontal RecyclerView and writes the
 * chosen one into the BIG_EFFECT entries of the host activity's video project. Tapping a preset
 * pauses the player. It then either reuses a folder already marked as extracted, or downloads the
 * archive, pulls out its image.png entry and splits that into frame files before applying. The
 * apply-all button copies the adapter's selected preset, plus an alpha level, into every scene.
 * initView must run first so that mActivity is set before any click handler reads it.
 */
package com.ellerix.main.fragment.maker

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EffectAdapter
import app.media.ApiClient
import app.media.FrameExtractor
import app.media.Logger
import app.media.ZipEntryExtractor
import com.ellerix.main.utils.runOnMainThread
import app.media2.AssetReader
import app.ui.binding.HomeListBinding
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.EffectModel
import com.ellerix.aimaker.test.model.EffectModels
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.setClick
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Effect1Fragment : BaseMVVMFragment<Any>(), EffectAdapter.OnEffectClickListener {
    private val requestFileChoose = 100

    private lateinit var mActivity: AiMakerActivity

    private lateinit var vb: HomeListBinding
    private lateinit var mBinding: HomeListBinding

    /**
     * Lazy so that requireActivity() is called only once the fragment is attached; it is first
     * built in initData and receives the mData list, which is filled afterwards and then announced
     * with a notify.
     */
    private val mAdapter by lazy {
        EffectAdapter(requireActivity(), mData)
    }
    val mData: MutableList<EffectModel> = mutableListOf()

    private val handler = Handler(Looper.getMainLooper())

    override fun setRootLayout(): View {
        mBinding = HomeListBinding.inflate(layoutInflater)
        // Both fields refer to the same binding; the rest of the class reads it through vb.
        vb = mBinding
        return vb.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mActivity = requireActivity() as AiMakerActivity
        setIsImmersive(false) // 设置沉浸式或非沉浸式

        initClick()

        initData()
    }

    private fun initClick() {
        vb.tvApplyAll.setClick {
            // With no selection, or a position outside the list, getOrNull returns null and the
            // tap does nothing.
            val model = mData.getOrNull(mAdapter.selectedPosition) ?: return@setClick
            applyEffect(
                "${mActivity.filesDir.absolutePath}/effect/${model.name}/",
                true
            )
            // With the default lastSize of 16, the alpha written to every BIG_EFFECT is 16 / 100 =
            // 0.16.
            applyAlpha(lastSize / 100, true)
            toast("应用成功")
        }
    }

    private fun initData() {
        vb.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setOnEffectClickListener(this@Effect1Fragment)
        vb.recyclerView.adapter = mAdapter

        lifecycleScope.launch {
            val jsonFile = AssetReader.readAsset("anim/test/test")
            val effectModels = JSON.parseObject(jsonFile, EffectModels::class.java)
            // The list is filled in place because the adapter was created over mData, so the
            // entries appear once the adapter is notified.
            mData.addAll(effectModels)
            runOnMainThread {
                vb.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun click(model: EffectModel) {

        mActivity.pausePlayer()

        lifecycleScope.launch(Dispatchers.Main) {
            val outputDir = "${mActivity.filesDir.absolutePath}/effect/${model.name}/"
            val file = File(outputDir)
            // A folder holding the completion marker is taken as an already extracted effect, so
            // the download and frame extraction are skipped and the effect is applied straight away.
            if (File(file, ".done").exists()) {
                applyEffect(outputDir, false)
                return@launch
            }

            // The archive entry is written inside the output folder; the check above takes the
            // cached branch only after the marker is written on a successful extraction.
            val zipDesPath = "${mActivity.filesDir.absolutePath}/effect/${model.name}/image.png"

            // A null response ends the coroutine without applying anything or writing the marker.
            val bytes = ApiClient.shared.getBytes(
                model.zipUrl ?: "",
                mutableMapOf(),
            ) ?: return@launch

            ZipEntryExtractor.extractEntryToFile(bytes, "image.png", zipDesPath)

            // The marker is created only when the callback reports success; on failure the effect
            // is still applied, but the next tap downloads and extracts again.
            FrameExtractor.extractFrames(zipDesPath, outputDir) {
                if (it) File(outputDir, ".done").createNewFile()
                applyEffect(outputDir, false)
            }
        }
    }

    /**
     * Read only by the apply-all button, which turns it into an alpha fraction.
     */
    private var lastSize: Float = 16f

    private fun applyAlpha(level: Float, isApplyAll: Boolean) {
        Logger.log("修改透明度 $level")
        // A missing player position becomes -1, which getOrNull turns into an early return in the
        // single-scene branch; the apply-all branch ignores the position.
        val pos = mActivity.getPlayerPosition() ?: -1
        if (!isApplyAll) {
            val scene = mActivity.getCreateVideoBean().scenes.getOrNull(pos) ?: return
            scene.effects?.forEach {
                if (it.type == EffectType.BIG_EFFECT) {
                    it.alpha = level
                }
            }
        } else {
            mActivity.getCreateVideoBean().scenes.forEach { scene ->
                scene.effects.forEach {
                    if (it.type == EffectType.BIG_EFFECT) {
                        it.alpha = level
                    }
                }
            }
        }

    }

    private fun applyEffect(path: String, isApplyAll: Boolean) {
        // Same scene lookup as applyAlpha: only the single-scene branch needs a valid position.
        val pos = mActivity.getPlayerPosition() ?: -1
        if (!isApplyAll) {
            val scene = mActivity.getCreateVideoBean().scenes.getOrNull(pos) ?: return
            scene.effects?.forEach {
                if (it.type == EffectType.BIG_EFFECT) {
                    it.path = path
                    it.fileType = FileType.FILE

                    // 大特效计算时长
                    val frameCount = File(path).list()?.count { name ->
                        name.startsWith("frame_")
                    } ?: 0
                    it.frameCount = frameCount

                }
            }
            return
        } else {
            mActivity.getCreateVideoBean().scenes.forEach { scene ->
                scene.effects?.forEach {
                    if (it.type == EffectType.BIG_EFFECT) {
                        it.path = path
                        it.fileType = FileType.FILE

                        // 大特效计算时长
                        val frameCount = File(path).list()?.count { name ->
                            name.startsWith("frame_")
                        } ?: 0
                        it.frameCount = frameCount
                    }
                }
            }
        }

        Logger.log("applyEffect = $path")
    }


}
