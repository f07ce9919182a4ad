/*
 * Bottom sheet that lists voice languages from VoiceViewModel and lets the user pick one. initView
 * asks the view model to load the languages and attaches the adapter over langList. initData
 * observes voiceLangList, refills langList, refreshes the adapter, and marks and scrolls to the
 * entry whose id matches selectLang. tvCancel writes the chosen id to langId, passes the id and
 * name to block, and closes the sheet.
 */
package app.voice

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VoiceLangAdapter
import app.dialog2.BaseBottomSheetDialog
import app.media.Logger
import app.ui.binding.RecyclerBinding
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.VoiceViewModel

class VoiceLanguageDialog(
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val voiceViewModel: VoiceViewModel? = null, private var selectLang: String = "",
    private val block: (id: String, name: String) -> Unit = { _, _ -> }
) : BaseBottomSheetDialog<BaseActivity<*>, RecyclerBinding>() {

    // The adapter and the tvCancel handler share this list, and only the observer in initData
    // fills it.
    private val langList = ArrayList<VoiceLangModel>()

    override fun getViewBinding() = RecyclerBinding.inflate(layoutInflater)


    override fun initView() {
        if (voiceViewModel == null) {
            dismiss()
            return
        }
        Logger.d(">mSelectLang = $selectLang")
        voiceViewModel.loadVoiceLangs()

        vb.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        val adapter = VoiceLangAdapter(langList) {

        }
        vb.recyclerView.adapter = adapter

        vb.tvCancel.setClick {
            // Nothing happens while no row is selected or the list is still empty, because
            // getOrNull returns null for an out-of-range position such as -1.
            val model = langList.getOrNull(adapter.selectedPosition) ?: return@setClick
            voiceViewModel.langId.value = model.id.toString()

            block(model.id.toString(), model.name.orEmpty())
            dismiss()
        }
    }

    override fun initClick() {
    }

    override fun initData() {

        voiceViewModel?.voiceLangList?.observe(viewLifecycleOwner) { it: VoiceLangModelList? ->
            if (it != null) {
                langList.clear()
                langList.addAll(it)

                runOnMainThread {
                    // This is -1 when no language id equals selectLang, for example when
                    // selectLang is still the empty default.
                    val selectedPosition = langList.indexOfFirst { it.id.toString() == selectLang }
                    val adapter = vb.recyclerView.adapter
                    if (adapter != null) {
                        if (adapter is VoiceLangAdapter) {
                            adapter.selectedPosition = selectedPosition
                        }
                        adapter.notifyDataSetChanged()
                        vb.recyclerView.scrollToPosition(selectedPosition)
                    }
                }
            }
        }
    }

    override fun setting() {
        setDraggable(false)
    }


}
