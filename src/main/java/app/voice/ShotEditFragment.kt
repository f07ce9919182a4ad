/*
 * Shows a shot-editing panel that replaces the current scene's image, either with a picked file or
 * with an AI redraw from a new prompt. Both buttons first check whether the scene already holds a
 * video or a video task. If it does, the action waits behind a SceneVideoReplaceDialog
 * confirmation. A picked image is compressed into the image path kept for this position, and the
 * scene's video state is cleared. A redraw saves the prompt into the bean on an IO thread, then
 * asks the activity to create the image.
 */
package app.voice

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.maker.isGeneralMode
import app.media.EventReporter
import app.media.ImageUtils
import app.media.LogHelper
import app.media.Logger
import app.media.TranslateApi
import app.res.StringRes
import app.ui.binding.OptionRowBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShotEditFragment : BaseMVVMFragment<Any>() {
    private val binding: OptionRowBinding by lazy { OptionRowBinding.inflate(layoutInflater) }
    private val activity: AiMakerActivity by lazy { requireActivity() as AiMakerActivity }
    private lateinit var createVideoBean: CreateVideoBean
    /**
     * One index is used for scenes, images, scenesPrompts and autoCreateScences alike. At -1,
     * every getOrNull lookup yields null, so no scene or image is changed.
     */
    private var position: Int = -1
    private lateinit var dismiss: () -> Unit
    override fun setRootLayout(): View = binding.root

    override fun initViewModel(): ViewModel? = null

    fun initClick() {
        binding.btnChangeImage.setClick {
            EventReporter.reportWithValue("Video_Creation_Picture_Upload","Option","Upload Image")
            val scene = createVideoBean.scenes.getOrNull(position)
            // Confirmation is needed when the scene is flagged as a video or has a non-empty video
            // task id. A null scene takes the direct branch.
            if(scene?.isVideo == true || scene?.videoTaskId.isNullOrEmpty().not()){
                SceneVideoReplaceDialog(activity) {
                    pickImage()
                }.show()
            }else{
                pickImage()
            }
        }
        binding.btnCreateImage.setClick {
            val scene = createVideoBean.scenes.getOrNull(position)
            EventReporter.reportWithValue("Video_Creation_Picture_Upload","Option","AI Redraw")
            if(scene?.isVideo == true || scene?.videoTaskId.isNullOrEmpty().not()){
                SceneVideoReplaceDialog(activity) {
                    // On this path the panel closes before the redraw dialog opens. On the direct
                    // path it stays open until the redraw finishes.
                    dismiss()
                    showRedrawDialog()
                }.show()
            }else{
                showRedrawDialog()
            }
        }
        binding.ivClose.setClick {
            dismiss()
        }
    }

    override fun initView() {
        Logger.info("进入：optionText2ImageDialog")
        initClick()
    }

    private fun showRedrawDialog(){
        // The dialog is declared before it is assigned so that its own callback can close it once
        // the work is done.
        var redrawDialog:RedrawDialog? = null
        redrawDialog =  RedrawDialog(activity, activity.getCreateVideoBean(), position) {
            EventReporter.reportWithValue("Video_Creation_Shots_Edit","Option","Redraw")
            activity.showLoading()
            // The work runs on the activity's scope, so it keeps going after dismiss() removes
            // this panel. It runs on IO because saveInput may wait on a network translation.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                saveInput(it, position)
                withContext(Dispatchers.Main){
                    dismiss()
                    EventReporter.reportWithValue("Video_Creation_Picture_Redraw_Process","Source","Redraw")
                    // createImage is called only after saveInput has returned, so it reads the
                    // prompt that was just stored.
                    activity.createImage(position)
                    redrawDialog?.dismiss()
                    activity.hideLoading()
                }
            }
        }
        redrawDialog.show()
    }
    suspend fun saveInput(prompt: String, pos:Int) {
        tryRun { Logger.info("saveInput: $prompt") }
        // The bean is read from the activity, not from the field passed to newInstance. If it is
        // null, nothing is saved.
        val bean = activity.getCreateVideoBean() ?: return
        // The scene prompt gets the translated text (or the input if translation fails);
        // the auto-create scene always keeps the original input.
        if (bean.isGeneralMode()){
            bean.scenesPrompts?.getOrNull(pos)?.apply {
                val result = try {
                    val result = TranslateApi.translate(prompt)
                    // A null result or an empty transResult throws through !!. The catch then
                    // turns that into the untranslated prompt.
                    result!!.transResult.getOrNull(0)!!.dst
                }catch (e:Exception){
                    prompt
                }
                environment_prompt = result
            }
        }
        bean.autoCreateScences?.getOrNull(pos)?.apply {
            text2imagePrompt = prompt
        }
    }

    private fun pickImage() {
        // A failure to launch, such as having no app for GET_CONTENT, is swallowed.
        runCatching {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            pickImageLauncher.launch(intent)
        }
    }
    /**
     * The launcher is registered as a property initializer, so registration happens when the
     * fragment is built, before it starts, as the Activity Result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            LogHelper.print("S","onActivityResult: ${result.data}")
            result.data?.data?.let { uri -> applyPickedImage(uri) }
            EventReporter.reportWithValue("Video_Creation_Shots_Edit","Option","Upload")
        }
    }
    private fun applyPickedImage(uri: Uri) {
        createVideoBean.images.getOrNull(position)?.imagePath?.let {
            // The image is cropped to the screen ratio and written over the existing path. If that
            // fails, the scene stays unchanged and the panel stays open.
            val success = ImageUtils.compressUriToFile(createVideoBean.screen.getRatio(), uri, it)
            if (!success) return
            val scene = createVideoBean.scenes.getOrNull(position)
            // Clearing the video flags and the task id makes the scene a plain image, so a later
            // edit no longer asks for confirmation.
            scene?.apply {
                isVideo = false
                image.setLoadSuccess()
                image.isHasVideo = false
                videoTaskId = ""
                isNeedVideo = false
                videoState = I2VVideoState.DEFAULT
                image.isLoadRoleEffect = false
            }
            activity.selectImage(position)
            toast(getString(StringRes.b1))
            dismiss()
        }
    }
    companion object {
        /**
         * This is the only place where createVideoBean, position and dismiss are set. The fragment
         * must be created here before it is shown.
         */
        fun newInstance(
            createVideoBean: CreateVideoBean,
            pos: Int,
            dismiss: () -> Unit
        ): ShotEditFragment {
            val fragment = ShotEditFragment()
            fragment.createVideoBean = createVideoBean
            fragment.position = pos
            fragment.dismiss = dismiss
            return fragment
        }
    }
}
