/*
 * Shows a character: it either generates one from intent extras or displays an existing template
 * passed in under "role". Intent extras are read lazily and cached, and the getters expose them.
 * initViews attaches the ViewModel observers before setupGenerateState asks for a new character,
 * so the loading, result and delete outcomes all arrive through those observers. roleTemplate
 * holds a successful generation result and takes priority over the incoming template. It also
 * decides whether leaving the screen asks for confirmation and whether onDestroy posts a
 * navigation event.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import app.media.Logger
import android.annotation.SuppressLint
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.RoleTemplateFilter
import com.ellerix.main.model.SkipNavMsgEvent
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.character.CharacterViewModel
import app.ui.binding.CharacterCreatingBinding
import app.dialog2.CancelCommitDialog
import app.dialog2.CharacterEditDialog
import app.dialog2.DeleteCharacterDialog
import org.greenrobot.eventbus.EventBus
import app.media.EventReporter
import app.res.StringRes
import app.ui2.ProgressAnimator

@SuppressLint("SetTextI18n")
class CharacterCreatingActivity : BaseActivity<CharacterCreatingBinding>() {
    /**
     * Activity-scoped ViewModel; it runs creation and deletion and reports back through
     * templateResult, roleResult and loadingLiveData.
     */
    private val characterViewModel: CharacterViewModel by viewModels()

    /**
     * A confirmation dialog appears only when the screen was opened from home with no incoming
     * template and nothing generated yet. It appears only once, because exitDialogCount is
     * incremented and nothing in this class lowers it. For example, with HomeRef true and no
     * result, the first back press shows the dialog and the second one finishes. Every other case
     * finishes at once.
     */
    private fun onExitRequested() {
        if (exitDialogCount <= 0) {
            if (getInitialTemplate() == null && getIsHome() && roleTemplate == null) {
                exitDialogCount++
                CancelCommitDialog(this, object : CancelCommitDialog.Callback {

                    override fun cancel() {
                        finish()
                    }

                    override fun onCommit() {
                    }
                }).show()
                // Returning here keeps the finish() below from closing the activity behind the
                // dialog. Only the dialog's cancel() path finishes.
                return
            }
        }
        finish()
    }

    /**
     * Lazy because binding views exist only after createBinding. Retry and setupGenerateState
     * reuse this one animator.
     */
    private val progressAnimator: ProgressAnimator by lazy {
        ProgressAnimator(binding.progressBar, binding.tvProgress, 120L)
    }

    fun getIsHome(): Boolean {
        return homeLazy.value
    }

    fun getImgPath(): String? {
        return imgPathLazy.value
    }

    fun getName(): String? {
        return nameLazy.value
    }

    fun getText(): String? {
        return textLazy.value
    }

    fun getStyle(): String? {
        return styleLazy.value
    }

    fun getInitialTemplate(): RoleTemplate? {
        return initialTemplateLazy.value
    }

    /**
     * Each extra is read from the intent on first access and then cached. Missing string extras
     * give null, and a missing HomeRef gives false.
     */
    private val homeLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("HomeRef", false)
    }
    private val imgPathLazy: Lazy<String?> = lazy {
        intent.getStringExtra("imgPath")
    }
    private val textLazy: Lazy<String?> = lazy {
        intent.getStringExtra("text")
    }
    private val styleLazy: Lazy<String?> = lazy {
        intent.getStringExtra("style")
    }
    private val initialTemplateLazy: Lazy<RoleTemplate?> = lazy {
        intent.getParcelableExtra<RoleTemplate>("role")
    }
    private val nameLazy: Lazy<String?> = lazy {
        intent.getStringExtra("name")
    }
    /**
     * Set only by a non-null templateResult and cleared by a null one. It feeds
     * getCurrentTemplate, the exit check and onDestroy.
     */
    var roleTemplate :RoleTemplate? = null
    var exitDialogCount = 0
    /**
     * A generated result wins over the template the screen was opened with. The result is null
     * when neither exists.
     */
    fun getCurrentTemplate(): RoleTemplate? {
        return roleTemplate ?: getInitialTemplate()
    }

    override fun onBackPressed() {
        onExitRequested()
    }

    /**
     * The event is posted only if the screen came from home and a generation succeeded here;
     * merely viewing an existing template posts nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log("通知主页跳转刷新 " + getIsHome())
        if (getIsHome() && roleTemplate != null) {
            EventBus.getDefault().post(SkipNavMsgEvent(1))
        }
    }

    override fun createBinding(): CharacterCreatingBinding {
        return CharacterCreatingBinding.inflate(layoutInflater)
    }

    /**
     * Observers are attached before setupGenerateState may call createCharacter. The progress
     * container is hidden last, and it reappears only when loadingLiveData reports true.
     */
    override fun initViews() {
        setupStatusBar()
        observeViewModel()
        initClicks()
        bindInitialTemplate()
        setupGenerateState()
        binding.progressContainer.gone()
    }

    /**
     * Gender, age and type come from the template, but name and prompt come from the intent
     * extras. The prompt is always hidden here. A missing name extra renders as "null" through
     * string concatenation.
     */
    private fun showTemplateTag(tag: RoleTemplate?) {
        Logger.log("showTag = $tag")
        binding.llTag.setVisible()
        binding.tvGender.text = tag?.getGenderName()
        binding.tvAge.text = tag?.getAgeName()
        binding.tvType.text = tag?.getTypeName()
        binding.tvName.text = getString(StringRes.nameLabel) + ": " + getName()
        binding.tvPrompt.text = getString(StringRes.promptLabel) + ": " + getText()
        binding.tvPrompt.gone()
    }

    private fun initClicks() {
        // Does nothing when there is neither a generated nor an incoming template. The edit
        // callback only rewrites the labels and does not replace roleTemplate.
        binding.tvEdit.setClick {
            val currentTemplate = getCurrentTemplate()

            if (currentTemplate != null) {
                val dialog = CharacterEditDialog.newInstance(currentTemplate) { editedTemplate ->
                    binding.tvGender.text = editedTemplate.getGenderName()
                    binding.tvAge.text = editedTemplate.getAgeName()
                    binding.tvType.text = editedTemplate.getTypeName()
                    binding.tvName.text =
                        getString(StringRes.nameLabel) + ": " + editedTemplate.name
                }
                dialog.show(this)
            }
        }
        // Delegates to the tvEdit handler so both controls behave the same.
        binding.btnEdit.setClick {
            binding.tvEdit.callOnClick()
        }
        // Retry resets the progress animation, starts it again, and re-requests creation with the
        // same intent extras. The outcome returns through templateResult.
        binding.btnReset.setClick {
            EventReporter.reportWithValue(
                "Character_Creation_Process",
                "Source",
                "Retry"
            )
            binding.failContainer.setVisible()
            binding.progressContainer.gone()
            binding.llBtn.setVisible()
            progressAnimator.reset()
            progressAnimator.start()
            characterViewModel.createCharacter(getName(), getImgPath(), getText(), getStyle())
        }
        // After confirmation, fetchRoleDetail runs on whichever template is current. Success or
        // failure comes back through roleResult.
        binding.ivDelete.setClick {
            EventReporter.reportWithValue(
                "Character_Creation_Edit",
                "Option",
                "Delete"
            )
            Logger.log("mRoleTemplate = " + getCurrentTemplate())
            DeleteCharacterDialog(this@CharacterCreatingActivity) {
                getCurrentTemplate()?.let { characterViewModel.fetchRoleDetail(it) }
            }.show()
        }
        binding.ivBack.setClick {
            onExitRequested()
        }

    }

    /**
     * Generation runs only when no existing template was passed in. In that case the progress
     * animates toward 99 while the request is pending. With an existing template, the tag row and
     * delete icon are hidden instead.
     */
    private fun setupGenerateState() {
        if (getInitialTemplate() == null) {
            binding.tvName.text = getString(StringRes.nameLabel) + ": " + getName()
            binding.tvPrompt.gone()
            binding.tvPrompt.text = getString(StringRes.promptLabel) + ": " + getText()
            progressAnimator.animateTo(99)
            binding.llTag.setVisible()
            EventReporter.reportWithValue(
                "Character_Creation_Process",
                "Source",
                "Generate"
            )
            // 进行推图
            characterViewModel.createCharacter(getName(), getImgPath(), getText(), getStyle())
            // The loading observer and both result branches hide this icon again.
            binding.ivDelete.setVisible()
        } else {
            binding.llTag.gone()
            binding.ivDelete.gone()
        }

    }

    /**
     * Existing-template mode shows the stored data and image without generating. The prompt label
     * is visible only when the prompt is non-empty. Retry stays available to generate afresh.
     */
    private fun bindInitialTemplate() {
        val initialTemplate = getInitialTemplate()
        if (initialTemplate != null) {
            binding.failContainer.setVisible()
            binding.tvType.text = initialTemplate.getTypeName()
            binding.tvAge.text = initialTemplate.getAgeName()
            binding.tvGender.text = initialTemplate.getGenderName()
            binding.tvName.text =
                getString(StringRes.nameLabel) + ": " + initialTemplate.name
            binding.tvPrompt.text =
                getString(StringRes.promptLabel) + ": " + initialTemplate.prompt
            binding.tvPrompt.setVisible(!initialTemplate.prompt.isNullOrEmpty())
            Glide.with(binding.ivResult).load(initialTemplate.getImageUrl())
                .into(binding.ivResult)
            binding.failContainer.setVisible()
            binding.llBtn.gone()
            binding.btnReset.setVisible()
        }
    }

    private fun observeViewModel() {
        binding.llBtn.setVisible()
        // A non-null value means success and switches to the result layout. A null value means
        // failure: it clears roleTemplate and shows the edit button instead of retry.
        characterViewModel.templateResult.observe(this) {
            Logger.log("resultImage = $it")
            binding.progressContainer.gone()
            if (it != null) {
                binding.ivDelete.gone()
                EventReporter.reportWithValue(
                    "Character_Creation_Process",
                    "Status",
                    "Success"
                )
                roleTemplate = it
                // A name passed in the intent overrides the name on the returned template. That
                // keeps it consistent with the label showTemplateTag builds from getName().
                if (getName() != null) {
                    roleTemplate?.name = getName()
                }
                Glide.with(binding.ivResult).load(it.getImageUrl()).into(binding.ivResult)
                binding.failContainer.setVisible()
                showTemplateTag(this.roleTemplate)
                binding.llBtn.gone()
                binding.btnReset.setVisible()
                binding.ivDelete.gone()
                binding.btnEdit.gone()
                EventBus.getDefault().post(RoleTemplateFilter(0, 0, 0))
            } else {
                EventReporter.reportWithValue(
                    "Character_Creation_Process",
                    "Status",
                    "Failed"
                )
                roleTemplate = null
                Glide.with(binding.ivResult).load(0).into(binding.ivResult)
                binding.failContainer.gone()
                binding.llBtn.gone()
                binding.btnReset.gone()
                binding.btnEdit.setVisible()
                binding.ivDelete.gone()
            }
        }
        characterViewModel.roleResult.observe(this) {
            // The pair's first value is the success flag. A successful delete closes the screen,
            // and a failure only shows a toast.
            if (it.first) {
                showToast("Delete Success")
                finish()

            } else {
                Logger.log("characterDelState = false")
                showToast("Delete Failed")
            }
        }
        characterViewModel.loadingLiveData.observe(this) {
            // Only true is handled. A false value leaves the views as the result observer last set
            // them.
            if (it) {
                binding.progressContainer.setVisible()
                binding.failContainer.gone()
                binding.llBtn.gone()
                binding.btnEdit.setVisible()
                binding.btnReset.gone()
                binding.ivDelete.gone()
            }
        }
    }
}
