/*
 * A bottom sheet where the user picks one voice language and any number of categories and styles,
 * then confirms. initData starts the language load and fills the category spinner from
 * CategoryCatalog. observe fills the style spinner and waits for the language list to arrive
 * before filling the voice spinner. On confirm, the listener gets the language id plus
 * comma-joined category and style ids, and the chosen spinner positions are saved to appPrefs.
 * Saved positions are read back on the next opening to preselect entries.
 */
package dialog.voice

import com.ellerix.main.view.MySpinnerView
import androidx.lifecycle.ViewModelProvider
import app.dialog2.BaseBottomSheetDialog
import app.media.CategoryCatalog
import java.util.StringJoiner
import app.media.NetworkMonitor
import app.res.ResourceIdsB
import app.res.StringRes
import app.ui.binding.SpinnerFilterBinding
import callback.VoiceFilterListener
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.CatesModelListItem
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.view.MultipleChoiceSpinnerView
import com.ellerix.main.viewmodel.VoiceViewModel

/**
 * langId preselects the voice spinner entry with a matching id, is overwritten on each voice
 * selection, and is what the listener receives.
 */
class VoiceLangDialog(
    private val selectCateList: MutableList<String> = mutableListOf(),
    private var langId: String = "",
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val listener: VoiceFilterListener? = null
) : BaseBottomSheetDialog<BaseActivity<*>, SpinnerFilterBinding>() {


    private val voiceViewModel: VoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }
    /**
     * Kept in the same order as the voice spinner items, so a spinner index maps straight back to
     * a model.
     */
    private val langList = mutableListOf<VoiceLangModel>()
    /**
     * Index-aligned with langSpinner's items, because both are built from the same localized list;
     * getCateId relies on this to turn positions into ids.
     */
    private var cateList: List<CatesModelListItem> = ArrayList()

    /**
     * Holds two fixed entries with ids "1" and "2", index-aligned with styleSpinner.
     */
    private val styleList = mutableListOf<StyleModel>()
    override fun initClick() {
        vb.voiceSpinner.setOnItemSelectedListener { index, item ->
            val langModel = langList.getOrNull(index)
            langId = langModel?.id.toString()
            selectCateList.clear()
        }
        vb.langSpinner.setOnItemSelectedListener(object :
            MultipleChoiceSpinnerView.OnItemSelectedListener {
            override fun onItemSelected(index: Int, item: String?) {

            }
        })
        // Without a connection the sheet stays open after a toast. Otherwise it closes, the
        // listener gets the ids, and the current positions are cached.
        vb.tvOk.setClick {
            if (!NetworkMonitor.isConnected()) {
                toast(getString(StringRes.networkError))
                return@setClick
            }
            dismiss()
            listener?.invoke(langId, getCateId(), getStyleId())
            saveCache()
        }
    }

    override fun initData() {
        // The result arrives later through the voiceLangList observer registered in observe.
        voiceViewModel.loadVoiceLangs()
        val list = CategoryCatalog.localizeCategories(requireActivity())
        // Loading is hidden in both branches, so an empty catalog still clears the indicator.
        if (!list.isNullOrEmpty()) {
            cateList = list
            mActivity!!.hideLoading()
            val categoryModelList = mutableListOf<StyleModel>()
            list.forEach { catesModelListItem ->
                categoryModelList.add(
                    StyleModel(
                        catesModelListItem.showName ?: "",
                        catesModelListItem.id.toString(),ResourceIdsB.id1
                    )
                )

            }
            vb.langSpinner.setListBeans(categoryModelList)
            var checkList = mutableListOf<Int>()
            val cateSelectionIds = mActivity?.appPrefs?.cateSelection
            if (!cateSelectionIds.isNullOrEmpty()) {
                // Pieces that are not integers are dropped, e.g. "0,2,x" gives [0, 2].
                val savedPositions = cateSelectionIds.split(",").mapNotNull {
                    runCatching {
                        it.toInt()
                    }.getOrNull()
                }
                checkList.addAll(savedPositions)
            }else{
                // Nothing saved yet: select every category
                categoryModelList.forEachIndexed { index, catesModelListItem ->
                    checkList.add(index)
                }
            }

            vb.langSpinner.setSelectedIndex(checkList)

        } else {
            mActivity!!.hideLoading()
        }
    }

    override fun initView() {
        // With no listener, confirming would have nothing to deliver the result to, so the sheet
        // closes at once.
        if (listener == null) {
            dismiss()
            return
        }
        observe()
    }

    fun observe() {
        voiceViewModel.voiceLangList.observe(this) { list ->
            if (list == null) {
                mActivity?.hideLoading()
                return@observe
            }
            if (mActivity == null) {
                return@observe
            }
            langList.clear()
            langList.addAll(list)
            runOnMainThread {
                fillVoiceSpinner()
            }
        }
        styleList.add(
            StyleModel(
                requireActivity().getString(StringRes.styleOne),
                "1",ResourceIdsB.id1
            )
        )

        styleList.add(
            StyleModel(
                requireActivity().getString(StringRes.styleTwo),
                "2",ResourceIdsB.id1
            )
        )
        vb.styleSpinner.setListBeans(styleList)
        mActivity?.let {
            val styleSelectionIds = it.appPrefs?.styleSelection
            // If the preference is null, this block is skipped and no style is preselected. Only
            // an empty string selects both.
            styleSelectionIds?.let {
                if (it.isNullOrEmpty()) {
                    // Nothing saved yet: select both styles
                    vb.styleSpinner.setSelectedIndex(mutableListOf(0, 1))
                } else {
                    val savedPositions = it.split(",").mapNotNull {
                        runCatching {
                            it.toInt()
                        }.getOrNull()
                    }
                    vb.styleSpinner.setSelectedIndex(savedPositions)
                }
            }

        }
    }

    private fun fillVoiceSpinner() {
        val items = mutableListOf<StyleModel>()
        // Stays -1 when no language id equals langId, for example with the default empty langId.
        var selectedIndex = -1
        langList.forEachIndexed { index, item ->
            if (item.id.toString() == langId) {
                selectedIndex = index
            }
            items.add(
                StyleModel(item.name ?: "", item.id.toString(),ResourceIdsB.id1)
            )
        }
        // Only each entry's name is used for display; the index still links back to langList.
        vb.voiceSpinner.setListBean(items.map { MySpinnerView.ShowNameProvider { it.name } })
        vb.voiceSpinner.setSelectedIndex(selectedIndex)
    }

    /**
     * Maps selected positions to category ids. For example, positions [0, 2] over ids 5, 7, 9 give
     * "5,9". No selection gives "". Positions beyond cateList are skipped.
     */
    private fun getCateId(): String {
        val cateIds = vb.langSpinner.getSelectList()
        val builder = StringJoiner(",", "", "")
        cateIds.forEach {
            val catesModelListItem = cateList.getOrNull(it)
            catesModelListItem?.let {
                builder.add(it.id.toString())
            }
        }
        return builder.toString()
    }

    /**
     * With both styles selected, the result is "1,2"; with only the second, it is "2".
     */
    private fun getStyleId(): String {
        val stylePositions = vb.styleSpinner.getSelectList()
        val builder = StringJoiner(",", "", "")
        stylePositions.forEach {
            val styleModel = styleList.getOrNull(it)
            styleModel?.let {
                builder.add(it.id)
            }
        }
        return builder.toString()
    }

    override fun getViewBinding(): SpinnerFilterBinding {
        return SpinnerFilterBinding.inflate(layoutInflater)
    }

    /**
     * Stores positions rather than ids, e.g. "0,1", which is the form initData and observe parse
     * back into indices.
     */
    private fun saveCache() {
        mActivity?.let {
            val appPrefs = it.appPrefs
            val idsBuilder = StringJoiner(",", "", "")
            vb.langSpinner.getSelectList().forEach {
                idsBuilder.add(it.toString())
            }
            appPrefs.cateSelection = idsBuilder.toString()
            val styleIdsBuilder = StringJoiner(",", "", "")
            vb.styleSpinner.getSelectList().forEach {
                styleIdsBuilder.add(it.toString())
            }
            it.appPrefs.styleSelection = styleIdsBuilder.toString()
        }
    }
}
