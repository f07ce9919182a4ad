/*
 * Shows a bottom sheet listing novel languages from the view model, highlighting the entry whose
 * id matches mSelectLang. initView asks the view model to load languages and attaches a
 * LangAdapter built on langList. initData observes the loaded list, refills langList, then points
 * the adapter's selection and the scroll position at the matching entry. The confirm button writes
 * the chosen id into the view model's language flow, passes the id and name to block, then closes
 * the sheet.
 */
package app.voice

import app.imageloader.toJsonString
import app.util.ListUtils
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LangAdapter
import app.dialog2.BaseBottomSheetDialog
import app.media.Logger
import app.ui.binding.RecyclerBinding
import com.ellerix.main.bean.NovelLangModelItem
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.NovelViewModel

class NovelLangDialog(
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val mNovelViewModel: NovelViewModel? = null,
    private var mSelectLang: String = "",
    private val block: (String, String) -> Unit = { _, _ -> }
) : BaseBottomSheetDialog<Any, RecyclerBinding>() {

    // Cleared and refilled in place on each emission rather than reassigned, so the reference
    // handed to LangAdapter in initView keeps pointing at the current contents.
    private val langList: MutableList<NovelLangModelItem> = mutableListOf()

    override fun initData() {
        mNovelViewModel?.novelLangs?.observe(viewLifecycleOwner) {
            it?.let {
                langList.clear()
                langList.addAll(it)
                runOnMainThread {
                    Logger.log("it.id.toString() = $mSelectLang")
                    Logger.log("mData = ${langList.toJsonString()}")
                    // Ids are compared as strings against mSelectLang. With no match, indexOfFirst
                    // gives -1: for example, mSelectLang "" against ids 1, 2 and 3.
                    val listItem = langList.indexOfFirst { item ->
                        item.id.toString() == mSelectLang
                    }

                    val adapter: RecyclerView.Adapter<*>? = vb.recyclerView.adapter
                    // If no adapter is attached yet, langList is still refilled, but the selection
                    // and scroll are skipped.
                    if (adapter != null) {

                        if (adapter is LangAdapter) {
                            adapter.selectedPosition = listItem
                        }

                        adapter.notifyDataSetChanged()

                        vb.recyclerView.scrollToPosition(listItem)
                    }
                }
            }
        }
    }

    override fun initView() {
        if (mNovelViewModel == null) {
            dismiss()
            return
        }
        Logger.log(">mSelectLang = $mSelectLang")
        // This only starts the load; the results arrive through the novelLangs observer in
        // initData.
        mNovelViewModel.loadLanguages()
        vb.apply {
            recyclerView.layoutManager = LinearLayoutManager(mActivity as Context)
            val adapter: LangAdapter = LangAdapter(langList) { }

            recyclerView.adapter = adapter
            // Applies the highlighted language, reports it and closes the dialog
            tvCancel.setClick {
                // Reads the adapter's selection, which initData seeds from mSelectLang. If no
                // entry exists at that position, the tap does nothing.
                val item = ListUtils.getItemOrNull(langList, adapter.selectedPosition)
                if (item == null) return@setClick
                mNovelViewModel._languageIdFlow.value = item.id.toString()
                block.invoke(item.id.toString(), item.lang_name ?: "")
                dismiss()
            }
        }
    }

    override fun setting() {
        this.setDraggable(false)
    }

    override fun initClick() {
    }

    override fun getViewBinding(): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }

}
