/*
 * A bottom-sheet dialog edits a role template's age, gender, type and name, pre-filling three
 * selectors and a name field from the template. Confirm shows loading, reports an analytics event
 * for each field that differs from the template, and asks the view model to update the role. The
 * createResult observer then hides loading. On success it copies the selector and text values back
 * into the template, calls the listener and dismisses; on failure it shows a toast. Two text
 * watchers on the name field keep a length counter and the confirm button's enabled state in step
 * with the text.
 */
package app.dialog2

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import app.media.EventReporter
import app.media.Logger
import app.ui.binding.TabHeaderBinding
import com.ellerix.main.activity.role.CharacterCreatingActivity
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.character.CharacterViewModel

class CharacterEditDialog : BaseBottomSheetDialog<CharacterCreatingActivity, TabHeaderBinding>() {

    companion object {

        /**
         * Both lateinit fields are set here, so creating the dialog any other way without setting
         * them makes initView throw on first access.
         */
        fun newInstance(tags:RoleTemplate, listener: (RoleTemplate) -> Unit): CharacterEditDialog {
            return CharacterEditDialog().apply {
                this.tags = tags
                this.listener = listener
            }
        }
    }

    lateinit var tags: RoleTemplate
    lateinit var listener: (RoleTemplate) -> Unit
    /**
     * The view model is scoped to this dialog, so its createResult is observed only while the
     * dialog lives.
     */
    val mCharacterViewModel by viewModels<CharacterViewModel>()


    override fun getViewBinding(): TabHeaderBinding {
        return TabHeaderBinding.inflate(layoutInflater)
    }

    override fun setting() {
        setDraggable(false)
        setDimAmount(0)
    }

    override fun initView() {

        // Selector positions are zero-based, template values start at 1
        vb.ageSelector.dslSelector.selector(tags.age - 1)
        vb.genderSelector.dslSelector.selector(tags.gender - 1)
        vb.typeSelector.dslSelector.selector(tags.type - 1)
        vb.tilName.setText(tags.name)
        // Confirm starts disabled for an empty name; the watcher added in initClick enables it
        // once text is typed.
        vb.btnConfirm.isEnabled = !tags.name.isNullOrEmpty()

    }


    override fun initData() {

        mCharacterViewModel.createResult.observe(this){
            mActivity?.hideLoading()

            if (it){
                // The template is changed only after a successful update, so a failed call leaves
                // it holding its old values.
                tags.age = vb.ageSelector.dslSelector.dslSelectIndex + 1
                tags.gender = vb.genderSelector.dslSelector.dslSelectIndex + 1
                tags.type = vb.typeSelector.dslSelector.dslSelectIndex + 1
                tags.name = vb.tilName.text.toString()
                listener(tags)
                dismiss()
            }else{
                toast("fail")
            }
        }


        vb.tilName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                Logger.log("text = $text")
                // This shows the whole field's length, not the count of characters just changed.
                vb.nameCount.text = "${vb.tilName.text!!.length}"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initClick() {
        vb.btnConfirm.setClick {
            mActivity?.showLoading()
            // Index 2 gives "3", which differs from a template age of 2, so the Age event is
            // reported below.
            val age = (vb.ageSelector.dslSelector.dslSelectIndex+1).toString()
            val gender = (vb.genderSelector.dslSelector.dslSelectIndex+1).toString()
            val type = (vb.typeSelector.dslSelector.dslSelectIndex+1).toString()

                if (age != tags.age.toString()) {
                    EventReporter.reportWithValue("Character_Creation_Edit", "Option", "Age")
                }

                if (gender != tags.gender.toString()) {
                    EventReporter.reportWithValue("Character_Creation_Edit", "Option", "Gender")
                }

                if (type != tags.type.toString()) {
                    EventReporter.reportWithValue("Character_Creation_Edit", "Option", "Type")
                }

                if (vb.tilName.text.toString() != tags.name.toString()) {
                    EventReporter.reportWithValue("Character_Creation_Edit", "Option", "Name")
                }

                // No result is handled here; it arrives through the createResult observer set up
                // in initData.
                mCharacterViewModel.updateRole(tags.id,vb.tilName.text.toString(),gender,type,age)

        }

        vb.btnClose.setClick {
            dismiss()
        }

        vb.tilName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                vb.btnConfirm.isEnabled = s.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }
}
