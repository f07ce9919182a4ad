package com.ellerix.main.activity.role

import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import app.res.DrawableIds
import app.res.StringRes
import app.media.AppConfig
import app.media.EventReporter
import app.media.Logger
import app.media.VideoStyleInitializer
import app.adapter.VideoStyleAdapter
import app.imageloader.KeyboardUtils
import app.dialog2.MessageDialog
import app.voice.ApplyDialog
import app.dialog2.SpeechUnavailableDialog
import app.dialog2.MessageConfirmDialog
import app.dialog2.RiskWordsDialog
import app.events2.ActionType
import app.audio.UserInfoStore
import app.audio.AppState
import app.ui.binding.MainLayoutBinding

/**
 * Character (role) creation screen. Lets the user pick a reference image, write a prompt,
 * choose a video style and submit to the AI maker flow.
 */
class CharacterCreateActivity : BaseActivity<MainLayoutBinding>(),
    VideoStyleAdapter.OnStyleClickListener {

    private val ui: MainLayoutBinding get() = binding

    // Adapter for the style list
    private var styleAdapter: VideoStyleAdapter? = null

    // How many times the exit confirmation has been shown
    private var speechAttempts = 0

    /**
     * Whether the screen was opened from Home.
     */
    val isFromHome: Boolean by lazy { intent.getBooleanExtra("HomeRef", false) }

    val purchaseViewModel: IntegralViewModel by viewModels()

    val aiMakerViewModel: AiMakerViewModel by viewModels()

    /** Sample prompts used by the AI write button. */
    val styleNames: List<String> by lazy {
        listOf(
            getString(StringRes.AI_WRITE_SAMPLE_1),
            getString(StringRes.AI_WRITE_SAMPLE_2),
            getString(StringRes.AI_WRITE_SAMPLE_3),
            getString(StringRes.AI_WRITE_SAMPLE_4)
        )
    }

    // Role template passed in by the caller
    val roleTemplate: RoleTemplate? by lazy {
        // Null when the caller passes no template, which makes fillTemplate a no-op.
        intent.getParcelableExtra<RoleTemplate>("role")
    }

    /** Fill the form from a role template. */
    private fun fillTemplate() {
        roleTemplate?.let { tpl ->
            ui.tilName.setText(tpl.name)
            ui.etText.setText(tpl.prompt)
            // A template without an image leaves imagePath empty. Empty means "no image"
            // elsewhere, for example in the upload report and the "imgPath" extra.
            imagePath = tpl.image ?: ""
            if (imagePath.isNotEmpty()) loadImage()
        }
    }

    // Local path of the chosen reference image
    private var imagePath: String = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            // Copy the picked image into the cache before using it
            val path = cacheDir.absolutePath + "/tempImage/" + System.currentTimeMillis() + ".png"
            // imagePath changes only when the copy succeeds, so a failed copy keeps the previous
            // image.
            if (saveScaledImage(path, uri)) {
                imagePath = path
                loadImage()
                ui.etText.clearFocus()
                KeyboardUtils.hideSoftInput(this, ui.etText)
            } else {
                showToast("上传失败!")
            }
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    private fun setupTextWatchers() {
        ui.tilName.isEnabled = true
        ui.tilName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Noop
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val promptText = ui.etText.text
                val scriptName = ui.tilName.text
                ui.tvCount1.text = "${scriptName?.length ?: 0}"
                // The button is disabled until both the prompt and the name are non-empty.
                ui.btnSubmit.isEnabled = promptText.isNotEmpty() && !scriptName.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                // Noop
            }
        })
        ui.etText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Noop
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug("text = $s")
                val promptText = ui.etText.text
                val scriptName = ui.tilName.text
                ui.tvCount2.text = "${promptText.length}"
                ui.btnSubmit.isEnabled = promptText.isNotEmpty() && !scriptName.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                // Noop
            }
        })

        KeyboardUtils.hideSoftInput(this, ui.etText)
        KeyboardUtils.hideSoftInput(this, ui.tilName)

        val promptText = ui.etText.text
        val scriptName = ui.tilName.text
        // Watchers fire only on later edits, so the initial enabled state is set once here.
        ui.btnSubmit.isEnabled = promptText.isNotEmpty() && !scriptName.isNullOrEmpty()
    }

    private fun setupStyleList() {
        VideoStyleInitializer.initialize(this)

        // Build the style adapter
        styleAdapter = VideoStyleAdapter(this, styleChoices.toMutableList()).apply {
            onStyleClickListener = this@CharacterCreateActivity
        }
        // Preselect the saved style, falling back to the modern style, then to the first one
        var index = styleChoices.indexOfFirst { appPrefs.characterStyle == it.style }
        if (index == -1) {
            index = styleChoices.indexOfFirst { "modern_style" == it.style }
        }
        // If neither the saved style nor "modern_style" is found, index stays -1, getOrNull
        // returns null, and the first entry (the "Auto" item added by buildStyleChoices) is used.
        val target: VideoStyleModel = styleChoices.getOrNull(index) ?: styleChoices[0]
        currentStyle = target
        styleAdapter?.select(target)
        ui.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        ui.recyclerView.adapter = styleAdapter
        // Keep a little room before the selected style
        ui.recyclerView.scrollToPosition(if (index >= 2) index - 2 else 0)
    }

    val styleChoices: List<VideoStyleModel> by lazy {
        buildStyleChoices()
    }

    /**
     * A placeholder "auto" style that setupStyleList replaces before the user can submit.
     */
    private var currentStyle: VideoStyleModel = VideoStyleModel("", "", "", "auto", 0)

    /**
     * Callback for a style item being clicked. Stores the chosen style and notifies the adapter.
     */
    override fun onStyleClick(videoStyleModel: VideoStyleModel) {
        currentStyle = videoStyleModel
        // Persist the chosen style
        appPrefs.characterStyle = currentStyle.style
        // Refresh the list
        styleAdapter?.notifyDataSetChanged()
    }

    /**
     * Asks before leaving once if a prompt has been typed.
     */
    private fun confirmExit() {
        // The confirmation appears only on the first exit attempt with a non-empty prompt. A
        // second back press, or an empty prompt, exits directly.
        if (speechAttempts <= 0 && ui.etText.text.isNotEmpty()) {
            speechAttempts++
            val title = getString(StringRes.EXIT_TITLE)
            val message = getString(StringRes.EXIT_MESSAGE)
            MessageConfirmDialog(this, title, message) { finish() }.show()
            return
        }
        finish()
    }

    /**
     * Open the creating screen once the prompt passed moderation.
     */
    private fun goToCreating() {
        // Clear the temp item cache
        AppState.itemList.clear()
        // Report the upload option when an image was chosen
        if (imagePath.isNotEmpty()) {
            EventReporter.reportWithValue("Character_Creation_Show", "Option", "Upload")
        }
        // Report the style-selection event
        val style = currentStyle.style.toString()
        EventReporter.reportWithValue("Character_Creation_Show", "Option", style)
        // Navigate
        val intent = Intent(this@CharacterCreateActivity, CharacterCreatingActivity::class.java)
        intent.putExtra("imgPath", imagePath.toString())
        intent.putExtra("text", ui.etText.text.toString())
        intent.putExtra("style", currentStyle.style)
        intent.putExtra("name", ui.tilName.text.toString())
        intent.putExtra("HomeRef", isFromHome)
        startActivity(intent)
        // Finishing here keeps back navigation from returning to this form.
        finish()
    }

    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Called when the user enters the page: refresh the coin count.
     */
    override fun onResume() {
        super.onResume()
        refreshCoinCount()
    }

    override fun initViews() {
        setupStatusBar()
        setupStyleList()

        setupTextWatchers()

        // Hidden until an image is loaded; loadImage shows it again.
        ui.ivReset.gone()

        // Runs after setupTextWatchers, so setting the template's name and prompt also updates the
        // counters and the submit button.
        fillTemplate()

        // Submit text and click listeners
        updateCountText()
        bindClicks()

        // Platform event depending on which route brought the user here
        if (isFromHome) {
            EventReporter.reportWithValue("Character_Creation_Show", "Source", "Home")
        } else {
            EventReporter.reportWithValue("Character_Creation_Show", "Source", "Pop-up")
        }

        // Observe the moderation result: risky words show a dialog, otherwise go on creating
        aiMakerViewModel.moderationResult.observe(this) { model ->
            if (model != null) {
                // A blank space is shown when the reason carries no risk words.
                val riskWords = model.reason?.riskWords ?: " "
                RiskWordsDialog(this, riskWords, {}, {}).show()
            } else {
                goToCreating()
            }
        }
    }

    override fun createBinding(): MainLayoutBinding = MainLayoutBinding.inflate(layoutInflater)

    fun bindClicks() {
        ui.ivBack.setClick { confirmExit() }
        // Submit: use a free creation, or spend coins unless the user is a VIP
        ui.btnSubmit.setClick {
            if (appPrefs.characterFreeCount > 0) {
                // The free count is used up as soon as moderation is requested, before its result
                // is known.
                appPrefs.characterFreeCount = appPrefs.characterFreeCount - 1
                updateCountText()
                aiMakerViewModel.checkModeration(ui.etText.text.toString())
            } else if (!UserInfoStore.isLogin()) {
                showToast(getString(StringRes.LOGIN_FIRST))
            } else if (UserInfoStore.isVip()) {
                aiMakerViewModel.checkModeration(ui.etText.text.toString())
            } else {
                showLoading()
                // Non-VIP users spend 5 coins. The first callback handles a failed deduction by
                // opening the purchase page; the second continues to moderation.
                purchaseViewModel.consumeCoins(5, "", ActionType.CREATE_STORY, { _ ->
                    // Not enough coins: open the purchase page
                    hideLoading()
                    val intent = Intent(
                        this,
                        if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java
                        else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isLogin())
                    // This second putExtra replaces the "subscribe" value set just above, so the
                    // purchase page always receives false here.
                    intent.putExtra("subscribe", false).putExtra("activity", "character").putExtra("dialog", "")
                    startActivity(intent)
                }, { _ ->
                    hideLoading()
                    aiMakerViewModel.checkModeration(ui.etText.text.toString())
                })
            }
        }
        // Upload: open the photo picker, showing the tip dialog the first time
        ui.vvUpload.setClick {
            if (appPrefs.isFirstUploadCharacter) {
                ApplyDialog.newInstance {
                    pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }.show(this)
                // The flag is cleared as soon as the dialog is shown, so the tip appears only once
                // even if no image is picked.
                appPrefs.isFirstUploadCharacter = false
            } else {
                pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        ui.ivReset.setClick {
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        ui.ivTip.setClick { ApplyDialog.newInstance { }.show(this) }
        ui.tvCoin.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
            EventReporter.reportWithValue("Icon_Click", "Option", "Coin")
            val intent = Intent(
                this,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java
                else BuyProduct0826Activity::class.java
            ).putExtra("subscribe", UserInfoStore.isLogin())
            // Replaces the earlier "subscribe" extra, so the page receives !isVip rather than the
            // login state.
            intent.putExtra("subscribe", !UserInfoStore.isVip()).putExtra("activity", "home").putExtra("dialog", "")
            startActivity(intent)
        }
        // Delegates to tvCoin so both views report the same events and open the same page.
        ui.ivCoin1.setClick { ui.tvCoin.callOnClick() }
        ui.btnClear.setClick {
            ui.etText.setText("")
        }

        ui.ivVoiceInput.setClick { startSpeechInput() }  // Voice input
        // AI write: fill in a random sample prompt
        var index = 0
        ui.layAiWrite.setClick {
            EventReporter.reportEvent("Video_Creation_Story_Case")
            // A random sample out of four, so the same one can come up twice in a row.
            ui.etText.setText(styleNames.random())
            index++
        }
    }

    // Launch the system speech recognition
    private fun startSpeechInput() {
        // 1. Build the speech-recognition request intent
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // Free-form language model
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Language to recognise (device locale)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, resources.configuration.locale.toLanguageTag())
            // Prompt text shown in the recognition window
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringRes.SPEECH_PROMPT))
            // Whether offline recognition is preferred
            putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, false)
            // Whether to capture the speech audio
            putExtra("android.speech.extra.GET_AUDIO", false)
        }

        // Request code for the recognition activity
        val PICK_AUDIO = 100

        // 2. Launch the recognition activity
        try {
            startActivityForResult(intent, PICK_AUDIO)
        } catch (e: Throwable) {
            e.printStackTrace()
            EventReporter.reportWithValue("Speech_Recognition_Click", "Option", "Disable")
            SpeechUnavailableDialog(this) { }.show()
        }
    }

    // Build the style choices: "Auto" first, then the configured styles
    private fun buildStyleChoices() = buildList {
        add(selectedStyle)
        // "catman_style" is never offered in this list.
        addAll(AppConfig.videoStyles.filter { it.style != "catman_style" })
    }
    /**
     * styleChoices must stay lazy: it reads this property, which is declared below it and would
     * still be null if styleChoices were built during construction.
     */
    private val selectedStyle = VideoStyleModel("Auto", "Auto", "Pure_Music", "auto", DrawableIds.ICON_AUTO)

    private fun refreshCoinCount() = runOnUiThread {
        // Failures while reading or showing the coin count are ignored.
        runCatching {
            ui.tvCoin.text = UserInfoStore.getPoints().toString()
        }
    }

    fun updateCountText() {
        ui.btnSubmit.text = if (appPrefs.characterFreeCount <= 0) {
            getString(StringRes.FREE_TIP)
        } else {
            val string = getString(StringRes.TIP_TEMPLATE)
            // The literal "1/1" in the template is replaced with the remaining count. For example,
            // 2 remaining gives "2/1". Zero or fewer shows the free tip instead.
            string.replace("1/1", "${appPrefs.characterFreeCount}/1")
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must stay equal to the code used in startSpeechInput, or recognised speech is ignored.
        val PICK_AUDIO = 100
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            // 1. Read the speech-recognition result
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val result = results?.get(0) ?: ""
            Logger.debug("语音输入内容：$result")

            // 2. Report whether recognition succeeded
            if (results.isNullOrEmpty()) {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Failed")
            } else {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Success")
            }
            // 3. Append the recognised content to the current input
            runCatching {
                val text = results?.get(0) ?: ""
                appendText(text)
            }
        } else {
            Logger.log("requestCode onActivityResult:" + requestCode)
        }
    }

    // Append to the text field
    fun appendText(text: String) {
        val currentText =
            ui.etText.text.toString()
        // The result is appended with no separator. Saying "world" after "hello" gives
        // "helloworld".
        val newText = currentText + text
        ui.etText.setText(newText)
    }

    fun loadImage() {
        Glide.with(this).load(imagePath).into(ui.ivImage)
        ui.ivReset.setVisible()
        ui.layUp.gone()
    }

    companion object
}
