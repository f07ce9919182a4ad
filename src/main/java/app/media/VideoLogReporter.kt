/*
 * Collects log lines in memory, appends them to a log file on external storage, and uploads
 * reports either to Firestore collections or to backend endpoints reached through Api.withOther.
 * record feeds two buffers. pendingLogs is drained into the file at logPath by flushLogs or
 * reportVideoState, while videoLogs keeps every record and is embedded in the two export-error
 * reports. reportVideoState reads that file together with currentBean, which flushLogs may set,
 * and four of the five Firestore reporters (all except reportDeviceInfo) delete the file once
 * their write completes, whether it succeeds or fails. Backend calls add a timestamp in seconds
 * and a signature that LocaleHelper computes over the sorted parameters.
 */
package app.media

import app.imageloader.toJsonString
import com.ellerix.main.utils.deviceUid
import com.ellerix.main.utils.runOnMainThread
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import api.aimaker.ApiService
import api.aimaker.ApiService2
import app.audio.AppState
import app.audio.UserInfoStore
import app.firestore.getFirestore
import com.google.firebase.Firebase
import codec.CodecJsonUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.App
import com.ellerix.main.bean.VideoTaskLogInfo
import com.ellerix.main.utils.runInBackground
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频日志收集与上报（Firestore / 后端）。
 */
object VideoLogReporter {

    /**
     * Records not yet written to the log file, each prefixed with ";". takePendingLogs empties it
     * under a lock on the buffer itself.
     */
    private var pendingLogs = StringBuffer()

    /**
     * Shared by writeLogFile (append), readLogFile (read) and the Firestore reporters, which
     * delete it after upload, so the next write starts a new file.
     */
    var logPath = Environment.getExternalStorageDirectory().absolutePath + "/download/noviAi/log/video.log"

    /**
     * Receives the same records as pendingLogs, but no code in this object clears it. It therefore
     * holds every record of the process and is sent as "videoLog" by reportMp3MegError and
     * reportRecordError.
     */
    private var videoLogs = StringBuffer()
    /**
     * Sent unchanged in the Firestore reports. reportDeviceInfo ignores it and fetches its own
     * address.
     */
    var ip = ""

    /**
     * Sent as "version" in the Firestore reports. reportPurchase and reportDeviceInfo use
     * versionCode instead.
     */
    var version = ""
    /**
     * Bean described by reportVideoState. flushLogs replaces it only when given a non-null bean,
     * so an earlier bean otherwise stays.
     */
    var currentBean: CreateVideoBean? = null

    /**
     * Logs on the main thread and appends to both buffers. For example, record("a") then
     * record("b") leaves ";a;b" in each.
     */
    fun record(message: String) {
        runOnMainThread { Log.e("UserLogUtils", message) }
        pendingLogs.append(";$message")
        videoLogs.append(";$message")
    }

