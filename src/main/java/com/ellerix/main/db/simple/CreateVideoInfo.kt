/*
 * Persisted state of one video generation job, plus helpers that drive it. startCreate stamps the
 * start time, zeroes progress and sets state 1; progressAdd advances progress under a coroutine
 * mutex; success, fail and stop end the job. The output path depends on whether workSpacePath is a
 * remote URL or a local directory.
 */
package com.ellerix.main.db.simple

import app.media.DateUtils
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.bean.ImageTextAssModel
import com.ellerix.main.model.CreateVideoSentenceBean
import com.ellerix.main.utils.isTrue
import app.media.AppConfig
import kotlinx.coroutines.sync.Mutex

data class CreateVideoInfo(
    var workSpacePath:String
) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var fileName: String? = null
    var alias: String? = null
    var startTime = 0L
    var endTime = 0L
    var bgm: String? = null
    var imageModel: String? = null
    var txtContext: String? =null
    var width = 0
    var height = 0
    var imageWidth = 0
    var imageHeight = 0
    var fontSize = 14f
    var audioStyle: String? = null
    var videoStyle: String? = null
    /**
     * 0 initial, 1 running, 2 done, -1 failed, -2 stopped; fail() leaves -3 untouched.
     */
    var state = 0
    var progress = 0
    var language: String? = "en"
    var imgPath:String? = ""
    var videoTimeFormat: String? = null
    var tmpProgress = 0
    var groups: Map<Int, List<Int>>? = null

    var fontSizeNew :Float? = 14f

    var audioSpeed :Float? = 1f

    var voiceType :String? = ""

    var dbVersion :Int? = 3

    var projectType :ProjectType? = ProjectType.CREATING
    var fontName :String = "SourceHanSerif-Bold"

    var subtitleStatus: String? = null
    var videoCharge:String? =null

    var isGPTPromat: Boolean  = false

    var imageTextAssModel: ImageTextAssModel? = null

    var featureCode:String? = null
    /**
     * A job already at -3 stays there; any other state becomes -1.
     */
    fun fail() {
        if (state == -3) {
            return
        }
        state = -1
    }

    fun success() {
        state = 2
    }

    /**
     * Done, failed and stopped jobs all count as stopped here.
     */
    fun isStop(): Boolean = state != 0 && state != 1

    fun stop() {
        state = -2
    }

    /**
     * Ignored by Room; serialises progressAdd calls from concurrent coroutines so no increment of
     * tmpProgress is lost.
     */
    @Ignore
    val mutex: Mutex = Mutex()

    suspend fun progressAdd() {
        mutex.lock()
        try {
            tmpProgress++
            if (sentences?.isEmpty().isTrue()) {
                return
            }
            // Each sentence counts four steps plus six fixed ones: with 2 sentences the total is
            // 14, so after 7 steps progress is 50.
            progress = (tmpProgress.toDouble() / (sentences!!.size * 4 + 6.0) * 100).toInt()
        } finally {
            mutex.unlock()
        }
    }

    fun isNeedAudio(): Boolean {
        return  "NO_AUDIO" != audioStyle
    }

    fun startCreate() {
        startTime = System.currentTimeMillis()
        state = 1
        tmpProgress = 0
        progress = 0
    }

    @Ignore
    @Expose(serialize = false)
    var sentenceBean: CreateVideoSentenceBean?  = null


    /**
     * A remote URL workSpacePath is itself the output; otherwise the file is fileName.mp4 in the
     * app output directory, so fileName should be set first, as createName does.
     */
    fun getOutPath(): String {
        if(workSpacePath.startsWith("http")){
            return workSpacePath
        }
        return AppConfig.getOutputDir() + "/" + fileName + ".mp4"
    }

    /** getOutPath() as a property, the form most callers read it in. */
    @get:JvmName("outPathValue")
    val outPath: String get() = getOutPath()

    fun isDvVoice(): Boolean {
        return voiceType == "1";
    }

    fun isSubtitle(): Boolean {
        return  "NO_SUBTITLE" != subtitleStatus
    }

    /**
     * Stores Novi_ plus the current time as fileName, which getOutPath and getTempPath then use.
     */
    fun createName(): String {
        val name = "Novi_" + DateUtils.format(
            System.currentTimeMillis(),
            "yyyyMMdd_HH_mm_ss"
        )
        this.fileName = name
        return name;
    }

    /**
     * Equality and hash use only id, so unsaved jobs with id 0 compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other == null){
            return false
        }
        return (other as CreateVideoInfo).id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CreateVideoInfo(id=$id, fileName=$fileName, alias=$alias, width=$width, height=$height)"
    }

    fun getTempPath(): String {
        return workSpacePath + "/" + fileName + ".mp4"
    }

    @Ignore
    var sentences:List<String>? = ArrayList()

    @Ignore
    var prompts:List<String>? = ArrayList()

    /**
     * Stamps endTime once if unset, so later calls report the same span. Example: 125.5 s gives
     * minute 2 and sec 5.5.
     */
    fun getTime(): String {
        if (endTime == 0L) {
            endTime = System.currentTimeMillis()
        }
        val second = (endTime - startTime) / 1000.0
        val minute = (second.toInt()) / 60
        val sec = second % 60
        return minute.toString() + "分" + DateUtils.formatSeconds(sec) + "秒"
    }

    fun isSimpleVideo() = workSpacePath.startsWith("http")

}
