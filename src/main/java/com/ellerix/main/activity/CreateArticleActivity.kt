/*
 * Drives one text screen for two modes, story creation and article rewriting; the mode comes from
 * the intent extra "isStoryCreate". The user types or pastes text and picks a style and a
 * language, and the language sets a per-mode, VIP-dependent character limit. A submit runs in this
 * order: onSubmitClick, fetchIntegral, showAdThen, onContinueCreate, checkCreditsAndCreate, the
 * interstitial, then consumeCredit. consumeCredit asks MainViewModel to generate, and the result
 * comes back through articleResult into onCreateResult, which shows it in the same EditText. On
 * failure or a confirmed leave, checkCreditThen refunds any pending charge. The companion fields
 * hold language, style, limit and input snapshot on the class rather than the instance, and
 * isLoading gates most input while work runs.
 */
package com.ellerix.main.activity

import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import app.media.Logger
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adapter.StoryLangAdapter
import app.adapter.StyleAdapter
import com.ellerix.main.R
import com.ellerix.main.bean.StoryLangModel
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.getDatabase
import com.ellerix.main.model.CreateVideoActivityEvent
import com.ellerix.main.model.CreateVideoMsgEvent
import com.ellerix.main.model.LanguageModel
import com.ellerix.main.utils.hasMediaPermission
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.MainViewModel
import app.events2.ActionType
import app.ui.binding.AccountBinding
import app.dialog2.ActionSheetDialog
import app.dialog2.ArticleStyleDialog
import app.dialog2.PermissionSettingsDialog
import app.dialog2.CoinsPopupDialog
import app.dialog2.CreateKind
import app.dialog2.LanguageDialog
import app.media.AppConfig
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.LocaleHelper
import app.media.NetworkMonitor
import app.media.TextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.audio.UserInfoStore

/**
 * Also receives style and language picks from the dialogs, and interstitial ad load callbacks,
 * which reuse the same loading state as submits.
 */
class CreateArticleActivity : BaseActivity<AccountBinding>(), StyleAdapter.OnStyleClickListener, StoryLangAdapter.OnStoryLangSelectedListener, InterstitialAdManager.AdLoadListener {

    /**
     * Set true the first time the input passes maxInputLength, so the exceed events and toast fire
     * only on that crossing while the flag stays true.
     */
    private var isExceed = false // 打的字超过了

    /**
     * True while etText holds a generated result rather than user input. The text watcher then
     * only updates the result word count, and back navigation skips the confirm dialog.
     */
    private var isGenerated = false // 已生成结果
    /**
     * Chooses the titles, limits, event names, persisted preference keys, action type and coin
     * cost (5 for story, 10 for article) across the class.
     */
    private var isStoryCreateMode = true //是否是故事创造

    /**
     * Set by onLoadingStart and cleared by onLeaveOrEnable. Most click handlers and onKeyDown
     * return early while it is true.
     */
    private var isLoading = false; // 整个页面加载



    /**
     * Created by showPopup during initViews and used by checkCreditsAndCreate to show an ad before
     * charging. If it is null, the safe call there skips both the ad and the charge block.
     */
    private var interstitialManager: InterstitialAdManager? = null


    /**
     * Builds a fresh manager and starts loading an interstitial, passing this activity, which
     * implements AdLoadListener.
     */
    private fun showPopup() {
        interstitialManager = InterstitialAdManager()
        interstitialManager!!.loadAd(this, "")
    }






    /**
     * Fields here belong to the class, so their values outlive one instance. For example, a new
     * instance started by onSwitchModeClick sees the same lastInputText.
     */
    companion object {



        /**
         * Read with !! in consumeCredit and the language dialog, so it must be set before those
         * run. onResume always assigns it, falling back to the first configured language.
         */
        var currentLanguage: LanguageModel? = null

        /**
         * Same contract as currentLanguage: onResume assigns it, falling back to the first
         * configured style, before any dialog or consume uses it with !!.
         */
        private var currentStyle: StyleModel? = null

        /**
         * Limit for the current language, mode and VIP state. It stays 0 until onResume runs, so
         * before then any non-empty text counts as over the limit.
         */
        var maxInputLength = 0

        /**
         * Snapshot of the input taken in onContinueCreate. It is sent to reportCreate and
         * reportSubmit, and written back into etText by regenerate.
         */
        var lastInputText = ""


    }

