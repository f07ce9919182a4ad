/*
 * Builds a scrolling list of four fixed sections (novels, effects, voices, text styles) and fills
 * each with at most four preview items from a different source. initView wires the RecyclerView,
 * and initData seeds one empty HotListBean per section before starting the observers and the
 * loaders. Each loader builds its items on its own path and hands them to the main thread, which
 * writes them into novelList at a fixed index. The index order seeded in initData (0 novel, 1
 * effect, 2 voice, 3 text style) must match the index each loader writes to. Taps use the item id
 * to look up the full object again, then open a screen, show an apply dialog or switch a tab in
 * the resource fragment.
 */
package com.ellerix.main.fragment.resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HotListAdapter
import app.media.AppConfig
import app.media.LocaleHelper
import app.media.Logger
import com.ellerix.main.utils.runOnMainThread
import app.ui.binding.EmptyListBinding
import app.voice.ResourceApplyDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.EffectBean
import com.ellerix.aimaker.test.model.TextStyleItemInfos
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.NovelDetailActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.HotChildItem
import com.ellerix.main.bean.HotListBean
import com.ellerix.main.bean.HotType
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.model.Novel
import com.ellerix.main.utils.gson
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.viewmodel.NovelViewModel

class HotFragment : BaseMVVMFragment<Any>(), HotListAdapter.HotSectionListener {

    /**
     * Assigned at the start of initView; the lazy view model and every loader read it, so nothing
     * may touch them before initView runs.
     */
    private lateinit var mActivity: MainActivity

    private lateinit var mBinding: EmptyListBinding
    /**
     * Holds the same binding as mBinding; both are set together in setRootLayout.
     */
    private lateinit var vb: EmptyListBinding

    /**
     * Shared by reference with the adapter, so edits here show once the matching notify call runs;
     * each position is one section.
     */
    private val novelList = mutableListOf<HotListBean>()

    /**
     * Lazy, so the adapter is first built in initList, when requireActivity() can succeed.
     */
    private val adapter by lazy { HotListAdapter(requireActivity(), novelList) }

    /**
     * Resolved once on first access; a null result is cached as well, and every later ?. call on
     * it then does nothing.
     */
    private val novelViewModel: NovelViewModel? by lazy { mActivity.getResourceNovelViewModel() }

    /**
     * Latest novels from the index flow, taken from the first entry's novel_list, or an empty list
     * if there is no entry.
     */
    private var mNovels: List<Novel>? = null

    /**
     * Kept after parsing so onItemClick can map a tapped guid back to the full text style object.
     */
    private var textStyleItemInfos: TextStyleItemInfos? = null