    /**
     * Any exception is swallowed by runCatching, and a server error reaches an empty callback, so
     * the caller never learns of a failed report.
     */
    suspend fun  reportPurchase(
        orderNo: String?,
        skuId: String?,
        method: String?
    ) {
        runCatching {
            // Null arguments become the text "null" through toString. page_type is "2" only for
            // method "A" and "3" for anything else, null included. The timestamp is in seconds,
            // for example 1700000123456 ms becomes "1700000123".
            val params = sortedMapOf( "pid" to "10038", "type" to "5","version" to versionCode(App.context).toString(),
            "email" to UserInfoStore.getEmail().toString(),"order_no" to orderNo.toString(),"sku_id" to skuId.toString(),
            "page_type" to if (method == "A") "2" else "3","timestamp" to (System.currentTimeMillis() / 1000).toString())

            // The signature is computed over a TreeMap copy, so keys are taken in sorted order
            // whatever map sortedMapOf returns.
            val api = Api.withOther(ApiService::class.java)
            api.sendReport(
                 params["timestamp"],
                LocaleHelper.signMap(java.util.TreeMap(params)),
                 params
            ).successLac {
                Logger.log("moderation = ${ it }")
            }.error { code, msg ->

            }

        }
    }
    /**
     * Caller entries override the device defaults. The document id combines time to the second
     * with the language, so two reports in the same second and language write the same document.
     */
    suspend fun reportDeviceInfo( params:Map<String, Any> ) {
        val api = Api.withOther(ApiService2::class.java)
        // This fetch runs outside the try block, so its failure propagates to the caller instead
        // of being logged here.
        val ipAddress = api.fetchUrl( "https://api.ipify.org/")
        try {
            // putAll runs last, so entries in params replace the defaults with the same key.
            val data = hashMapOf<String, Any>(
                "device" to Build.DEVICE,
                "deviceBrand" to Build.BRAND,
                "sdk" to Build.VERSION.SDK_INT,
                "ip" to ipAddress,
                "channel" to "google",
                "deviceCode" to deviceUid(),
                "lang" to LocaleHelper.currentLanguage(),
                 "ipCode" to UserInfoStore.getLocalIpCode(),
                "isVIP" to UserInfoStore.isVip(),
                "email" to UserInfoStore.getEmail(),
                "version" to versionCode(App.context)
            ).apply { putAll(params) }

            // 提交到 Firestore
            val db = Firebase.getFirestore()
            // set replaces any document that already has this id rather than adding another.
            val time = DateUtils.format( System.currentTimeMillis(),"yyyyMMdd HH:mm:ss")

            db.collection("app_unravel").document("${time}_${LocaleHelper.currentLanguage()}").set(data)
                .addOnSuccessListener {
                    Logger.log("Novi_success 上报成功！")
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    Logger.log("Error adding document ${Unit}")

                }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("上报失败")
        }
    }


    /**
     * Pending records are taken on the calling thread before the background write, so records
     * added later go to the next flush. An empty buffer still appends a blank line, because
     * writeLogFile adds "\n".
     */
    fun flushLogs(currentBean: CreateVideoBean? = null) {
        if (currentBean != null) {
            this.currentBean = currentBean
        }
        val logsToWrite = takePendingLogs()
        runInBackground {
            writeLogFile(logsToWrite)
        }
    }

    // Copies and clears the buffer in one step, so a record added meanwhile is not lost
    private fun takePendingLogs(): String = synchronized(pendingLogs) {
        // For example, a buffer holding ";a;b" returns ";a;b" and is left with length 0.
        pendingLogs.toString().also { pendingLogs.setLength(0) } // 清空缓冲区
    }

