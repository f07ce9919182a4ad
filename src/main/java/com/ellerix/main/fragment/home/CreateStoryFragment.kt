/*
 * Runs a story-writing screen inside MainActivity: the user types or pastes text, picks a language
 * and style, and submits it to be turned into a story that replaces the editor content. The
 * character limit comes from the chosen language and the user's VIP status, and it drives the
 * counter color, the submit button state and a one-time over-limit toast. Submitting goes through
 * a chain: fetchIntegral, then createContext, then startGpt, which consumes points and calls the
 * activity-scoped MainViewModel. The result comes back through articleResult in observe(), which
 * either shows the result layout or refunds the points recorded in id. isLoading blocks most
 * buttons while a request or page switch is in progress.
 */
package com.ellerix.main.fragment.home

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.media.TextHelper
import app.media.EventReporter
import app.media.NetworkMonitor
import app.media.LocaleHelper
import app.media.Logger
import app.media.AppConfig

import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.bean.StoryLangModel
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.model.LanguageModel

import app.dialog2.CoinsPopupDialog
import app.dialog2.ChoiceDialog
import app.dialog2.CreateKind
import app.dialog2.TipDialog
import app.dialog2.attach
import app.adapter.StoryLangAdapter
import app.adapter.StyleAdapter
import com.ellerix.main.viewmodel.MainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.ellerix.main.R

import app.events2.ActionType
import com.ellerix.main.viewmodel.VoiceViewModel


import app.audio.UserInfoStore

import ya.FragmentCreateStoryBinding


