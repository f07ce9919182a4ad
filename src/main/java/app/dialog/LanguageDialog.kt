/*
 * Shows a cancelable dialog listing the given language ids. Picking one stores it through
 * UserInfoStore, closes the dialog, then passes the id to the listener. Content() is empty; the
 * list is set in initView through setContent.
 */
package app.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import app.audio.UserInfoStore
import app.dialog2.NovelLangList
import app.res.ResourceIdsD

class LanguageDialog(
    private val mContext: Context,
    private val novelLangModel: List<String>,
    private val listener: (SelectedLangId: String) -> Unit,
) : BaseDialog(mContext, ResourceIdsD.dialogStyle) {
    @Composable
    override fun Content() {
    }

    override fun initView() {
        setContent {
            NovelLangList(novelLangModel) {
                onLangSelected(it)
            }
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {

    }


    /**
     * The listener is called last, so it runs only after the id has been stored and the dialog
     * dismissed.
     */
    private fun onLangSelected(langId: String) {
        UserInfoStore.setLanguage(langId)
        dismiss()
        listener(langId)
    }

}