    /**
     * Scoped to this activity. observeResult subscribes to its articleResult, and consumeCredit
     * starts generation through it.
     */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * Fetches the coin balance, consumes coins for a creation, and refunds them through
     * refundCoins.
     */
    private val integralViewModel: IntegralViewModel by lazy { ViewModelProvider(this).get(IntegralViewModel::class.java) }

    private var isPasted = false

    /**
     * Set by copying and cleared when a new result arrives. While it is true, leaving with
     * unsubmitted input skips the confirm dialog.
     */
    private var isCopied = false

    private var lastState = -1

    /**
     * While the text has more lines than maxLines, the parent is told not to intercept touches, so
     * etText scrolls itself instead of the surrounding container. ACTION_UP hands interception
     * back.
     */
    fun setupEditTouch() {
        binding.etText.setOnTouchListener { v, event ->
            if (v.id == R.id.etText) {
                binding.etText.takeIf { isTextOverflow(it) }?.apply {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor and selection.
            false
        }
    }

    /**
     * Compares laid-out lines with the line cap. With maxLines 8 and ten lines of text it returns
     * true.
     */
    fun isTextOverflow(editText: EditText): Boolean =
        editText.lineCount > editText.maxLines

    /**
     * Sets title and hint for the mode and disables submit until the watcher or checkLimit enables
     * it. The first-visit tip and mode-switch link show once per mode.
     */
    fun updateUiForMode() {
        binding.btnSubmit.isEnabled = false
        if (isStoryCreateMode) {
            binding.tvTitle.text = getString(R.string.story_title)
            binding.etText.hint = getString(R.string.story_hint)
        } else {
            binding.tvTitle.text = getString(R.string.article_title)
            binding.etText.hint = getString(R.string.article_hint)
        }
        // The first-visit flag is written right after showing, so the tip appears only on the
        // first opening even if nothing is typed.
        if (isStoryCreateMode && !UserInfoStore.hasFirstStoryPage()) {
            binding.tvTip.text = getString(R.string.story_tip)
            binding.tvLink.text = getString(R.string.story_link)
            binding.tvLink.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
            // Assigning flags replaces every paint flag, anti-aliasing included, which is why the
            // next line turns anti-aliasing back on.
            binding.tvLink.paint.flags= Paint.UNDERLINE_TEXT_FLAG
            binding.tvLink.paint.isAntiAlias = true

            UserInfoStore.setHasFirstStoryPage()
        } else if (!isStoryCreateMode && !UserInfoStore.hasFirstRewritingPage()) {
            binding.tvLink.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
            binding.tvLink.paint.flags= Paint.UNDERLINE_TEXT_FLAG
            binding.tvLink.paint.isAntiAlias = true
            binding.tvTip.text = getString(R.string.article_tip)
            binding.tvLink.text = getString(R.string.article_link)
            UserInfoStore.setHasFirstRewritingPage()
        }else{
            binding.tvLink.visibility = View.GONE
            binding.tvTip.visibility = View.GONE
        }
    }

    override fun createBinding(): AccountBinding = AccountBinding.inflate(layoutInflater)

    /**
     * UI init
     */
    override fun initViews() {

        // isStoryCreateMode is read from the intent before updateUiForMode runs, since that method
        // and the listeners depend on it.
        binding.btnSubmit.isEnabled = false
        setupStatusBar()
        setupEditTouch()
        observeResult()
        isStoryCreateMode = intent.getBooleanExtra("isStoryCreate", true)
        binding.btnStyle.setOnClickListener(this::onStyleClick)
        binding.btnLanguage.setOnClickListener(this::onLanguageClick)

        binding.btnSubmit.setOnClickListener(this::onSubmitClick)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            // Runs on every edit, including programmatic setText calls from paste, clear,
            // regenerate and result display.
            override fun afterTextChanged(s: Editable?) {
                Logger.logWithTag(
                    "edit > isExceed = $isExceed , maxInput = $maxInputLength",
                    "超出限制字符数toast"
                )
                // In result view the text is generated output, so only the result count changes.
                // The limit check, counter and submit state are left alone.
                if (isGenerated) {
                    binding.tvResultCount.text = getString(R.string.word_count) + binding.etText.text.length
                    return
                }
                val length = s.toString().length
                binding.tvCount.text = length.toString()
                // Example: with a limit of 500, pasting 520 characters sets isExceed, reports the
                // events and shows one toast. Later edits over the limit stay silent.
                if (length > maxInputLength && !isExceed) {
                    isExceed = true
                    // The language option is reported only when a language is set, while the VIP
                    // status event is always reported.
                    currentLanguage?.let {
                        EventReporter.reportWithValue(
                            if (isStoryCreateMode) "Story_Creation_Text_Exceeded" else "Article_Rewriting_Text_Exceeded",
                            "Option",
                            it.id
                        )
                    }
                    if (UserInfoStore.isVip()) {
                        EventReporter.reportWithValue(
                            if (isStoryCreateMode) "Story_Creation_Text_Exceeded" else "Article_Rewriting_Text_Exceeded",
                            "Status",
                            "VIP"
                        )
                        showToast(getString(R.string.vip_text_exceeded))
                    } else {
                        EventReporter.reportWithValue(
                            if (isStoryCreateMode) "Story_Creation_Text_Exceeded" else "Article_Rewriting_Text_Exceeded",
                            "Status",
                            "Non-VIP"
                        )
                        showToast(getString(R.string.text_exceeded))
                    }
                }
                // Recolors the counter and sets submit enabled for the new length.
                checkLimit()
                // Any edit hides the first-visit tip and link.
                if (binding.tvLink.visibility == View.VISIBLE) {
                    binding.tvTip.visibility = View.GONE
                    binding.tvLink.visibility = View.GONE
                }
                // For VIP users this overrides checkLimit. With a limit of 500, a length of 0
                // disables submit, 500 enables it and 501 disables it. Non-VIP users keep
                // checkLimit's result, which enables submit when over the limit so onSubmitClick
                // can route to the purchase page.
                if (UserInfoStore.isVip()) {
                    binding.btnSubmit.isEnabled = length in 1..maxInputLength
                }
            }

        })

        binding.btnClear.setOnClickListener { onClearClick(it) }
        binding.btnPaste.setOnClickListener { onPasteClick(it) }
        binding.btnCopy.setOnClickListener { onCopyClick(it) }
        binding.btnRegenerate.setOnClickListener { onRegenerateClick(it) }
        binding.btnToVideo.setOnClickListener { onToVideoClick(it) }
        binding.btnBack.setOnClickListener { onBackClick(it) }
        updateUiForMode()
        // The link opens the other mode in a new instance of this activity.
        binding.tvLink.setOnClickListener{
            onSwitchModeClick(it)
        }

        // Preloads the interstitial so it can be shown later in checkCreditsAndCreate.
        showPopup()

    }