    override fun setRootLayout(): View {
        mBinding = EmptyListBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? = null

    /**
     * mActivity must be set before initList and initData, because both use it directly or through
     * novelViewModel.
     */
    override fun initView() {
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initClick()
        initList()
        initData()
        adapter.setHotSectionListener(this)
    }

    private fun initClick() {
    }

    private fun initList() {
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * The four beans are seeded before any loader starts, so the indexed writes in the loaders
     * always find their slot; until then each section shows no child items.
     */
    private fun initData() {
        novelList.clear()
        novelList.add(HotListBean(HotType.NOVEL))
        novelList.add(HotListBean(HotType.EFFECT))
        novelList.add(HotListBean(HotType.VOICE))
        novelList.add(HotListBean(HotType.TEXT_STYLE))
        vb.recyclerView.adapter?.notifyDataSetChanged()

        observe()

        getNovelList()

        getEffectList()

        getVoiceList()

        getTextStyleList()
    }

    /**
     * Only starts the load; the results come back through novelIndexFlow, which observe collects.
     */
    private fun getNovelList() {
        mActivity.getResourceNovelViewModel()?.loadNovelIndex()
    }

    /**
     * The effects section is built from the embedded JSON below, not from effectBeans.
     */
    private fun getEffectList() {
        novelViewModel?.getEffectList()
        novelViewModel?.effectBeans?.observe(viewLifecycleOwner) {
        }

        runInBackground {
            val effectItems = arrayListOf<HotChildItem>()
            val type = object : TypeToken<List<EffectBean>>() {}.type
            val effectList = Gson().fromJson<List<EffectBean>>(
                """[
{
        "id": "Effect_2021_Angel_cloud_fly",
        "imageUrl": "ffe7c2d8-d008-42e0-a265-f1d2006f2ae6.png?ffe7c2d8-d008-42e0-a265-f1d2006f2ae6.png",
        "name": "Angel",
        "type": 0,
        "webp": "effectPreview/p1/1.webp",
        "zipUrl": "6c29404a-3a56-497c-8b3f-6dc1dc2c7add.zip?6c29404a-3a56-497c-8b3f-6dc1dc2c7add.zip"
    },{
        "id": "Effect_2021_Rainbow_A",
        "imageUrl": "a6ccb423-f1a8-4612-aa65-63dc83fa0554.png?a6ccb423-f1a8-4612-aa65-63dc83fa0554.png",
        "name": "Duorainbow",
        "type": 0,
        "webp": "effectPreview/p2/1.webp",
        "zipUrl": "d78efc3a-5ddc-44c3-a44f-743f6c619e45.zip?d78efc3a-5ddc-44c3-a44f-743f6c619e45.zip"
    },{
        "id": "4d01d5c4-34a7-40b2-95ad-2a9535155505",
        "imageUrl": "2fd76ca3-41a7-44f7-a6bd-36bc6ba20430.png?2fd76ca3-41a7-44f7-a6bd-36bc6ba20430.png",
        "name": "Blow Bubbles",
        "type": 0,
        "webp": "effectPreview/p5/1.webp",
        "zipUrl": "c7b3c4ce-e6b3-4e36-a5a7-6125a4cda546.zip?c7b3c4ce-e6b3-4e36-a5a7-6125a4cda546.zip"
    },{
        "bg": "imageBG.png",
        "fg": "imageBG.png",
        "id": "phdm_wraparound_0728_Japan05",
        "imageUrl": "thumbnail.png",
        "name": "Manga",
        "type": 1,
        "webp": "effectPreview/p8/2.webp"
    }
]""", type
            )
            // The loop keeps at most four items; any entries after the fourth are still visited
            // but skipped.
            for (effect in effectList) {
                if (effectItems.size < 4) {
                    effectItems.add(
                        HotChildItem(
                            effect.id,
                            LocaleHelper.stringId(
                                mActivity,
                                "effect_" + effect.name.replace(" ", "_")
                            ).let {
                                // The resource key is built from the name with spaces turned into
                                // underscores, e.g. "Blow Bubbles" gives "effect_Blow_Bubbles". A
                                // positive id uses the localized string; otherwise the raw name is
                                // shown.
                                if (it > 0) getString(it) else effect.name
                            }!!,
                            effect.getUrl()
                        )
                    )
                }
            }
            // The list is built off the main thread, then set as childItems and the adapter is
            // refreshed on the main thread only after the list is complete.
            runOnMainThread {
                novelList[1].childItems = effectItems
                vb.recyclerView.adapter?.notifyItemChanged(1)
            }
        }
    }

    /**
     * Parses the embedded JSON off the main thread; if parsing throws, textStyleItemInfos becomes
     * null, the section gets an empty list and text style taps do nothing.
     */
    private fun getTextStyleList() {
        novelViewModel?.getFontList()
        runInBackground {
            val textStyleItems = arrayListOf<HotChildItem>()
            textStyleItemInfos = try {
                val type = object : TypeToken<TextStyleItemInfos>() {}.type
                gson.fromJson<TextStyleItemInfos>(
                    """[
	{
		"categoryId":593,
		"downloadsize":511,
		"downloadurl":"text_style_testing_club_an.json",
		"guid":"text_style_testing_club_an",
		"id":3,
		"name":"Text Style - Club (an)",
		"showName":"Club",
		"thumbnailurl":"text_style_testing_club_an.png",
		"usageType":"free"
	},
	{
		"categoryId":593,
		"downloadsize":506,
		"downloadurl":"text_style_testing_glow_an.json",
		"guid":"text_style_testing_glow_an",
		"id":11,
		"name":"Text Style - Glow (an)",
		"showName":"Glow",
		"thumbnailurl":"text_style_testing_glow_an.png",
		"usageType":"free"
	},
	{
		"categoryId":593,
		"downloadsize":493,
		"downloadurl":"text_style_testing_miss_an.json",
		"guid":"text_style_testing_miss_an",
		"id":22,
		"name":"Text Style - Miss (an)",
		"showName":"Miss",
		"thumbnailurl":"text_style_testing_miss_an.png",
		"usageType":"free"
	},
	{
		"categoryId":593,
		"downloadsize":445,
		"downloadurl":"text_style_testing_racer_an.json",
		"guid":"text_style_testing_racer_an",
		"id":28,
		"name":"Text Style - Racer (an)",
		"showName":"Racer",
		"thumbnailurl":"text_style_testing_racer_an.png",
		"usageType":"free"
	}
]""", type
                )
            } catch (e: Exception) {
                // The error is only printed; the section still refreshes below with no items.
                e.printStackTrace()
                null
            }
            // Keeps the first four styles, uses guid as the id so onItemClick can match it, and
            // builds the preview URL by appending thumbnailurl to a fixed prefix.
            textStyleItemInfos?.forEach {
                if (textStyleItems.size < 4) {
                    textStyleItems.add(
                        HotChildItem(
                            it.guid,
                            it.name,
                            "https://cdn.example//app/resource/fontPreviewImage/" + it.thumbnailurl
                        )
                    )
                }
            }
            // Writing the list and notifying index 3 together on the main thread keeps the adapter
            // from seeing a half-built section.
            runOnMainThread {
                novelList[3].childItems = textStyleItems
                vb.recyclerView.adapter?.notifyItemChanged(3)
            }
        }
    }

    /**
     * Works in two steps: languages load first, and each time they arrive a language code is
     * chosen and voiceovers are requested; the voiceovers arrive through voiceoverList, which
     * observe watches.
     */
    private fun getVoiceList() {
        mActivity.getVoiceViewModel()?.loadVoiceLangs()
        mActivity.getVoiceViewModel()?.voiceLangList?.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A saved voice language always wins. Otherwise the current locale tag is mapped to a
            // name through AppConfig.languageNames, the first language with that name supplies its
            // id, and "1" is used when nothing matches.
            val langCode = mActivity.appPrefs.voiceLangId.ifEmpty {
                val currentLanguage = LocaleHelper.currentLanguageTag()
                val langId = AppConfig.languageNames[currentLanguage]
                val voiceLangModel = it.firstOrNull { voiceLang ->
                    voiceLang.name == langId
                }
                voiceLangModel?.id?.toString() ?: "1"
            }
            mActivity.getVoiceViewModel()?.loadVoiceovers("", langCode)
        }
    }

    /**
     * 初始化监听器，用于监听数据的变化。
     * 该方法在lifecycleScope中启动一个协程，使用collect方法收集novelFlow的变化；
     * 同时观察配音列表的变化。
     */
    private fun observe() {
        // Collects on the IO dispatcher inside the view lifecycle scope, so collection stops when
        // the view is destroyed; UI writes are posted back to the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mActivity.getResourceNovelViewModel()?.novelIndexFlow?.collect {
                Logger.debug("小说结果 $it")
                mNovels = it.firstOrNull()?.novel_list ?: arrayListOf()
                val novelItems = arrayListOf<HotChildItem>()
                mNovels?.forEach { novel ->
                    Logger.debug("小说结果开始 = $novel")
                    // A null novel is skipped and does not count toward the four-item cap.
                    novel ?: return@forEach
                    if (novelItems.size < 4) {
                        // The id is stored as a string, and a missing image becomes an empty
                        // string.
                        novelItems.add(HotChildItem(novel.id.toString(), novel.novel_name!!, novel.img ?: ""))
                    }
                }
                runOnMainThread {
                    novelList[0].childItems = novelItems
                    vb.recyclerView.adapter?.notifyItemChanged(0)
                }
            }
        }

