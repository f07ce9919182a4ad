/*
 * Plays a bundled intro video and, meanwhile, picks a default voiceover: the voice language whose
 * name maps to the app's current language code, then the first category for it, then the first
 * voiceover there. Each of the three LiveData observers triggers the next load, and the local
 * selectedLang carries the chosen language between them. The chosen voiceover's fields are saved
 * in UserInfoStore. The skip button opens WelcomeActivity through runOnce, which lets only the
 * first navigation through.
 */
package com.ellerix.main.activity

import com.ellerix.main.utils.ifNotFastClick
import app.media.Logger
import android.content.Intent
import android.net.Uri
import com.ellerix.main.R
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.VideoPlayerBinding
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.bean.VoiceoverModelList
import com.ellerix.main.viewmodel.VoiceViewModel
import app.media.AppConfig
import app.media.LocaleHelper
import app.audio.UserInfoStore

class VideoScreenActivity: BaseActivity<VideoPlayerBinding>() {

    /**
     * Set by runOnce and never reset, so after the first navigation every later call does nothing.
     */
    private var navigated = false //防止重复点跳入和其它点的影响

    private val viewModel: VoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    override fun createBinding() = VideoPlayerBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the VideoView's playback resources when the screen is destroyed.
        binding.player.suspend()
    }

    override fun initViews() {
        setupVideo()
        setupClickListeners()
        observeViewModel()
    }

    /** Plays the intro video in the player view. */
    private fun setupVideo() {
        // Addresses the raw resource by its id within this app's own package.
        binding.player.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.intro_video_en}"))
        binding.player.start()
    }

    /**
     * Synchronized so the check and the set happen together and two racing calls cannot both see
     * navigated as false.
     */
    @Synchronized
    private fun runOnce(invoke: () -> Unit) {
        if (navigated) return
        navigated = true
        invoke()
    }

    private fun navigateToWelcomeOnce() {
        runOnce {
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.putExtra("flag","first")
            startActivity(intent)
            // Finishing removes the intro from the back stack, so Back from WelcomeActivity does
            // not return here.
            finish()
        }
    }

    fun setupClickListeners() {
        binding.skipButton.setOnClickListener {
            navigateToWelcomeOnce()
        }
    }

    fun observeViewModel() {
        // Set only in the voiceLangList observer, just before loadCates. The later observers
        // dereference it with !!, so they rely on that order.
        var selectedLang: VoiceLangModel? = null
        //加载配音语言：
        viewModel.loadVoiceLangs()
        /**
         * 选择配音语言之后： 因为根据不同的语言，加载出不同的类型
         * 注意：此处仅仅是选择默认和APP一致的语言
         */
        viewModel.voiceLangList.observe(this) { list: VoiceLangModelList? ->
            if (list == null) return@observe
            val currentLanguageCode = LocaleHelper.currentLanguage()
            // Reverse lookup: with current code "en" and an entry "English" to "en", filterModel
            // holds that entry and filterModelName becomes "English".
            val filterModel = AppConfig.languageCodes.filter { it.value == currentLanguageCode }
            // No language is selected when no languageMap entry has the current code
            // as its value; if several match, the first key in map order wins.
            val filterModelName = filterModel.keys.firstOrNull() ?: return@observe
            Logger.log("filter = $filterModelName")
            // The list item's name must equal the map key exactly; with no match selectedLang
            // stays unset and no categories are loaded.
            val model = list.firstOrNull { it.name == filterModelName } ?: return@observe
            selectedLang = model
            viewModel.loadCates(selectedLang!!.id.toString())
        }

        /**
         * 选择语言之后：模版类型
         */
        viewModel.catesList.observe(this) { list: CatesModelList? ->
            if (list != null && !list.isEmpty()) {
                // Only the first category is used.
                viewModel.loadVoiceovers(
                    list.first().id.toString(),
                    selectedLang!!.id.toString(), "0"
                )
            }
        }

        /**
         * 选择配音员
         */
        viewModel.voiceoverList.observe(this) { list: VoiceoverModelList? ->
            if (list != null && !list.isEmpty()) {
                val voiceoverModelListItem = list.firstOrNull() ?: return@observe
                UserInfoStore.setVoiceName(voiceoverModelListItem.show_name)
                UserInfoStore.setVoiceValue(voiceoverModelListItem.voice)
                UserInfoStore.setVoiceId(voiceoverModelListItem.id.toString())
                val advanced = voiceoverModelListItem.advanced
                // True only when advanced equals 1; null or any other value is stored as false.
                UserInfoStore.setVoiceAdvanced((advanced != null) && (advanced == 1))
                UserInfoStore.setVoiceSelected(true)
                UserInfoStore.setVoiceLangId(selectedLang!!.id.toString())

                val name = selectedLang!!.name
                UserInfoStore.setVoiceLangName(name)
                // Uses the same name-to-code map as the language filter, so this gives the code
                // that selected the language.
                val code = AppConfig.languageCodes[name]
                ifNotFastClick { logVoiceSelection(name, code) }
            }
        }
    }

    private fun logVoiceSelection(name: String?, code: String?) {
        Logger.log("语言类型 , name = $name ,code = $code")
        Logger.log("配音角色 , name = ${UserInfoStore.getVoiceName()} ,code = ${UserInfoStore.getVoiceId()}")
    }

}
