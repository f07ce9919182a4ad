/*
 * Shows voiceovers in a grouped list and lets the user filter them by language, with a button to
 * reload them. The view model comes from the hosting MainActivity. initView stores that activity
 * first, so the lazy voiceViewModel is only read afterwards. The LiveData observers rebuild
 * voiceList, which the adapter shares by reference, and they set mSelectLang. Tapping a voiceover
 * opens an apply dialog, whose result starts AiCreateInputActivity.
 */
package com.ellerix.main.fragment.resource

import app.adapter.VoiceoverGroupAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.GroupedVoiceoverData
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.bean.groupByGroupName
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.VoiceViewModel
import app.ui.binding.ListWithHeaderBinding
import dialog.voice.VoiceLangDialog
import app.res.DrawableIds
import app.res.StringRes
import app.voice.ResourceApplyDialog
import app.media.AppConfig
import app.media.CategoryCatalog
import app.media.LocaleHelper
import app.media.Logger
import app.media.NetworkMonitor

class VoiceoverFragment : BaseMVVMFragment<Any>(), VoiceoverGroupAdapter.OnChildClickListener {

    private lateinit var mActivity: MainActivity
    private lateinit var mBinding: ListWithHeaderBinding
    // 懒加载，避免在 `initView` 之前访问 `mActivity`
    private val voiceViewModel: VoiceViewModel? by lazy { mActivity.getVoiceViewModel() }
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private val voiceList = mutableListOf<GroupedVoiceoverData>()
    private var mSelectLang = ""

    private val adapter by lazy { VoiceoverGroupAdapter(voiceList) }

    /**
     * This is recomputed on every read by localizing the categories again and mapping each one's
     * id to a string.
     */
    private val cateList: MutableList<String>
        get() = CategoryCatalog.localizeCategories(requireActivity())
            .map { it.id.toString() }.toMutableList()

    private fun changeLang() {
        Logger.log("changeLang = $cateList,$mSelectLang")
        // The callback stores the chosen id in memory and in appPrefs, then reloads voiceovers for
        // that language, sex and age with an empty first argument.
        VoiceLangDialog(cateList, mSelectLang) { langId, age, sexs ->
            mSelectLang = langId
            mActivity.appPrefs.voiceLangId = langId
            mBinding.ivLang.setImageResource(DrawableIds.langIcon)
            voiceViewModel?.loadVoiceovers("", langId, sexs, age)
        }.show(mActivity)
    }

    private fun initClick() {
        mBinding.tvReset.setClick {
            if (!NetworkMonitor.isConnected()) {
                toast(getString(StringRes.noNetwork))
                return@setClick
            }

            // The language list is read right after the load is requested, so whatever value the
            // LiveData holds at that moment is used. If it holds none yet, no voiceovers are
            // loaded.
            mActivity.getVoiceViewModel()?.loadVoiceLangs()

            mActivity.getVoiceViewModel()?.voiceLangList?.value?.let { langList ->
                var selectedId = mActivity.appPrefs.voiceLangId

                // With no saved id, the system language tag is mapped to a name and matched
                // against each language's name.
                if (selectedId.isEmpty()) {
                    // 根据系统语言 key 取语言名，再在 langList 中找到匹配并获取其 id
                    val key = LocaleHelper.currentLanguageTag()
                    val cnName = AppConfig.languageNames[key]

                    // 使用 firstOrNull，若未找到则默认为 "1"
                    selectedId = langList.firstOrNull { cnName == it.name }?.id?.toString() ?: "1"
                }

                // This reload passes only the language id, with no sex or age filters.
                mActivity.getVoiceViewModel()?.loadVoiceovers("", selectedId)
            }
        }
    }

    private fun initData() {
        mBinding.ivLang.setOnClickListener { changeLang() }

        showLoading()
        voiceViewModel?.loadVoiceLangs()

        voiceViewModel?.voiceoverList?.observe(viewLifecycleOwner) {
            hideLoading()
            // hideLoading runs before this check, so the spinner also clears on a null result.
            if (it == null) return@observe

            val newData = groupByGroupName(it)

            voiceList.clear()
            voiceList.addAll(newData)

            // The empty view is hidden first and shown again only when grouping produced no
            // groups.
            mBinding.llEmpty.gone()
            if (voiceList.isEmpty()) mBinding.llEmpty.setVisible()

            adapter.notifyDataSetChanged()
        }

        voiceViewModel?.voiceLangList?.observe(viewLifecycleOwner) { langList ->
            if (langList == null) return@observe
            // A saved non-empty id wins. Otherwise the id comes from the system language, falling
            // back to "1" when no name matches.
            mActivity.appPrefs.voiceLangId.takeIf { !it.isNullOrEmpty() }?.let {
                mSelectLang = it
            } ?: let {
                // 根据系统语言 key 取语言名，再在 langList 中找到匹配并获取其 id
                val key = LocaleHelper.currentLanguageTag()
                val cnName = AppConfig.languageNames[key]

                // 使用 firstOrNull，若未找到则默认为 "1"
                val result = langList.firstOrNull { cnName == it.name }?.id?.toString() ?: "1"
                mSelectLang = result
            }
        }
    }

    private fun initList() {
        mBinding.ivLang.visibility = View.VISIBLE
        mBinding.rvList.setHasFixedSize(true)
        mBinding.rvList.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvList.adapter = adapter
        adapter.childClickListener = this

        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                runCatching {
                    val manager = (recyclerView.layoutManager as LinearLayoutManager)
                    // Scroll distance is estimated as the first visible position times the list
                    // height, minus that item's top. For example, position 0 with top −10 gives
                    // 10, which is over 6, so the language icon is hidden. Position 0 with top 0
                    // gives 0, so it is shown.
                    val offset = manager.findFirstVisibleItemPosition() * recyclerView.height
                    val view = manager.findViewByPosition(manager.findFirstVisibleItemPosition())
                    // If no view is found, the !! throws and runCatching swallows the exception,
                    // leaving the visibility unchanged.
                    val scrolled = offset - view!!.top

                    if (scrolled > 6) {
                        mBinding.ivLang.visibility = View.GONE
                    } else {
                        mBinding.ivLang.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun clickChild(voice: VoiceoverModelListItem) {
        ResourceApplyDialog(voice) {
            // The dialog's result is passed to the next screen under the "data" key.
            startActivity(Intent(mActivity, AiCreateInputActivity::class.java).putExtra("data", it))
            Logger.log(it.toString())
        }.show(mActivity)
    }

    override fun initView() {
        // This must run before initData touches voiceViewModel, whose lazy initializer reads
        // mActivity.
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        // This reads the getter only for its side effect of localizing the categories; the list
        // itself is discarded.
        cateList

        initClick()
        initList()
        initData()
    }

    /**
     * This returns null because the fragment uses the activity's VoiceViewModel instead.
     */
    override fun initViewModel(): ViewModel? = null

    override fun setRootLayout(): View {
        // mBinding is assigned here, so every method that uses it relies on this running first.
        mBinding = ListWithHeaderBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