        // Each emission replaces section 2's child list with a fresh one, so voices from earlier
        // emissions do not pile up; at most four are kept, and each item carries its full voice
        // object.
        mActivity.getVoiceViewModel()?.voiceoverList?.observe(viewLifecycleOwner) {
            novelList[2].childItems = arrayListOf()
            it?.forEach { voice ->
                if (novelList[2].childItems!!.size < 4) {
                    novelList[2].childItems?.add(HotChildItem(voice.id.toString(), voice.show_name!!, "", voice))
                }
            }
            runOnMainThread {
                vb.recyclerView.adapter?.notifyItemChanged(2)
            }
        }
    }

    /**
     * Each branch finds the full object in the source its section was built from; if no match
     * exists, or the data is not loaded yet, the tap is ignored.
     */
    override fun onItemClick(type: HotType, hotChildItem: HotChildItem) {
        when (type) {
            HotType.NOVEL -> {
                startActivity(
                    Intent(mActivity, NovelDetailActivity::class.java)
                        .putExtra("NovelId", hotChildItem.id)
                )
            }
            HotType.EFFECT -> {
                // Matches by id against the view model's current effectBeans value, which is null
                // until that LiveData has a value.
                val effect = (novelViewModel?.effectBeans?.value)?.firstOrNull { it.id == hotChildItem.id }
                effect ?: return
                ResourceApplyDialog(effect) {
                    startActivity(Intent(mActivity, AiCreateInputActivity::class.java).putExtra("data", it))
                    Logger.debug(it.toString())
                }.show(mActivity)
            }
            HotType.VOICE -> {
                // The voice id is compared as a string because the child item id was made with
                // toString().
                val voice = mActivity.getVoiceViewModel()?.voiceoverList?.value?.firstOrNull { it.id.toString() == hotChildItem.id }
                voice ?: return
                ResourceApplyDialog(voice) {
                    startActivity(Intent(mActivity, AiCreateInputActivity::class.java).putExtra("data", it))
                    Logger.debug(it.toString())
                }.show(mActivity)
            }
            HotType.TEXT_STYLE -> {
                // Matches on guid, the id given to text style child items in getTextStyleList.
                val textStyle = textStyleItemInfos?.firstOrNull { it.guid == hotChildItem.id }
                textStyle ?: return
                ResourceApplyDialog(textStyle) {
                    startActivity(Intent(mActivity, AiCreateInputActivity::class.java).putExtra("data", it))
                    Logger.debug(it.toString())
                }.show(mActivity)
            }
        }
    }

    /**
     * The sections map to tabs 1 to 4 of the resource fragment, in the same order the sections are
     * seeded.
     */
    override fun onMoreClick(type: HotType) {
        when (type) {
            HotType.NOVEL -> {
                tabSkip(1)
            }
            HotType.EFFECT -> {
                tabSkip(2)
            }
            HotType.VOICE -> {
                tabSkip(3)
            }
            HotType.TEXT_STYLE -> {
                tabSkip(4)
            }
        }
    }

    /**
     * Does nothing if the activity has no resource fragment to return.
     */
    private fun tabSkip(tabIndex: Int) {
        mActivity.getResourceFragment()?.tabSkip(tabIndex)
    }
}