    /**
     * Over the limit, the counter turns the alert color and submit is enabled only for non-VIP
     * users; call runs only in that branch. Within the limit, the counter is grey and submit is
     * enabled only when the text is non-empty.
     */
    fun checkLimit(call: () -> Unit = {}) {
        if (binding.etText.text.toString().length > maxInputLength) {
            binding.tvCount.setTextColor(0xFFC75D5E.toInt())
            binding.btnSubmit.isEnabled = !UserInfoStore.isVip()
            Logger.log("limitColor vb.btnSubmit.isEnabled = " + binding.btnSubmit.isEnabled)

            call.invoke()
        } else {
            Logger.log("limitColor vb.btnSubmit.isEnabled = " + binding.btnSubmit.isEnabled)
            binding.btnSubmit.isEnabled = binding.etText.text.isNotEmpty()
            binding.tvCount.setTextColor(0xFF888888.toInt())
        }

    }

    /**
     * Applies a chosen language: it updates the label, stores the language, recomputes
     * maxInputLength for mode and VIP state, rechecks the current text, shows the limit and
     * persists the language id under the mode's key.
     */
    fun checkLanguageLimit(languageModel: LanguageModel) {
        Logger.logWithTag("languageClick = ${languageModel.id}", "语言切换")
        binding.tvLangName.text = languageModel.name
        currentLanguage = languageModel
        maxInputLength = if (isStoryCreateMode)
            languageModel.getStoryCreation(UserInfoStore.isVip())
        else
            languageModel.getArticleRewriting(UserInfoStore.isVip())
        Logger.logWithTag(
            "isExceed = $isExceed , maxInput = $maxInputLength",
            "超出限制字符数toast"
        )
        // The lambda runs only when the existing text exceeds the newly computed limit.
        checkLimit {

            binding.btnSubmit.isEnabled = !UserInfoStore.isVip()
        }
        if (isStoryCreateMode) {
            // Shows the limit beside the live count. A limit of 300 displays as "/300".
            binding.tvMaxCount.text = "/" + languageModel.getStoryCreation(UserInfoStore.isVip())
            UserInfoStore.setStoryCreationLanguage(languageModel.id)
        } else {
            binding.tvMaxCount.text = "/" + languageModel.getArticleRewriting(UserInfoStore.isVip())
            UserInfoStore.setArticleRewritingLanguage(languageModel.id)
        }
    }