    /**
     * Reads the integer version code of the app's own installed package, the value reportPurchase
     * and reportDeviceInfo send.
     */
    fun versionCode( context: Context): Int {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionCode
    }
    /**
     * Runs on the IO dispatcher. Any exception while building or sending is caught and logged, so
     * the caller continues.
     */
    suspend fun reportTask(bean: CreateVideoBean, status: String) {
        withContext(Dispatchers.IO) {
            try {
                // 1. 提取并清理多行文本字段
                val contentLines = bean.content.toJsonString()
                    .replace("\\n\\r", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                val subtitleLines = bean.subtitles.toJsonString()
                    .replace("\\n\\r", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                // Escaped "\\n\\r" pairs are removed first, since removing "\\n" first would leave
                // a stray "\\r". For example, "a\\n\\rb" becomes "ab". Unlike content and
                // subtitles, real newlines in prompts become spaces, so words stay separated.
                val promptLines = bean.prompts.toJsonString()
                    .replace("\\n\\r", "")
                    .replace("\n", " ")
                    .replace("\\n", "")

                // 2. 构造 API 请求实体
                val videoLogInfo = VideoTaskLogInfo(
                    user_id = UserInfoStore.getCoinUserId(),
                    job_id = bean.jobId,
                    status = status,
                    content = contentLines,
                    subtitles = subtitleLines,
                    prompts = promptLines,
                    duration = bean.duration.toString(),
                    bgm_path = bean.bgmPath,
                    subtitle_font_size = bean.subtitleFontSize.toString(),
                    audio_state =bean.audioState,
                    voices_id =   bean.voicesId.toString(),
                    voiceover_parma =  bean.voiceoverParma.toJsonString() ,
                    bgm_state = bean.bgmState.toString(),
                    screen = bean.screen.showName,
                    videoStyle =  bean.videoStyle?.toJsonString(),
                    audio_speed = bean.audioSpeed.toString(),
                    content_lang = bean.contentLang
                )

                // 3. 生成并清理 JSON 字符串
                var jsonStr = JSON.toJSONString(videoLogInfo)
                    .replace("\\n\\r", "")
                    .replace("\n", "")
                    .replace("\\n", "")
                    .trim()
                // Parsing back gives params exactly the field names and values that JSON
                // serialization produced for videoLogInfo.
                val jsonObject = JSON.parseObject(jsonStr)

                Logger.log("toJSONString = $jsonStr")
                // 4. 构造参数签名
                val params = TreeMap<String, Any>().apply {
                    // TreeMap keeps keys sorted, so "timestamp" is placed alphabetically among the
                    // fields before signing.
                    putAll(jsonObject)
                    put("timestamp", (System.currentTimeMillis() / 1000).toString())
                }

                // 5. API 调用
                val api = Api.withOther(ApiService::class.java)
                // The signature covers the flattened field values plus the timestamp, while the
                // body sent is the videoLogInfo object itself.
                api.sendVideoLog(
                    timestamp = params["timestamp"].toString(),
                    sign = LocaleHelper.signMapWithValues(params),
                    body = videoLogInfo
                ).successLac { resp ->
                    Logger.log("lac 日志上报成功")
                }.error { code, msg ->
                    Logger.log("msg = $msg ,code = $code")
                }

            } catch (e: Exception) {
                e.printStackTrace()

                Logger.log("上报失败")

            }
        }
    }
    /**
     * When the file is missing, the fixed message is returned as if it were content.
     * reportVideoState checks existence before calling.
     */
    fun readLogFile(): String {
        val file = File(logPath)
        if (!file.exists()) {
            return "File does not exist"
        }
        return file.readText()
    }
    /**
     * Not suspending. The Firestore write completes asynchronously, and the log file is deleted in
     * both callbacks. Exceptions thrown while building the map are caught and only printed.
     */
    fun reportMp3MegError( text: String?) {
        try {
            val data = hashMapOf(
                "text" to text,
                "device" to Build.DEVICE,
                "deviceBrand" to Build.BRAND,
                "sdk" to Build.VERSION.SDK_INT,
                "ip" to ip,
                "channel" to "google",
                "deviceCode" to deviceUid(),
                "lang" to LocaleHelper.currentLanguage(),
                "appLang" to LanguageSettings.currentLanguage(),
                "ipCode" to UserInfoStore.getLocalIpCode(),
                "isVIP" to UserInfoStore.isVip(),
                "email" to UserInfoStore.getEmail(),
                "version" to version,
                "videoLog" to videoLogs.toString(),

            )

            // 提交到 Firestore
            val db = Firebase.getFirestore()
            val time = DateUtils.format( System.currentTimeMillis(),"yyyyMMdd HH:mm:ss") 
            // If building the decoder JSON fails, the failure is dropped and the report is sent
            // without "CodecJson".
            Result.runCatching {
                data.put("CodecJson", CodecJsonUtils.buildAvcDecoderJson())
            }
            db.collection("Report_ExportError_Mp3Meg").document("${time}_${LocaleHelper.currentLanguage()}").set(data)
                .addOnSuccessListener {
                    Logger.log("Novi_success 上报成功！")
                    Logger.log("DocumentSnapshot added with ID: ${it}" )
                    File(logPath).delete()
                }
                .addOnFailureListener {
                    File(logPath).delete()

                    it.printStackTrace()
                    Logger.log("Error adding document ${Unit}")

                }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
    /**
     * Same report as reportMp3MegError, sent to a different collection, with decoder information
     * attached only under a log condition.
     */
    fun reportRecordError( text: String?) {
        try {
            val data = hashMapOf(
                "text" to text,
                "device" to Build.DEVICE,
                "deviceBrand" to Build.BRAND,
                "sdk" to Build.VERSION.SDK_INT,
                "ip" to ip,
                "channel" to "google",
                "deviceCode" to deviceUid(),
                "lang" to LocaleHelper.currentLanguage(),
                "appLang" to LanguageSettings.currentLanguage(),
                "ipCode" to UserInfoStore.getLocalIpCode(),
                "isVIP" to UserInfoStore.isVip(),
                "email" to UserInfoStore.getEmail(),
                "version" to version,
                "videoLog" to videoLogs.toString(),

            )

            // 提交到 Firestore
            val db = Firebase.getFirestore()
            val time = DateUtils.format( System.currentTimeMillis(),"yyyyMMdd HH:mm:ss") 
            Result.runCatching {
                // "CodecJson" is added only when the accumulated records contain
                // "prepareEncoder00". Otherwise the report carries no decoder data.
                if (videoLogs.toString().contains("prepareEncoder00")) {
                    data.put("CodecJson", CodecJsonUtils.buildAvcDecoderJson())
                }
            }
            db.collection("Report_ExportError_Record").document("${time}_${LocaleHelper.currentLanguage()}").set(data)
                .addOnSuccessListener {
                    Logger.log("Novi_success 上报成功！")
                    Logger.log("DocumentSnapshot added with ID: ${it}" )
                    File(logPath).delete()
                }
                .addOnFailureListener {
                    File(logPath).delete()

                    it.printStackTrace()
                    Logger.log("Error adding document ${Unit}")

                }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Does nothing unless the log file exists. Pending records are first appended synchronously on
     * the calling thread, so the uploaded log includes them.
     */
    fun reportVideoState(activityManager: ActivityManager) {
        try {

            if (File(logPath).exists()) {
                if (pendingLogs.length > 0) {
                    writeLogFile(takePendingLogs())
                }
                val videoLog = readLogFile()
                // The bean's "effects" and "prompts" fields, and each scene's "effects", are
                // stripped to shrink the upload.
                var videoBean = JSON.toJSONString(currentBean)
                try {
                    if (JSON.isValid(videoBean)){
                        val jsonObject = JSON.parseObject(videoBean)
                        jsonObject.remove("effects")

                        jsonObject.remove("prompts")
                        jsonObject.remove("prompts")
                        // If "scenes" is absent, the loop throws, and the catch leaves videoBean
                        // as the full unstripped JSON.
                        val scenes = jsonObject.getJSONArray("scenes")
                        for (any in scenes) {
                            (any as JSONObject).apply {

                                remove("effects")
                            }
                        }
                        videoBean = jsonObject.toJsonString()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // 获取内存信息
                val memoryInfo = ActivityManager.MemoryInfo()
                // Fills memoryInfo in place. The fields below are read only after this call.
                activityManager.getMemoryInfo(memoryInfo)

                // 获取可用内存
                val availableMemory = memoryInfo.availMem
                val totalMemory = memoryInfo.totalMem
                val threshold = memoryInfo.threshold
                val lowMemory = memoryInfo.lowMemory

                // 将内存信息转换为可读字符串
                val memoryInfoText = """
            Available Memory: ${availableMemory / (1024 * 1024)} MB,
            Total Memory: ${totalMemory / (1024 * 1024)} MB,
            Low Memory Threshold: ${threshold / (1024 * 1024)} MB,
            Is Low Memory: $lowMemory
        """.trimIndent()
                // With no bean, jobId, isFail and textCount are null. videoDuration falls back to
                // "00:00" when the bean or its duration is null.
                val data = hashMapOf(
                    "isFail" to (currentBean?.isFail),
                    "version" to version,
                    "jobId" to currentBean?.jobId,
                    "device" to Build.DEVICE,
                    "deviceBrand" to Build.BRAND,
                    "sdk" to Build.VERSION.SDK_INT,
                    "channel" to "google",
                    "deviceCode" to deviceUid(),
                    "memory" to memoryInfoText,
                    "lang" to LocaleHelper.currentLanguage(),
                    "appLang" to LanguageSettings.currentLanguage(),
                    "ipCode" to UserInfoStore.getLocalIpCode(),
                    "isVIP" to UserInfoStore.isVip(),
                    "email" to UserInfoStore.getEmail(),
                    "time" to System.currentTimeMillis().toString(),
                    "text" to currentBean?.content.toString(),
                    "textCount" to currentBean?.content?.length,
                    "videoDuration" to (currentBean?.duration ?: "00:00"),
                    "videoLog" to videoLog,
                    "videoBean" to videoBean,
                    "ip" to ip,
                    "yCreateVideoLog" to AppState.createVideoLog(),

                    )

                // 提交到 Firestore
                val db = Firebase.getFirestore()
                val time = DateUtils.format( System.currentTimeMillis(),"yyyy-MM-dd")
                // One collection per day, for example "Video_2024-01-31". The id ends in "Error"
                // only when isFail is true, so a null bean or null flag files as "Success".
                db.collection("Video_${time}").document("${DateUtils.format(System.currentTimeMillis(),"HH:mm:ss")}_${LocaleHelper.currentLanguage()}_${if (currentBean?.isFail == true)"Error" else "Success"}").set(data)
                    .addOnSuccessListener {
                        Logger.log("Novi_success 上报成功！")
                        Logger.log("DocumentSnapshot added with ID: ${it}" )
                        File(logPath).delete()

                    }
                    .addOnFailureListener {
                        File(logPath).delete()

                        it.printStackTrace()
                        Logger.log("Error adding document ${Unit}")

                    }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }
    
    /**
     * Returns without reporting when prompt or janusPrompt is null. prompt is stored as "text" and
     * janusPrompt as "prompt".
     */
    fun reportR18(
        input: String,
        context: String,
        prompt: String?,
        janusPrompt: String?,
    ) {
        if (prompt == null || janusPrompt == null) return // 直接返回，不继续执行

        try {
            val data = hashMapOf(
                "device" to Build.DEVICE,
                "deviceBrand" to Build.BRAND,
                "sdk" to Build.VERSION.SDK_INT,
                "ip" to ip,
                "channel" to "google",
                "deviceCode" to deviceUid(),
                "lang" to LocaleHelper.currentLanguage(),
                "appLang" to LanguageSettings.currentLanguage(),
                "ipCode" to UserInfoStore.getLocalIpCode(),
                "isVIP" to UserInfoStore.isVip(),
                "email" to UserInfoStore.getEmail(),
                "version" to version,
                "text" to prompt,
                "input" to input,
                "context" to context,
                "prompt" to janusPrompt,
            )

            // 提交到 Firestore
            val db = Firebase.getFirestore()
            // The id holds date and second, so a later report at the same second and language
            // overwrites an earlier one.
            val time = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss")
            
            db.collection("Report_R18")
                .document("${time}_${LocaleHelper.currentLanguage()}")
                .set(data)
                .addOnSuccessListener { 
                    Logger.log("Novi_success 上报成功！")
                    Logger.log("DocumentSnapshot added with ID: $it")
                    // The log file is removed here even though this report does not include it.
                    File(logPath).delete()
                }
                .addOnFailureListener { 
                    File(logPath).delete()
                    it.printStackTrace()
                    Logger.log("Error adding document ${Unit}")
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The bean JSON goes to config.txt inside bean.videoPath, and writeText replaces any earlier
     * config. The write is handed to runInBackground inside the IO context.
     */
    suspend fun writeVideoConfig(bean:CreateVideoBean){
        withContext(Dispatchers.IO){
            runInBackground {
                val logFile = File("${bean.videoPath}/config.txt")
                val jsonString = bean.toJsonString()
                logFile.writeText(jsonString)
            }
        }
    }

    /**
     * The log file is appended, never truncated, and each call adds one UTF-8 line. Directory and
     * file creation sit outside the try, so a failing createNewFile throws to the caller. Only
     * stream errors are caught.
     */
    fun writeLogFile(logs: String) {
        val file = File(logPath)
        // 创建父目录（如果不存在）
        val parentDir = file.parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }
        // 确保文件存在
        if (!file.exists()) {
            file.createNewFile()
        }
        // 追加写入日志
        try {
            // The true argument opens the stream in append mode, so earlier flushes remain until a
            // reporter deletes the file.
            FileOutputStream(file, true).use { fos ->
                // 转字节写入（UTF-8编码）
                fos.write("$logs\n".toByteArray(Charsets.UTF_8))
                fos.flush()
                Log.e("UserLogUtils", "日志写入成功")

            }
        } catch (e: IOException) {
            Log.e("UserLogUtils", "日志写入异常")

            e.printStackTrace()
        }
    }
}