class CreateStoryFragment : BaseMVVMFragment<Any>(),
    StoryLangAdapter.OnStoryLangSelectedListener, StyleAdapter.OnStyleClickListener {
     /**
      * Holds the integral log ids returned by a successful consume so refundPoints can return
      * those points if generation fails. It is cleared once a result arrives.
      */
     var id =""
    /**
     * These values live in the companion object, so every instance of this fragment shares them
     * and they outlive any single view. maxInput is the current character limit.
     */
    companion object {
        var mLanguage: LanguageModel? = null
        var mStyle: StyleModel? = null
        /**
         * Passed to reportCreate and reportSubmit as the story text, and restored into the editor
         * by Regenerate. It is not the live editor content.
         */
        @JvmField var text = ""
        private var maxInput = 0
    }

    lateinit var mActivity: MainActivity
    lateinit var vb: FragmentCreateStoryBinding

    /**
     * Fragment-scoped, unlike vm, which is scoped to the activity.
     */
    internal val voiceViewModel: VoiceViewModel by lazy { ViewModelProvider(this).get(
        VoiceViewModel::class.java) }

    /**
     * Stays false until the user taps submit, so observe() ignores articleResult values delivered
     * before any submit from this fragment.
     */
    private var isUseSubmit = false
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initViewModel(): ViewModel? {
        return null
    }


    override fun setRootLayout(): View {
        mBinding = FragmentCreateStoryBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    private lateinit var mBinding: FragmentCreateStoryBinding

    override fun initView() {
        val activity = requireActivity()
        mActivity = activity as MainActivity
        setIsImmersive(false)
        initCreateStory()
    }


    @SuppressLint("SetTextI18n")
    private fun initCreateStory() {
        // binding 赋值完成，才能操作 btnSubmit
        vb.btnSubmit.isEnabled = false
        initEdit()
        observe()
        vb.btnTip.setOnClickListener {
            if (isLoading) return@setOnClickListener
            val tipDialog = TipDialog(mActivity) {}
            tipDialog.show()
            tipDialog.attach(this)
        }

        vb.btnInfo.setOnClickListener {
            if (isLoading) return@setOnClickListener
            val choiceDialog = ChoiceDialog(mActivity, object : ChoiceDialog.ChoiceListener {
                override fun onPrimary() {}
                override fun onSecondary() {}
            })
            choiceDialog.show()
            choiceDialog.attach(this)
        }

        vb.btnSubmit.setOnClickListener {
            isUseSubmit = true
            // Over-limit text from a non-VIP user opens a purchase page instead of generating.
            // This check runs before the isLoading guard, so it still works while loading.
            if (vb.etText.text.toString().length > maxInput) {
                if (!UserInfoStore.isVip()){
                    startActivity(Intent(mActivity, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java)
                        .putExtra("subscribe", UserInfoStore.isVip()).putExtra("subscribe", !UserInfoStore.isVip()))
                    return@setOnClickListener
                }

            }
            if (isLoading) return@setOnClickListener
            EventReporter.reportEvent("Story_Creation_Generate")
            showLoading()
            EventReporter.reportEvent("Story_Creation_Process")
            // Points are fetched here, and createContext fetches them again before startGpt
            // consumes any. Loading stays visible until articleResult arrives or an error path
            // calls hideLoading.
            mActivity.integralViewModel.fetchIntegral { createContext(5) }
        }


        vb.btnClear.setOnClickListener {
            if (isLoading) return@setOnClickListener
            vb.etText.setText("")
            EventReporter.reportWithValue(
                "Story_Creation_Edit_Click", "Option", "Clear"
            )
        }

        // Keeps the counters and the submit state in step with every edit, including setText and
        // paste commits.
        vb.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val len = s.toString().length
                Logger.log("edit > isExceed = "+(isExceed)+" , maxInput = $maxInput","超出限制字符数toast")
                // In result mode only the result character label changes. The limit checks apply
                // only while the user is editing.
                if (isResult){
                    vb.tvCountLabel.text =
                        getString(R.string.char_count_label) + vb.etText.text.length

                }else{
                    vb.tvCount.text = len.toString()
                    // isExceed stops the over-limit toast and its events from firing again on
                    // every further keystroke.
                    if (len > maxInput && !isExceed) {
                        isExceed = true

                        mLanguage?.let {
                            EventReporter.reportWithValue(
                                "Story_Creation_Text_Exceeded", "Option", it.id
                            )
                        }
                        if (UserInfoStore.isVip()){
                            EventReporter.reportWithValue(
                                "Story_Creation_Text_Exceeded", "Status", "VIP"
                            )
                            toast(getString(R.string.toast_exceed_vip))
                        }else{
                            EventReporter.reportWithValue(
                                "Story_Creation_Text_Exceeded", "Status", "Non-VIP"
                            )
                            toast(getString(R.string.toast_exceed_free))
                        }


                    }
                    limitColor {
                    }
                    // This overrides limitColor for VIP users. For example, with maxInput 500, a
                    // VIP user at 600 characters gets a disabled button. A non-VIP user at 600
                    // keeps it enabled and is sent to purchase on tap.
                    if (UserInfoStore.isVip()){
                        vb.btnSubmit.isEnabled = len in 1..maxInput
                    }
                }
            }
        })

        vb.btnToVideo.setOnClickListener {
            if (isLoading) return@setOnClickListener
            EventReporter.reportUmeng(mActivity, "Story_Creation_To_Video")
            EventReporter.reportWithValue(
                "Story_Creation_Done", "Option", "Creating Video"
            )
            startCreatePage()
        }

        vb.btnPaste.setOnClickListener {
            if (isLoading) return@setOnClickListener
            pasteEvent = true
            EventReporter.reportWithValue(
                "Story_Creation_Edit_Click", "Option", "Paste"
            )
            Logger.trace("输入")
            // The field is cleared first so the clip replaces the text rather than being inserted
            // at the cursor.
            vb.etText.setText("")
            // The text is committed through an input connection rather than set directly, so it is
            // entered the way typed input would be and the TextWatcher sees it. If the first clip
            // item has no text, nothing is pasted.
            val inputConnection = vb.etText.onCreateInputConnection(EditorInfo())
            val clipboard =
                mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val item = clipboard.primaryClip?.getItemAt(0)
                if (item != null) {
                    val pasteData = item.text
                    if (pasteData == null) return@setOnClickListener
                    inputConnection?.commitText(pasteData, 1)
                }

            }
            Logger.trace("end")
        }

        vb.btnCopy.setOnClickListener {
            if (isLoading) return@setOnClickListener
            TextHelper.copyToClipboard(mActivity, vb.etText.text.toString())
            toast(getString(R.string.toast_copied))
            isResultCopy = true
        }

        // Leaves result mode and puts the companion text back into the editor. The counter is set
        // explicitly because the watcher already treats the text as editing input.
        vb.btnRegenerate.setOnClickListener {
            if (isLoading) return@setOnClickListener
            isResult = false
            EventReporter.reportUmeng(mActivity, "Story_Creation_Regenerate")
            EventReporter.reportWithValue(
                "Story_Creation_Done", "Option", "Regenerate"
            )

            vb.layoutEdit.visibility = View.VISIBLE
            vb.layoutActions.visibility = View.GONE
            vb.layoutResult.visibility = View.GONE
            vb.btnSubmit.visibility = View.VISIBLE
            vb.etText.setText(text)
            vb.tvCount.text = vb.etText.text.length.toString()
        }

        vb.btnSubmit.text = getString(R.string.generate)+" (10 "+ getString(R.string.points) +")"


        initTip()
    }

    private var isResult = false
    private var isResultCopy = false
    private var isExceed = false
    private var pasteEvent = false


    private fun initEdit() {

        // While the EditText has more lines than fit, the parent is told not to intercept touches
        // so the text scrolls instead of the page. Interception is allowed again on ACTION_UP.
        vb.etText.setOnTouchListener { v, event ->
            if (v.id == R.id.etText) {
                if (canVerticalScroll(vb.etText)) {// 内容可滚动时，阻止父布局拦截触摸事件

                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action) {
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)

                    }
                }

            }
            // Returning false lets the EditText handle the touch normally as well.
            return@setOnTouchListener false
        }
    }


    private fun canVerticalScroll(editText: EditText): Boolean {
        val lineCount = editText.lineCount
        val maxLines = editText.maxLines
        // 行数超过最大行数时可滚动
        return (lineCount > maxLines)
    }

    /**
     * Called last in initCreateStory, so the button starts disabled until the watcher, limitColor
     * or a language change enables it.
     */
    private fun initTip() {
        vb.btnSubmit.isEnabled = false
        vb.etText.hint = getString(R.string.hint_input)
    }


    //创作
    internal fun createContext(price: Int) {
        // When offline, loading is hidden here because nothing further will arrive through
        // articleResult.
        if (!NetworkMonitor.isConnected()) { hideLoading(); return toast(getString(R.string.no_network_tip)) }
        mActivity.integralViewModel.fetchIntegral { startGpt(price) }
    }

    /**
     * Looked up from the activity on each access, so this fragment and others in MainActivity
     * share the same MainViewModel and its articleResult.
     */
    internal val vm get() = ViewModelProvider(mActivity)[MainViewModel::class.java]

    /**
     * Above the limit, the counter gets the highlight color and the button stays enabled only for
     * non-VIP users, so a tap can send them to purchase. execute runs only in this branch. At or
     * below the limit, the button is enabled whenever the text is non-empty.
     */
    private fun limitColor(execute: () -> Unit = {}) {
        if (vb.etText.text.toString().length > maxInput) {
            vb.tvCount.setTextColor(0xFFC75D5E.toInt())

            vb.btnSubmit.isEnabled = !UserInfoStore.isVip()
            Logger.debug("limitColor vb.btnSubmit.isEnabled = ${vb.btnSubmit.isEnabled}")
            execute()
        }else{
            Logger.debug("limitColor vb.btnSubmit.isEnabled = ${vb.btnSubmit.isEnabled}")
            vb.btnSubmit.isEnabled = vb.etText.text.length > 0
            vb.tvCount.setTextColor(Color.GRAY)
        }
    }

    override fun onStoryLangSelected(languageModel: StoryLangModel) {
        saveLanguage(languageModel)
        // Switching to a language with a smaller limit can push existing text over it. The same
        // once-only toast as in the watcher is shown, but not in result mode.
        if (!isExceed){
            if (vb.etText.text.length > maxInput) {
                if (!isResult){
                    isExceed = true
                    if (UserInfoStore.isVip()){
                        EventReporter.reportWithValue(
                            "Story_Creation_Text_Exceeded", "Status", "VIP"
                        )
                        toast(getString(R.string.toast_exceed_vip))
                    }else{
                        EventReporter.reportWithValue(
                            "Story_Creation_Text_Exceeded", "Status", "Non-VIP"
                        )
                        toast(getString(R.string.toast_exceed_free))
                    }
                }

            }
        }
    }

    private fun saveLanguage(languageModel: StoryLangModel) {
        Logger.log("languageClick = ${languageModel.code}","语言切换")
        vb.tvLanguage.setText(languageModel.name)
        // A code with no match in AppConfig.languages falls back to a copy of the first language,
        // relabelled with the chosen code. It therefore keeps the first language's limits. The
        // copy keeps the id change from touching AppConfig.
        mLanguage = AppConfig.languages.firstOrNull { it.id == languageModel.code }?.copy() ?: AppConfig.languages[0].copy().apply { id = languageModel.code }
        // The limit must be updated before limitColor so the color and button state reflect the
        // new language.
        maxInput = mLanguage!!.getStoryCreation(UserInfoStore.isVip())
        Logger.log("isExceed = "+(isExceed)+" , maxInput = $maxInput","超出限制字符数toast")
        //设置选择后  btnSubmit 状态
        limitColor {
            vb.btnSubmit.isEnabled = !UserInfoStore.isVip()
        }
        vb.tvSlash.setText("/${mLanguage!!.getStoryCreation(UserInfoStore.isVip())}")
        // Persisted so onResume restores this language next time.
        UserInfoStore.setStoryCreationLanguage(languageModel.code)
    }

    /**
     * Spaces are removed from the style id before it is used to look up the localized name.
     */
    override fun onStyleSelected(videoStyleModel: StyleModel) {
        vb.tvStyle.setText(getString(LocaleHelper.getStyleName(mActivity,videoStyleModel.id.replace(" ",""))))
        mStyle = videoStyleModel
        UserInfoStore.setStoryCreationStyle(videoStyleModel.id)
    }

    /**
     * Runs execute once, on whichever of the three lists emits first. Each call registers new
     * observers with their own handled flag.
     */
    private fun loadVoiceLang(execute: () -> Unit) {
        // 任一结果返回后只执行一次
        var handled = false
        voiceViewModel.loadVoiceLangs()
        voiceViewModel.voiceLangList.observe(viewLifecycleOwner) {
            if (!handled) {
                handled = true
                execute()
            }
        }

        voiceViewModel.voiceoverList.observe(viewLifecycleOwner) {
            if (!handled) {
                handled = true
                execute()
            }
        }

        voiceViewModel.catesList.observe(viewLifecycleOwner) {
            if (!handled) {
                handled = true
                execute()
            }
        }

    }
    private fun refundPoints(exec: () -> Unit = {}) {
        // A null callback result runs exec on the IO dispatcher. Any other result runs it directly
        // on the caller's thread.
        val func: (Boolean?) -> Unit = {
            if (it == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    exec()
                }
            } else {
                exec()
            }
        }
        when {
            // Points are refunded only when a consume has stored log ids. Otherwise exec runs at
            // once.
            id.isNotEmpty() -> mActivity.integralViewModel.refundCoins(ActionType.CREATE_STORY.value, id, null) { func(it) }
            else -> exec()
        }
    }
    internal fun verifyCoin() {
        // Shows the coin popup for story creation with amount 5. Its callback opens the purchase
        // page matching UserInfoStore.isMergeVersion() and reports the purchase page source.
        CoinsPopupDialog(mActivity) {
            if (UserInfoStore.isVip()) {
                val intent = Intent(mActivity, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java)
                    .putExtra("subscribe", UserInfoStore.isVip())
                intent.putExtra("subscribe", false)
                startActivity(intent)
            } else {
                val intent = Intent(mActivity, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java)
                    .putExtra("subscribe", UserInfoStore.isVip())
                startActivity(intent)
            }
            EventReporter.reportWithValue(
                "Purchase_Page_Show", "Source", "Story Creation"
            )
        }.showFor(
            CreateKind.Kind.CREATE_STORY, 5
        )
    }
    /**
     * Loading stays visible until one voice list arrives. Then the editor text and the language id
     * are handed to MainActivity.
     */
    private fun startCreatePage() {
        showLoading()
        loadVoiceLang {
            Logger.debug("startCreatePage")
            EventReporter.reportWithValue(
                "Video_Creation", "Source", "Story Creation"
            )
            hideLoading()
            mActivity.handleTextIntent(
                vb.etText.text.toString(), mLanguage?.id
            )
        }

    }
    /**
     * Runs execute immediately, with no check of its own.
     */
    internal fun reminders(execute: () -> Unit) {
        execute()
    }
    /**
     * A null consume response means points could not be taken. The button is re-enabled, the coin
     * popup is shown and the flow stops without calling the view model.
     */
    internal fun startGpt(price: Int) {
        mActivity.integralViewModel.consume(
            ActionType.CREATE_STORY, price
        ) { response ->
            if (response == null) {
                vb.btnSubmit.isEnabled = true
                verifyCoin()
                hideLoading()
                return@consume
            }

            // Stored before the request so a failed articleResult can refund exactly these points.
            id = response.integralLogIds()
            // mStyle and mLanguage are non-null here only because onResume assigned both before
            // any submit.
            vm.reportCreate(
                mActivity, CreateStoryFragment.text,
                mStyle!!.id,UserInfoStore.getStoryCreationLanguage()?:"en",
                mLanguage!!.storyCreation.resultCharMax,
                CreateStoryFragment.text)
            EventReporter.reportUmeng( mActivity, "Story_Creation_Process")
            mLanguage?.let {
                EventReporter.reportWithValue(
                    "Story_Creation_Lanuage", "Option", UserInfoStore.getStoryCreationLanguage() ?: "en"
                )
            }

            mStyle?.let {
                EventReporter.reportWithValue(
                    "Story_Creation_Style", "Option", it.id
                )
            }

            vm.reportSubmit(mStyle!!.id, UserInfoStore.getStoryCreationLanguage() ?: "en",mLanguage!!.storyCreation.resultCharMax,CreateStoryFragment.text)
        }
    }

    /**
     * Called once from initCreateStory. Each articleResult value updates the UI, and hideLoading
     * runs at the end whether generation succeeded or failed.
     */
    fun observe(){
        vm.articleResult.observe(viewLifecycleOwner) {
            // Because vm is activity-scoped, an earlier value can be delivered when this observer
            // attaches. This gate skips it.
            if (!isUseSubmit) return@observe
            try {
                vb.btnSubmit.isEnabled = true

                // An empty or null result counts as failure, shows the failure toast and refunds
                // the consumed points.
                if (it == null || it.isEmpty()) {
                    // 失败
                    EventReporter.reportUmeng( mActivity, "Story_Creation_Failed")
                    EventReporter.reportWithValue(
                        "Story_Creation_Done","Status", "Failed"
                    )


                    toast(getString(R.string.toast_failed))
                    refundPoints()
                } else {
                    // 成功
                    id = ""
                    // Result mode: the editor shows the generated text, the edit layout and submit
                    // button are hidden, and the watcher updates only the result count label.
                    isResult = true
                    isResultCopy = false
                    vb.etText.setText(it)
                    vb.tvCountLabel.text =
                        getString(R.string.char_count_label) + vb.etText.text.length
                    vb.layoutEdit.visibility = View.GONE
                    vb.layoutActions.visibility = View.VISIBLE
                    vb.layoutResult.visibility = View.VISIBLE
                    vb.btnSubmit.visibility = View.GONE
                    EventReporter.reportUmeng( mActivity, "Story_Creation_Success")
                    toast(getString(R.string.toast_success))
                    EventReporter.reportWithValue(
                        "Story_Creation_Done","Status", "Success"
                    )

                }

            } catch (e: Exception) {
                e.printStackTrace()
                EventReporter.reportUmeng( mActivity, "Story_Creation_Failed")
                EventReporter.reportWithValue(
                    "Story_Creation_Done","Status", "Failed"
                )

                    toast(getString(R.string.toast_failed))
                    refundPoints()


            }
            hideLoading()

        }
    }

    /**
     * Exposes the same activity-scoped points view model used by the submit chain.
     */
    internal val pointsSystem get() = mActivity.integralViewModel

    /**
     * Disabling the EditText and setting isLoading together stops edits and button actions during
     * a request.
     */
    override fun showLoading() {
        vb.etText.isEnabled = false
        vb.loadingView.visibility = View.VISIBLE
        isLoading = true
    }

    override fun hideLoading() {
        vb.etText.isEnabled = true
        vb.loadingView.visibility = View.GONE
        isLoading = false
    }

    /**
     * Restores the saved style and language each time the fragment resumes, then re-applies both
     * through onStyleSelected and saveLanguage. Those calls also refresh the labels, the limit and
     * the button state.
     */
    override fun onResume() {
        super.onResume()
        val style =
            UserInfoStore.getStoryCreationStyle()?.let { Logger.log(it, "fromStoryCreationStyle") }
        val language =
            UserInfoStore.getStoryCreationLanguage()?.let { Logger.log(it, "fromStoryCreationLanguage") }

        mLanguage = AppConfig.languages.firstOrNull { it.id == language }?.copy() ?: AppConfig.languages[0].copy()

        mStyle = AppConfig.styles.firstOrNull { it.id == style }

        if (mLanguage==null) mLanguage = AppConfig.languages[0].copy()
        if (mStyle==null) mStyle = AppConfig.styles[0]


        vb.tvLanguage.text = mLanguage!!.name
        // Set here and again inside saveLanguage below.
        maxInput = mLanguage!!.getStoryCreation(UserInfoStore.isVip())

        vb.tvCount.text = vb.etText.text.length.toString()

        mStyle?.let {
            onStyleSelected(it)
        }

        mLanguage?.let {
            //需求选定的 没有翻译 显示英文
            val find = AppConfig.languageNames.get(language)?:"English"
            // Uses the saved code, or "en" if none is saved. The display name falls back to
            // "English" when languageNames has no entry for that code.
            saveLanguage(StoryLangModel(find,language?:"en")
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
