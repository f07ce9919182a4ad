/*
 * Shows a bottom dialog where the user picks a language, a dubbing voice for it, whether dubbing
 * is on, and a playback speed, then hands the choice back through DubbingListener. Callers set
 * language and selectedDubber before initViews runs, since it reads both to fill and pre-select
 * the lists. dubbersList is the one list object given to DubbersAdapter and is refilled in place
 * when the language changes. selectedDubber, language and speed hold the pending choice until the
 * confirm button reports them and stores the on/off flag.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DubbersAdapter
import app.adapter.LanguageAdapter
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.Logger
import app.res.ResourceIdsD
import app.ui.binding.SettingsBinding
import com.ellerix.main.bean.DubbersInfoModel
import com.ellerix.main.config.AiConfig
import com.ellerix.main.model.LanguageModel
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.formatOneDecimal
import app.media.dubbersMap
import com.ellerix.main.utils.ifNotFastClick

/**
 * stopAudio is called only when the user switches language; other stop requests go through
 * listener.onStopAudio.
 */
class DubbersDialog(
    private val mContext: Activity,
    private val stopAudio: () -> Unit
) :
    BaseViewBindingDialog<SettingsBinding>(mContext, ResourceIdsD.themeStyle) {

    var listener: DubbingListener? = null

    private val dubbersList = mutableListOf<DubbersInfoModel>()
    /**
     * Every close, whether by confirm, cancel or touching outside, ends with a stop-audio request
     * to the listener, after the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()

        listener?.onStopAudio()
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setDimAmount(0f)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // zh-HK uses the zh-TW dubbers
        dubbersList.apply {
            // If the map has no entry for the language, dubbersList is left as it was rather than
            // cleared.
            val list = AppConfig.dubbersMap()[(language?.id == "zh-HK")
                .let { if (it) "zh-TW" else language?.id }]
            if (list != null) {
                clear()
                addAll(list)
            }
        }
        val on = UserInfoStore.isDubbersEnabled()
        if (on) {
            // When dubbing is on and the stored selectedDubber is not among this language's
            // voices, a default is chosen instead.
            dubbersList.firstOrNull {
                it.dubbersId == selectedDubber?.dubbersId
            }.apply {
                if(this == null ){
                    Logger.log("language?.id = ${language?.id}","配音测试")
                    selectedDubber =  if (language?.id == "zh-HK") {
                        // zh-HK defaults to the second voice. With fewer than two entries the
                        // index throws, and the catch falls back to the first voice, or null on an
                        // empty list.
                        try {
                            dubbersList[1]
                        } catch (e: Exception) {
                            dubbersList.firstOrNull()
                        }
                    } else dubbersList.firstOrNull()


                } else {
                    Logger.log("language?.id = ${language?.id}","配音测试")

                }
            }

        }


        binding.apply {

            languageRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            val list = AppConfig.languages.filter {
                it.id != "zh-HK"
            }.toMutableList()
            languageGridAdapter = LanguageAdapter(mContext, list) {
                // Tapping the language that is already selected does nothing, so playback and
                // selection survive repeat taps.
                if (language == null || language!!.id != it.id) {
                    stopAudio.invoke()
                    stopDubberPlaying()
                    language = it
                    // This overwrites the field on the shared language model itself and keeps the
                    // old value when AiConfig has none for this id.
                    it.videoCreateMax = AiConfig.getVideoCharMax(it.id) ?: it.videoCreateMax
                    val languageDubbers = AppConfig.dubbersMap()[it.id]

                    // The new default voice is chosen from languageDubbers before dubbersList is
                    // replaced. zh-TW takes the first voice, and other languages take the voice
                    // whose id equals the language's defAudio. With the switch off, the adapter's
                    // current selection is kept.
                    if(binding.swDubbers.isChecked){
                        if(language?.id == "zh-HK" || language?.id == "zh-TW"){
                            dubbersListAdapter.selected = languageDubbers?.firstOrNull()

                        }else{
                            dubbersListAdapter.selected = languageDubbers?.firstOrNull {dumodel->
                                it.defAudio == dumodel.dubbersId
                            }
                        }
                    }
                    selectedDubber = dubbersListAdapter.selected



                    // The list is refilled in place rather than replaced, so the object passed to
                    // DubbersAdapter stays the same one.
                    dubbersList.clear()
                    if(languageDubbers!=null){
                        dubbersList.addAll(languageDubbers)
                    }
                    dubbersListAdapter.notifyDataSetChanged()
                    languageGridAdapter.notifyDataSetChanged()
                }
            }
            // A copy is highlighted so that mapping zh-HK to zh-TW does not change the id of the
            // real language field.
            val copy = language?.copy()
            if(copy?.id == "zh-HK") {
                copy?.id="zh-TW"
            }
            languageGridAdapter.selectLanguage = copy
            languageRecycler.adapter = languageGridAdapter

            binding.viewMask.visibility= if(on){
                View.GONE

            }else{

                View.VISIBLE
            }
            // The checked state is set before the listener is attached. Otherwise this assignment
            // would run the handler before dubbersListAdapter, a lateinit assigned further down,
            // exists.
            binding.swDubbers.isChecked = on
            binding.swDubbers.setOnCheckedChangeListener { buttonView, isChecked ->
                Logger.log("binding.swDubbers.isChecked = $isChecked")


                dubbersListAdapter.isColored = isChecked
                // Turning dubbing back on restores the earlier voice if it is in the current list,
                // else falls back to the first voice and records it as selectedDubber.
                if(isChecked){
                    binding.viewMask.visibility= View.GONE
                    dubbersList.firstOrNull {
                        it.dubbersId == selectedDubber?.dubbersId
                    }.apply {
                        if(this != null){
                            dubbersListAdapter.selected = selectedDubber

                        }else{
                            dubbersListAdapter.selected = dubbersList.firstOrNull()
                            selectedDubber= dubbersListAdapter.selected
                        }
                        dubbersListAdapter.notifyDataSetChanged()
                    }

                    val index = dubbersList.indexOfFirst {
                        it.dubbersId == dubbersListAdapter.selected?.dubbersId
                    }
                    binding.dubbersRecycler.scrollToPosition(index)
                }else{
                    // Turning dubbing off clears only the adapter's selection. selectedDubber
                    // keeps its value, so switching on again can restore it.
                    listener?.onStopAudio()
                    dubbersListAdapter.isSelectedStyle = false
                    binding.viewMask.visibility= View.VISIBLE
                    dubbersListAdapter.selected = null
                    dubbersListAdapter.notifyDataSetChanged()
                }
            }


            binding.dubbersRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // Tapping the voice that is already selected while it shows the selected style stops
            // its preview. Any other tap selects the voice and asks the listener to play it, but
            // only when a language is set.
            dubbersListAdapter = DubbersAdapter(mContext, dubbersList, { languageGridAdapter.selectLanguage?.id.toString() }) {
                binding.confirmButton.isEnabled = true

                Logger.log("name = $it ${selectedDubber?.dubbersId} ${it.dubbersId} ${dubbersListAdapter.isSelectedStyle}")
                if (selectedDubber?.dubbersId == it.dubbersId && dubbersListAdapter.isSelectedStyle) {
                    listener?.onStopAudio()
                    stopDubberPlaying()
                } else {
                    selectedDubber = it
                    language?.let { lang -> listener?.onDubberSelected(lang, it) }
                    dubbersListAdapter.isSelectedStyle = true
                }
                dubbersListAdapter.notifyDataSetChanged()
            }
            dubbersListAdapter.isColored = on
            if (on) {
                dubbersListAdapter.selected = selectedDubber
            }
            dubbersRecycler.adapter = dubbersListAdapter

            viewMask.setClick()

            confirmButton.setOnClickListener {
                // The mask is gone exactly when the switch is on, so its visibility stands for the
                // enabled flag that is saved.
                UserInfoStore.setDubbersEnabled(binding.viewMask.visibility== View.GONE)
                language?.let { listener?.onConfirm(it, selectedDubber, speed) }

                dismiss()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }

            // The index is looked up in the filtered list, so a zh-HK language scrolls to the
            // zh-TW entry that is highlighted.
            val index = list.indexOfFirst { it.id == copy?.id }
            languageRecycler.scrollToPosition(index)

            val dubberIndex = dubbersList.indexOfFirst {
                it.dubbersId == dubbersListAdapter.selected?.dubbersId
            }
            dubbersRecycler.scrollToPosition(dubberIndex)
            setupSpeedSlider()
        }
    }

    override fun createBinding(): SettingsBinding {

        return SettingsBinding.inflate(layoutInflater)
    }

    /**
     * Maps the seek bar to speed in two straight pieces. Progress 0..50 gives 0.5x..1.0x, e.g. 30
     * gives 0.8x. Above 50, speed is progress/50, e.g. 75 gives 1.5x.
     */
    fun setupSpeedSlider() {
        binding.apply {
            val defaultValue = UserInfoStore.getAudioSpeed()
            speed = defaultValue
            UserInfoStore.setAudioSpeed(defaultValue)
            speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if(progress<=50){
                        // While dragging, only the label follows the thumb. The speed field and
                        // the stored value change only in onStopTrackingTouch.
                        speedText.text =  Logger.log("${formatOneDecimal(progress/100.0+0.5)}x")

                    }else{
                        speedText.text =  Logger.log("${formatOneDecimal(progress/50.0)}x")
                    }


                    // Each progress change, from user or code, also clears the selected style and
                    // asks the listener to stop audio, inside ifNotFastClick.
                    ifNotFastClick {
                        stopDubberPlaying()
                        listener?.onStopAudio()

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val progress = seekBar?.progress?:0
                    if(progress<=50){
                        speed = (progress/100.0+0.5).toFloat()

                    }else{
                        speed =  (progress/50.0).toFloat()
                    }

                    speedText.text = "${formatOneDecimal(speed.toDouble())}x"
                    UserInfoStore.setAudioSpeed(speed)
                }
            })
            // Inverts the mapping above. A stored 1.5 gives 50*1.5=75, and 0.8 gives
            // 100*(0.8-0.5)=30. 1.0 uses the upper branch and gives 50, the point where both
            // pieces meet.
            val savedSpeed = UserInfoStore.getAudioSpeed()

            // 反算 progress 值用于显示
            val progressValue = if (savedSpeed >= 1f) {
                (50 * savedSpeed).toInt()
            } else {
                (100 * (savedSpeed - 0.5)).toInt()
            }
            speedSeekBar.progress = progressValue
        }
    }

    /**
     * Both adapters are lateinit and assigned in initViews. stopDubberPlaying before then throws.
     */
    private lateinit var languageGridAdapter: LanguageAdapter
    var selectedDubber: DubbersInfoModel? = null
    var language: LanguageModel? = null
    private lateinit var dubbersListAdapter: DubbersAdapter
    /**
     * This default is overwritten by the stored speed in setupSpeedSlider.
     */
    private var speed= 1.0f

    /**
     * Only drops the selected-voice styling and redraws. Each caller here pairs it with a separate
     * stop-audio call.
     */
    fun stopDubberPlaying() {
        dubbersListAdapter.isSelectedStyle = false
        dubbersListAdapter.notifyDataSetChanged()
    }

    /**
     * onDubberSelected asks for a preview of a voice, onConfirm delivers the final choice (the
     * dubber may be null when dubbing is off or the list was empty), and onStopAudio asks for any
     * preview to end.
     */
    interface DubbingListener {
        fun onDubberSelected(language: LanguageModel, dubber: DubbersInfoModel)
        fun onConfirm(language: LanguageModel, dubber: DubbersInfoModel?,speed:Float)
        fun onStopAudio()
    }
}
