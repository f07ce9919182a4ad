/*
 * Shows a welcome screen with a muted, looping intro video and a terms checkbox whose label holds
 * two tappable links. Start checks the box, then sends a logged-in user to AuthLoginActivity or
 * goes to MainActivity after a country lookup. On open it also sets Firebase consent, starts a
 * background lookup that stores country group "A" or "B", and chains three ViewModel loads:
 * languages, then categories for the matched language, then voiceovers for the first category.
 * selectedVoiceLang is written by the first step and read with !! by the later two, so the chain
 * only moves forward once it is set. pendingMainLaunch carries the login detour over to onResume.
 */
package com.ellerix.main.activity

import app.media.log
import app.media.logd
import com.ellerix.main.utils.setClick
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.aimaker.ApiService2
import app.media.CategoryCatalog
import app.media.AppConfig
import app.media.LocaleHelper
import app.media.PublicIpFetcher
import common.IpLocator
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.bean.VoiceoverModelList
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.viewmodel.VoiceViewModel
import app.ui.binding.PlayerItemBinding
import app.dialog2.ConsentDialog
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ellerix.main.R
import app.audio.AppState
import app.audio.UserInfoStore

class WelcomeActivity : BaseActivity<PlayerItemBinding>() {
    /**
     * Set only when Start sends a logged-in user to AuthLoginActivity; onResume reads it when the
     * user comes back.
     */
    private var pendingMainLaunch = false
    /**
     * Compared by exact string equality with UserInfoStore.getLocalIpCode(), so only a matching
     * upper-case two-letter code such as "FR" shows the consent dialog.
     */
    private val euCountryCodes: List<String> = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
    )

    /**
     * Built on first access, which is setupPlayer; onDestroy releases it.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    override fun createBinding(): PlayerItemBinding = PlayerItemBinding.inflate(layoutInflater)

    override fun initViews() {


        setupStatusBar()



        // EU codes get the consent dialog; any other value grants all four Firebase consent types
        // without asking.
        if (euCountryCodes.contains(UserInfoStore.getLocalIpCode())) {
            val consentDialog = ConsentDialog(this) {
                onConsentClosed()
            }
            consentDialog.show();
        } else {
            val consentMap = mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.GRANTED
            )
            Firebase.analytics.setConsent(consentMap)
        }

        binding.tvStart.setClick{
            onStartClicked()
        }
        // Without LinkMovementMethod the ClickableSpans in the label would not get taps, and a tap
        // would only toggle the box.
        binding.checkBox.movementMethod = LinkMovementMethod.getInstance()
        binding.checkBox.text = buildAgreementText()

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(buttonView, isChecked)
        }


        // The lookup runs asynchronously, so the video and the voice loads start without waiting
        // for it.
        checkCountry()
        setupPlayer()
        observeVoiceData()

    }

    fun onConsentClosed() {
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Only a visual cue; onStartClicked checks isChecked itself before doing anything.
            binding.tvStart.setBackgroundResource(R.drawable.button_white_bg)
        } else {
            binding.tvStart.setBackgroundResource(R.drawable.button_white_light_bg)
        }
    }


    private fun observeVoiceData() {
        // The load is requested first, and the three observers are registered right after it.
        voiceViewModel.loadVoiceLangs()

        voiceViewModel.voiceLangList.observe(this@WelcomeActivity) { langList ->
            onVoiceLangsLoaded(langList)
        }

        voiceViewModel.catesList.observe(this@WelcomeActivity) { cate ->
            onCatesLoaded(cate)
        }

        voiceViewModel.voiceoverList.observe(this@WelcomeActivity) { voiceoverList ->
            onVoiceoversLoaded(voiceoverList)
        }
    }

    fun onVoiceLangsLoaded(voiceLangs: VoiceLangModelList?) {
        voiceLangs ?: return

        val currentLocale = LocaleHelper.currentLanguage()
        val langMap = AppConfig.languageCodes


        // Reverse lookup on languageCodes: keeps entries whose value equals the current language.
        // For example, if "English" maps to "en" and the current language is "en", langName
        // becomes "English".
        val filterItems = langMap.filterValues {it == currentLocale };


        val langName = filterItems.keys.firstOrNull()
        log("filter = $langName")
        // The server name must equal langName exactly. If nothing matches, the method returns, no
        // categories load and selectedVoiceLang stays null.
        val langModel = voiceLangs.firstOrNull { it.name == langName } ?: return
        selectedVoiceLang = langModel

        voiceViewModel.loadCates(selectedVoiceLang!!.id.toString())
    }

    fun onCatesLoaded(cate: CatesModelList?) {

        cate ?: return
        if (cate.isEmpty()) return

        // Only the first category is used. The !! relies on onVoiceLangsLoaded having set
        // selectedVoiceLang before it called loadCates.
        voiceViewModel.loadVoiceovers(
            cate.first().id.toString(), selectedVoiceLang!!.id.toString(),
            "0"
        );

    }

    fun onVoiceoversLoaded(voiceoverList: VoiceoverModelList?) {
        voiceoverList ?: return

        if (voiceoverList.isEmpty()) return
        val voice =
            voiceoverList.firstOrNull() ?: return

        UserInfoStore.setVoiceName(voice.show_name)
        UserInfoStore.setVoiceValue(voice.voice)
        UserInfoStore.setVoiceId(voice.id.toString())
        // A null advanced gives null, which is not 1, so the flag is stored as false.
        UserInfoStore.setVoiceAdvanced(voice.advanced?.toInt() == 1)
        UserInfoStore.setVoiceSelected(true)
        UserInfoStore.setVoiceLangId(selectedVoiceLang!!.id.toString())
        val langName = selectedVoiceLang!!.name
        UserInfoStore.setVoiceLangName(langName)

        // Null when the language name has no entry in namesToCodes; the code is only used for
        // logging.
        val code = CategoryCatalog.namesToCodes[langName]

        runInBackground {
            logVoiceSelection(langName, code)
        }
    }

    /**
     * Called through runInBackground, so it only reads the values that were stored in
     * UserInfoStore.
     */
    fun logVoiceSelection(name: String?, code: String?) {
        log("语言类型 , name = ${name} ,code = ${code}")
        log("配音角色 , name = ${UserInfoStore.getVoiceName()} ,code = ${UserInfoStore.getVoiceCode()}")
    }

    // Shared by the three observers: set once the language list has been matched
    private var selectedVoiceLang: VoiceLangModel? = null

    private val voiceViewModel: VoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    private fun setupPlayer() {

        binding.playerView.useController = false;

        player.volume = 0f
        // Builds an android.resource URI from the package name and the raw resource id of the
        // intro video.
        val itemUri = "android.resource://${packageName!!}/${R.raw.intro_video_en}"
        val mediaItem = MediaItem.fromUri(itemUri)
        player.setMediaItem(mediaItem)
        // Loops forever with volume 0 and no controller, as a silent background.
        player.repeatMode = Player.REPEAT_MODE_ALL

        binding.playerView.player = player
        player.prepare()
        player.play()
        onPlaybackStarted()

    }

    fun onPlaybackStarted() {

    }


    /**
     * Fills agreementFormat with the two link texts and puts a span on the first occurrence of
     * each. The formatted text must contain both strings, because setSpan gets the indexOf results
     * as its bounds.
     */
    private fun buildAgreementText(): SpannableString {
        val terms = getString(R.string.termsOfService)
        val policy = getString(R.string.privacyPolicy)
        val format = getString(R.string.agreementFormat)
        val fullText = String.format(format, terms, policy)

        val spannable = SpannableString(fullText)

        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@WelcomeActivity, WebActivity::class.java)
                // Terms URL comes from LocaleHelper; the policy link below uses a fixed string
                // resource. WebActivity gets either one as the "url" extra.
                intent.putExtra("url", LocaleHelper.termsConditionsUrl());
                startActivity(intent)
            }

            // Draws the link in link_color and underlined, on top of the default span style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.link_color)
                ds.isUnderlineText = true
            }
        }
        spannable.setSpan(
            termsClick,
            fullText.indexOf(terms),
            fullText.indexOf(terms) + terms.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val policyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(this@WelcomeActivity, WebActivity::class.java)
                intent.putExtra("url", getString(R.string.privacyPolicyUrl));
                startActivity(intent)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.link_color)
                ds.isUnderlineText = true
            }
        }

        spannable.setSpan(
            policyClick,
            fullText.indexOf(policy),
            fullText.indexOf(policy) + policy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable

    }


    /**
     * Order matters: the agreement check comes first, then the first-open flag is stored, and only
     * then does the user go to login or the country lookup.
     */
    fun onStartClicked() {
        // 首先判断同意协议
        if (!binding.checkBox.isChecked) {
            showMessage(getString(R.string.agreementRequired))
            return
        }
        // Past the terms, the next start goes straight to the main screen.
        UserInfoStore.setFirstOpen()

        if (UserInfoStore.isLogin()) {
            startActivity(Intent(this, AuthLoginActivity::class.java))
            // Set after startActivity; when the user returns, onResume opens MainActivity and
            // finishes this screen.
            pendingMainLaunch = true
            return
        }


        // Stays visible until onCountryLookupDone hides it, after MainActivity has been started.
        showLoading()
        launchCountryLookup(::onCountryLookupDone)
    }

    // Looks up the country of the device's IP; reports true when the lookup fails
    private fun launchCountryLookup(onResult: (Boolean) -> Unit) {
        // Tied to the activity lifecycle, so the coroutine is cancelled if the activity is
        // destroyed mid-lookup.
        lifecycleScope.launch {
            try {
                val service = Api.withOther(ApiService2::class.java)
                val ip = PublicIpFetcher.fetchPublicIp()
                val url = "https://orderapi.example/api/ip?ip=$ip"

                val response = service.fetchUrl(url)
                // A null response becomes the text "null", which is then given to the parser.
                val data = response ?: "null"
                val logged = log(data)
                val ipInfo = IpLocator.parseCountryCode(logged)
                // Null when no country code is parsed; in that case contains below is false and
                // the result is group A.
                val areaCode = ipInfo?.let { log(it, "IP = ") }

                withContext(Dispatchers.Main) {
                    val areaCodeList = AiConfig.getCountryList()
                    runInBackground {
                        logCountryList(areaCodeList)
                    }

                    // A code in AiConfig's list gives group B and onResult(false). A code not in
                    // the list, or a null code, gives true.
                    val isGroupB = areaCodeList.contains(areaCode)

                    onResult(!isGroupB)

                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any exception during the IP fetch, request or parsing counts as group A.
                    onResult(true)
                }
            }
        }
    }

    fun logCountryList(areaCodeList: List<String>) {
        log(JSON.toJSONString(areaCodeList))
    }

    /**
     * Stores the group first, so MainActivity starts with it already set; then this screen
     * finishes.
     */
    private fun onCountryLookupDone(isGroupA: Boolean) {
        // 检查国家
        onCountryChecked(isGroupA)

        startActivity(Intent(this, MainActivity::class.java))

        finish()

        hideLoading()
    }

    private fun checkCountry() {
        val cachedGroup = UserInfoStore.adShown()
        // When adShown() is true, group "B" is stored and no network lookup is made at startup.
        if (cachedGroup) {
            UserInfoStore.setCountryGroup("B")
            return
        }

        // Start also runs its own lookup, so two lookups can each write the group; the last one to
        // finish decides.
        launchCountryLookup(::onCountryChecked)

    }

    fun onCountryChecked(isGroupA: Boolean) {
        log("countryCode = $isGroupA")

        // true stores "A" and false stores "B"; the caller decides which outcome maps to true.
        if (isGroupA) {
            UserInfoStore.setCountryGroup("A")
        } else {
            UserInfoStore.setCountryGroup("B")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's decoders and resources; touching player here builds it if it was
        // not built yet.
        player.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (pendingMainLaunch) {
            // Cleared before launching so a later resume cannot open MainActivity a second time.
            pendingMainLaunch = false
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finish()
        }


    }

}