    /**
     * Posts CreateVideoActivityEvent(-1), then counts stored video creations off the main thread.
     * At three or more it shows the limit toast; otherwise it opens the video input screen with
     * the current text and language id.
     */
    fun startCreatePage() {
        Logger.log("startCreatePage")
        EventBus.getDefault().post(CreateVideoActivityEvent(-1))
        lifecycleScope.launch(Dispatchers.IO) {
            // The threshold is inclusive: a count of 2 continues and a count of 3 is refused.
            if (NoviAiDatabase.getDatabase(this@CreateArticleActivity)
                    .createVideoInfoDao().queryCreateAll() >= 3
            ) {
                EventReporter.reportUmeng(applicationContext, "Video_Creation_Num_Limit_Show")
                showToast(getString(R.string.limit))
            } else {
                // Building the intent, reading etText and starting the activity happen on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(this@CreateArticleActivity, AiCreateInputActivity::class.java)
                    if (isStoryCreateMode) {
                        EventReporter.reportWithValue("Video_Creation", "Source", "Story Creation")
                    } else {
                        EventReporter.reportWithValue("Video_Creation", "Source", "Article Rewriting")
                    }
                    intent.putExtra("text", binding.etText.text.toString())
                    intent.putExtra("lang", currentLanguage?.id)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Ids returned by a successful consume. While non-empty, the charge has not been matched by a
     * result, and checkCreditThen refunds them. onCreateResult clears them on success.
     */
    var integralLogIds = ""
        private set

    /**
     * Charges coins for the mode's action. A null callback means the charge failed: submit is
     * re-enabled, the purchase dialog opens and loading ends. Otherwise the ids are kept and
     * generation is requested from lastInputText, style, language and the mode's result length
     * cap, with the outcome arriving in onCreateResult.
     */
    fun consumeCredit(localInt: Int) {
        integralViewModel.consume(
            if (isStoryCreateMode) ActionType.CREATE_STORY else ActionType.CREATE_ARTICLE,
            localInt
        ) {
            if (it == null) {
                binding.btnSubmit.isEnabled = true
                showPurchaseDialog()
                onLeaveOrEnable()
            } else {
                integralLogIds = it.integralLogIds()
                mainViewModel.reportCreate(
                    this,
                    lastInputText,
                    currentStyle!!.id,
                    currentLanguage!!.id,
                    if (isStoryCreateMode) currentLanguage!!.storyCreation.resultCharMax else currentLanguage!!.articleRewriting.resultCharMax,
                    lastInputText
                )
                if (isStoryCreateMode) {
                    EventReporter.reportUmeng(this, "Story_Creation_Process")
                    currentLanguage?.let { EventReporter.reportWithValue("Story_Creation_Lanuage", "Option", it.id) }
                    currentStyle?.let { EventReporter.reportWithValue("Story_Creation_Style", "Option", it.id) }
                    mainViewModel.reportSubmit(
                        currentStyle!!.id,
                        currentLanguage!!.id,
                        currentLanguage!!.storyCreation.resultCharMax,
                        lastInputText
                    )
                } else {
                    EventReporter.reportUmeng(this, "Article_Rewriting_Process")
                    currentLanguage?.let { EventReporter.reportWithValue("Article_Rewriting_Lanuage", "Option", it.id) }
                    currentStyle?.let { EventReporter.reportWithValue("Article_Rewriting_Style", "Option", it.id) }
                    mainViewModel.reportSubmit(
                        currentStyle!!.id,
                        currentLanguage!!.id,
                        currentLanguage!!.articleRewriting.resultCharMax,
                        lastInputText
                    )
                }
            }
        }
    }

    /**
     * Offers coins with the mode's cost (5 story, 10 article). Confirming the dialog calls
     * goToPurchase.
     */
    fun showPurchaseDialog() {
        val kind = if (isStoryCreateMode) CreateKind.Kind.CREATE_STORY else CreateKind.Kind.CREATE_ARTICLE
        val cost = if (isStoryCreateMode) 5 else 10
        CoinsPopupDialog(this) { goToPurchase() }.showFor(kind, cost)
    }

    private fun goToPurchase() {
        // isMergeVersion chooses which purchase activity opens.
        val intent =
            Intent(this, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java)
        intent.putExtra("subscribe", UserInfoStore.isVip())
        if (UserInfoStore.isVip()) {
            intent.putExtra("subscribe", false)
        }
        startActivity(intent)
        if (isStoryCreateMode) {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Story Creation")
        } else {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Article Rewriting")
        }
    }

    /**
     * With media permission it continues to startCreatePage. Without it, the settings dialog
     * appears only when isRequest is true; otherwise nothing happens.
     */
    private fun ensurePermission(isRequest: Boolean = false) {
        if (!hasMediaPermission(this)) {
            Logger.log("没有给权限！")
            if (isRequest) {
                PermissionSettingsDialog(this) {
                    openAppSettings()
                }.show()
            }
        } else {
            Logger.log("给了权限！")
            startCreatePage()
        }
    }

    /**
     * Opens this package's system details page with request code 100, so returning lands in
     * onActivityResult and rechecks permission.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 100)
    }

    /**
     * Called once from initViews. The observer is tied to this activity's lifecycle.
     */
    fun observeResult() {
        mainViewModel.articleResult.observe(this) { onCreateResult(it) }
    }

    /**
     * A non-empty result switches to result view. A null or empty result, or any exception while
     * applying it, reports failure and refunds through checkCreditThen. Both paths end loading
     * afterwards, before any asynchronous refund finishes.
     */
    private fun onCreateResult(result: String?) {
        try {
            binding.btnSubmit.isEnabled = true
            if (!result.isNullOrEmpty()) {
                // The pending charge is now matched by a result, so nothing remains to refund.
                integralLogIds = ""
                // Must be set before setText so the watcher treats the result as output and skips
                // the limit checks and exceed toast.
                isGenerated = true
                isCopied = false
                binding.etText.setText(result)
                binding.tvResultCount.text = getString(R.string.word_count) + binding.etText.text.length
                // Hides the input area and submit, and shows the result header and second tip.
                binding.layoutInput.visibility = View.GONE
                binding.tvResult.visibility = View.VISIBLE
                binding.tvTip2.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.GONE
                EventReporter.reportUmeng(
                    this,
                    if (isStoryCreateMode) "Story_Creation_Success" else "Article_Rewriting_Success"
                )
                showToast(getString(R.string.create_success))
            } else {
                EventReporter.reportUmeng(
                    this,
                    if (isStoryCreateMode) "Story_Creation_Failed" else "Article_Rewriting_Failed"
                )
                showToast(getString(R.string.create_failed))
                // No continuation: it only refunds or records the pending charge.
                checkCreditThen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventReporter.reportUmeng(
                this,
                if (isStoryCreateMode) "Story_Creation_Failed" else "Article_Rewriting_Failed"
            )
            showToast(getString(R.string.create_failed))
            checkCreditThen()
        }
        onLeaveOrEnable()
    }

    /**
     * The provider lambda reports the current language to the dialog, and picks come back through
     * onStoryLangSelected because this activity is the listener.
     */
    private fun onLanguageClick(v: View) {
        if (isLoading) return
        val dialog = LanguageDialog(this) { currentLanguage!! }
        dialog.show()
        dialog.setSelectedListener(this)
    }

    /**
     * Over the limit, non-VIP users go straight to a purchase page, even while loading, since this
     * check comes first. VIP users over the limit fall through to the normal path.
     */
    private fun onSubmitClick(v: View) {
        if (binding.etText.text.toString().length > maxInputLength) {
            if (!UserInfoStore.isVip()){
                val intent =
                    Intent(this, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java)
                intent.putExtra("subscribe", UserInfoStore.isVip())
                startActivity(intent)
                return
            }
        }

        if (isLoading) return
        val cost = if (isStoryCreateMode) 5 else 10
        // Loading runs only across the balance fetch. The callback ends it before the ad and later
        // steps start loading again.
        onLoadingStart()
        integralViewModel.fetchIntegral {
            onLeaveOrEnable()
            // The balance check happens inside the fetch callback, after the fetch returns.
            if (UserInfoStore.hasEnoughPoints(cost)) {
                showAdThen {
                    onContinueCreate(cost)

                }
            } else {
                showPurchaseDialog()
            }
        }
    }

    /**
     * Freezes the input in lastInputText, then checkCreditsAndCreate fetches and checks the
     * balance a second time before charging.
     */
    private fun onContinueCreate(cost: Int) {
        EventReporter.reportUmeng(this, if (isStoryCreateMode) "Story_Creation_Continue" else "Article_Rewriting_Continue")
        lastInputText = binding.etText.text.toString()
        checkCreditsAndCreate(cost)
    }

    /**
     * setText("") triggers the watcher, which resets the count and submit state.
     */
    private fun onClearClick(v: View) {
        if (isLoading) return
        binding.etText.setText("")
        EventReporter.reportWithValue(
            if (isStoryCreateMode) "Story_Creation_Edit_Click" else "Article_Rewriting_Edit_Click",
            "Option",
            "Clear"
        )
    }

    /**
     * Clears the input, then inserts the first clipboard item through an input connection, so the
     * paste follows the typing path. A newCursorPosition of 1 leaves the cursor after the pasted
     * text.
     */
    private fun onPasteClick(v: View) {
        if (isLoading) return

        isPasted = true
        EventReporter.reportWithValue(
            if (isStoryCreateMode) "Story_Creation_Edit_Click" else "Article_Rewriting_Edit_Click",
            "Option",
            "Paste"
        )
        binding.tvLink.visibility = View.GONE
        binding.tvTip.visibility = View.GONE
        Logger.log("输入")
        binding.etText.setText("")
        // This may be null, in which case the commit below is skipped and the field stays cleared.
        val inputConnection =
            binding.etText.onCreateInputConnection(EditorInfo())
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.primaryClip
                ?.getItemAt(0)
                ?.let { item ->
                    val text = item.text ?: return
                    inputConnection?.commitText(
                        text,
                        1
                    )
                }
        }
        Logger.log("end")
    }

    private fun onCopyClick(v: View) {
        if (isLoading) return
        // Copies whatever etText holds, which is the result after generation.
        TextHelper.copyToClipboard(this, binding.etText.text.toString())
        showToast(getString(R.string.COPIED))
        isCopied = true
    }

    /**
     * Returns to input view with the last submitted text. isGenerated is cleared first so the
     * restored text goes through the limit checks again.
     */
    private fun onRegenerateClick(v: View) {
        if (isLoading) return
        isGenerated = false
        EventReporter.reportUmeng(
            this,
            if (isStoryCreateMode) "Story_Creation_Regenerate" else "Article_Rewriting_Regenerate"
        )
        binding.layoutInput.visibility = View.VISIBLE
        binding.tvResult.visibility = View.GONE
        binding.tvTip2.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.etText.setText(lastInputText)
        binding.tvCount.setText(binding.etText.text.length.toString())
    }

    /**
     * Sends the current etText content, normally the generated result, to the video creation flow.
     */
    private fun onToVideoClick(v: View) {
        if (isLoading) return
        EventReporter.reportUmeng(
            this,
            if (isStoryCreateMode) "Story_Creation_To_Video" else "Article_Rewriting_To_Video"
        )
        startCreatePage()
    }

    /**
     * Non-empty, ungenerated, uncopied input asks for confirmation; if copied, it finishes
     * directly. Empty input or a generated result also finishes directly.
     */
    private fun onBackClick(v: View) {
        if (binding.etText.text.toString().isNotEmpty()) {

            if (!isGenerated) {
                if (isCopied) {
                    finish()
                } else {
                    ActionSheetDialog(this) { onLeaveConfirmed() }.show()
                }
                return
            }

        }
        finish()
    }

    /**
     * Shows loading, refunds or records any pending charge, and finishes once that completes.
     */
    private fun onLeaveConfirmed() {
        onLoadingStart()
        checkCreditThen { finishActivity() }
    }

    private fun finishActivity() {
        onLeaveOrEnable()
        finish()
    }

    /**
     * The event name is the target mode and the source is the current one. The new instance
     * receives the inverted flag.
     */
    private fun onSwitchModeClick(v: View) {
        finish()
        val intent = Intent(this, CreateArticleActivity::class.java)
        if (!isStoryCreateMode) {
            EventReporter.reportWithValue("Story_Creation", "Source", "Article Rewriting")
        } else {
            EventReporter.reportWithValue("Article_Rewriting", "Source", "Story Creation")
        }
        intent.putExtra("isStoryCreate", !isStoryCreateMode)
        startActivity(intent)
    }

    /**
     * Picks come back through onStyleSelected because this activity is registered as the style
     * listener.
     */
    private fun onStyleClick(v: View) {
        if (isLoading) return

        val dialog = ArticleStyleDialog(this) { currentStyle!! }
        dialog.show()
        dialog.setStyleClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode onActivityResult:$requestCode")
        when (requestCode) {
            // Back from the settings page: recheck quietly, without showing the dialog again.
            100 -> {
                ensurePermission(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with unregister in onDestroy, so startCreate only receives events while this
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // While loading, keys are swallowed without calling super.
        if (isLoading) {
            return false
        }
        // Unlike onBackClick, confirming this dialog finishes right away, without the refund step
        // in onLeaveConfirmed.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.etText.text.toString().isNotEmpty() && !isGenerated) {
            if (isCopied) {
                super.onKeyDown(keyCode, event)
            } else {
                ActionSheetDialog(this) {
                    finish()
                }.show()
                false
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // Results are forwarded to every attached fragment before request 100 is handled here.
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        if (requestCode == 100) {
            // After the system prompt, recheck and show the settings dialog if permission is still
            // missing.
            ensurePermission(true)
        }
        Logger.log("requestCode:$requestCode")

    }

    /**
     * Runs on every resume, so returning from a purchase page recomputes limits for a changed VIP
     * state. The mode's saved language and style are restored, falling back to the first
     * configured entries, then applied through onStyleSelected and checkLanguageLimit, which
     * persist them again.
     */
    override fun onResume() {
        super.onResume()


        if (isStoryCreateMode) {
            val styleId = UserInfoStore.getStoryCreationStyle()?.let { Logger.logWithTag(it, "fromStoryCreationStyle") }
            val langId = UserInfoStore.getStoryCreationLanguage()?.let { Logger.logWithTag(it, "fromStoryCreationLanguage") }
            currentLanguage = AppConfig.languages.find { it.id == langId }
                ?: AppConfig.languages[0]
            currentStyle = AppConfig.styles.find { it.id == styleId }
            // Ensures both are non-null before the !! reads below.
            if (currentLanguage == null) currentLanguage = AppConfig.languages[0]
            if (currentStyle == null) currentStyle = AppConfig.styles[0]
        } else {
            currentLanguage = AppConfig.languages.find { it.id == UserInfoStore.getArticleRewritingLanguage() }
                ?: AppConfig.languages[0]
            currentStyle =
                AppConfig.styles.find { it.id == UserInfoStore.getArticleRewritingStyle() }
                    ?: AppConfig.styles[0]
        }
        binding.tvLangName.text = currentLanguage!!.name
        maxInputLength = if (isStoryCreateMode) {
            currentLanguage!!.getStoryCreation(UserInfoStore.isVip())

        } else {

            currentLanguage!!.getArticleRewriting(UserInfoStore.isVip())
        }
        // Refreshes the counter for any text kept across the pause.
        binding.tvCount.text = binding.etText.text.length.toString()
        currentStyle?.let { onStyleSelected(it) }
        currentLanguage?.let { checkLanguageLimit(it) }

    }

    /**
     * Any CreateVideoMsgEvent closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startCreate(event: CreateVideoMsgEvent) {
        Logger.log("event 通知关闭界面")
        try {
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStyleSelected(videoStyleModel: StyleModel) {
        // Spaces are removed from the id before lookup, so an id of "Fairy Tale" is resolved as
        // "FairyTale".
        binding.tvStyleName.text =
            getString(LocaleHelper.getStyleName(this, videoStyleModel.id.replace(" ", "")))
        currentStyle = videoStyleModel
        if (isStoryCreateMode) {
            UserInfoStore.setStoryCreationStyle(videoStyleModel.id)
        } else {
            UserInfoStore.setArticleRewritingStyle(videoStyleModel.id)
        }

    }


    override fun onStoryLangSelected(languageModel: StoryLangModel) {
        // Unknown codes fall back to a copy of the first language renamed to the picked code and
        // name. The limits then come from the first language's config, and the copy keeps the
        // AppConfig entry unchanged.
        checkLanguageLimit(AppConfig.languages.find { it.id == languageModel.code } ?: AppConfig.languages[0].copy().apply { id = languageModel.code; name = languageModel.name })
    }

    /**
     * When the mode's ad-free flag is set, CreateKind shows its ad for the mode and cost and runs
     * onComplete from its callback. Otherwise onComplete runs at once.
     */
    fun showAdThen(onComplete: () -> Unit){
        when {
            isStoryCreateMode && UserInfoStore.isAdFree() -> {
                CreateKind(this){
                    onComplete.invoke()
                }.showAd(CreateKind.Kind.CREATE_STORY, 5)
            }

            !isStoryCreateMode && UserInfoStore.isArticleAdFree() -> {
                CreateKind(this){
                    onComplete.invoke()
                }.showAd(CreateKind.Kind.CREATE_ARTICLE, 10)
            }

            else -> onComplete.invoke()
        }
    }

    fun checkCreditsAndCreate(cost: Int) {
        // Offline, it stops here with a toast and nothing is charged.
        if (!NetworkMonitor.isConnected()) {
            showToast(getString(R.string.NO_NETWORK))
            return
        }
        integralViewModel.fetchIntegral {
            if (UserInfoStore.hasEnoughPoints(cost)) {
                // Loading starts only after the interstitial callback, then the charge and submit
                // disable follow.
                interstitialManager?.showAd("CREATE_ARTICLE") {
                    onLoadingStart()
                    consumeCredit(cost)
                    binding.btnSubmit.isEnabled = false
                }
            } else {
                showPurchaseDialog()
            }
        }
    }

    /**
     * With pending integral log ids, lets the view model check them first;
     * a null result stores a local consume record before continuing.
     */
    fun checkCreditThen(onContinue: () -> Unit = {}) {
        // On a null status a local ConsumeInfo with state -1, the mode's coin cost and the pending
        // ids is stored. In that branch onContinue runs on the main dispatcher after the insert.
        val onResult: (Boolean?) -> Unit = { result ->
            if (result == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val info = ConsumeInfo(TextHelper.generateUniqueNumber(""))
                    info.coin = if (isStoryCreateMode) 5 else 10
                    info.state = -1
                    info.type = if (isStoryCreateMode) ActionType.CREATE_STORY.value else ActionType.CREATE_ARTICLE.value
                    info.consumeId = integralLogIds.toString()
                    info.userId = UserInfoStore.getCoinUserId()
                    getDatabase().consumeInfoDao().insert(info)
                    withContext(Dispatchers.Main) {
                        onContinue.invoke()
                    }
                }
            } else {
                onContinue.invoke()
            }
        }
        // With no pending ids, nothing is waiting for a refund, so it continues immediately.
        if (integralLogIds.isNotEmpty()) {
            if (isStoryCreateMode) {
                // The refund carries the mode's action value and the pending ids. The status goes
                // to onResult, where null triggers the local record.
                integralViewModel.refundCoins(ActionType.CREATE_STORY.value, integralLogIds, null) { status ->
                    onResult(status)
                }
            } else {
                integralViewModel.refundCoins(ActionType.CREATE_ARTICLE.value, integralLogIds, null) { status ->
                    onResult(status)
                }
            }
        } else {
            onContinue.invoke()
        }
    }


    /**
     * 加载调用此回调
     */
    override fun loadStart() {
        // Ad loading shows the same progress and input lock as a submit.
        onLoadingStart()
    }

    override fun loadFail() {
        // A failed ad load unlocks the screen just as a successful one does.
        onLeaveOrEnable()
    }

    override fun loadSuccess() {
        onLeaveOrEnable()
    }

    override fun onLoadingStart() {
        // Disables the input, shows the progress bar and sets isLoading, which the click handlers
        // and onKeyDown check.
        binding.etText.isEnabled = false
        binding.pbLoading.visibility = View.VISIBLE
        isLoading = true;


    }

    /**
     * 结束加载，输入框恢复可用
     */
    fun onLeaveOrEnable() {
        // Undoes onLoadingStart. It is called from result handling, the ad callbacks, failed
        // charges and leaving.
        binding.etText.isEnabled = true
        binding.pbLoading.visibility = View.GONE
        isLoading = false;

    }

}
