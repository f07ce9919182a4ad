/*
 * Shows a bottom-anchored, undimmed list of story languages built from AppConfig.languageNames
 * plus one added "zh" entry, and hands the current language from fromLanguage to StoryLangAdapter.
 * The adapter's callback dismisses the dialog. A selection listener reaches the adapter from
 * whichever of initViews or setSelectedListener runs second, so it can be set before or after the
 * views are built.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StoryLangAdapter
import app.media.AppConfig
import app.media.Logger
import app.res.ResourceIdsD
import app.ui.binding.ListDialogBinding
import com.ellerix.main.bean.StoryLangModel
import com.ellerix.main.model.LanguageModel

class LanguageDialog(val mContext: Activity, val fromLanguage: () -> LanguageModel) :
    BaseViewBindingDialog<ListDialogBinding>(mContext, ResourceIdsD.dialogTheme) {

    lateinit var articleStyleListAdapter: StoryLangAdapter
    var listener: StoryLangAdapter.OnStoryLangSelectedListener? = null

    override fun createBinding(): ListDialogBinding {
        return ListDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            setDimAmount(0F)
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        // Called here rather than at construction, so the language is the one current when the
        // views are built.
        val language = fromLanguage()
        val data = mutableListOf<StoryLangModel>()

        // Chinese variants are left out here; a single simplified Chinese entry is added below
        AppConfig.languageNames.forEach {
            if (it.value.contains("國語")
                || it.value.contains("普通话")
                || it.value.contains("廣東話")
            ) {
            } else {
                data.add(StoryLangModel(it.value, it.key))
            }
        }
        // Appended after the loop, so this entry is always the last row.
        data.add(StoryLangModel("简体中文", "zh"))
        Logger.log("languages = ${data.size}")

        articleStyleListAdapter = StoryLangAdapter(
            mContext, data, language
        ) {
            dismiss()
        }
        binding.recyclerView.adapter = articleStyleListAdapter
        // Passes on a listener that was set before initViews ran.
        articleStyleListAdapter.listener = listener

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Matches the language id against each entry's code; for example, an id of "zh" gives the
        // last index, data.size - 1.
        val index = data.indexOfFirst {
            language.id == it.code
        }

        binding.recyclerView.scrollToPosition(index)
    }

    /**
     * Stores the listener and forwards it to the adapter only once the adapter exists. Otherwise
     * initViews forwards it later. Assigning the public listener field directly after initViews
     * would not reach the adapter.
     */
    fun setSelectedListener(listener: StoryLangAdapter.OnStoryLangSelectedListener) {
        this.listener = listener
        if (::articleStyleListAdapter.isInitialized) {
            articleStyleListAdapter.listener = this.listener
        }
    }
}
