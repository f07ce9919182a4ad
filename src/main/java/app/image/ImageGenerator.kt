/*
 * Rewrites a prompt through a chat model and generates an image from a prompt. rewritePrompt sends
 * a short scripted conversation that asks for a JSON reply, then digs the "prompt" field out of
 * the first returned message. Any parse failure there gives null. generateImage signs a sorted
 * parameter map, posts it as JSON, reads data.url from the reply and downloads that file to
 * imagePath. It reports progress through EventReporter and the result callback, and on success
 * also stores an ImageUrlInfo row; the object keeps no state between calls.
 */
package app.image

import android.util.Log
import api.aimaker.ChatGateway
import app.audio.UserInfoStore
import app.media.ApiClient
import app.media.EventReporter
import app.media.FileDownloader
import app.media.LocaleHelper
import app.media.Logger
import app.media.TextTagParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.db.simple.ImageUrlInfo
import com.ellerix.main.db.simple.db
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.TreeMap

object ImageGenerator {

/**
 * 根据用户输入prompt和contentText改写新的prompt
 * @param prompt prompt
 * @param contentText contentText
 */
fun rewritePrompt(
    prompt: String, contentText: String = "",
): String? {
    // The scripted turns (prompt, "Ok!", format instruction, "Ok!") come first and contentText is
    // the last user message, so the reply answers contentText under the requested JSON format.
    val request = GPT4oRequest().addUserMessage(prompt)
        .addAssistantMessage("Ok!")
        .addUserMessage("输出格式为json，请输出json格式，我是中文prompt,格式如下：\n" + "{\"prompt\":\"我是中文prompt\"}")
        .addAssistantMessage("Ok!")
        .addUserMessage(contentText)
        .build()

    // 开始调用接口
    val response = ChatGateway.requestChatCompletion(request)

    // 打印接口返回的结果
    Log.e("TAG", "initSmailImages: response = $response")

    // 解析返回结果中的prompt
    return try {
        // Expects {"data":{"messages":[...]}}; a missing key yields null here and the next call
        // throws, which the catch turns into a null result.
        val data = JSON.parseObject(response).getJSONObject("data")
        val messages: JSONArray = data.getJSONArray("messages")
        // An empty messages array does not throw here: getOrNull gives null and toString turns it
        // into the text "null".
        var message = messages.getOrNull(0).toString()
        // When parseTag returns null, the empty message fails in the parse below and ends in the
        // catch.
        message = TextTagParser.parseTag(message) ?: ""
        val messageItem = JSON.parseObject(message)
        val rightPrompt = messageItem.getString("prompt")
        Logger.log(rightPrompt)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * 图片生成
 * @param imageScale 图片尺寸
 * @param prompt 图片生成使用的prompt
 * @param imagePath 图片保存完整路径
 * @param result 处理结果，回调当前图片是否生成成功
 */
suspend fun generateImage(
    imageScale: String,
    prompt: String,
    imagePath: String,
    result: (success: Boolean) -> Unit
) {
    try {
        //上报requesting, 图片开始生成
        EventReporter.reportWithValue("Video_Creation_TTP", "Source", "doubao_processing");

        // 创建签名参数
        val timestamp = System.currentTimeMillis() / 1000

        // 初始化签名参数
        val signParams = TreeMap<String, String>()
        // TreeMap iterates keys alphabetically (device_code, image_scale, integral_token, prompt,
        // timestamp, user_id) whatever the insertion order, giving signMap a fixed order;
        // timestamp is in seconds, e.g. 12345678 ms gives 12345.
        signParams["timestamp"] = timestamp.toString()
        signParams["prompt"] = prompt.toString()
        signParams["image_scale"] = imageScale.toString()
        signParams["user_id"] = UserInfoStore.getCoinUserId()
        signParams["device_code"] = UserInfoStore.getDeviceId()
        signParams["integral_token"] = UserInfoStore.getIntegralToken()

        //延迟 1秒 钟
        delay(1000)

        // 构建 JSON 请求体，字符串值经过转义
        val jsonBody = """{"prompt":${JSON.toJSONString(signParams["prompt"])},"image_scale":${JSON.toJSONString(signParams["image_scale"])},"user_id":${JSON.toJSONString(signParams["user_id"])},"device_code":${JSON.toJSONString(signParams["device_code"])},"timestamp":$timestamp,"integral_token":${JSON.toJSONString(signParams["integral_token"])},"sign":${JSON.toJSONString(LocaleHelper.signMap(signParams))}}"""

        // The body repeats the map values plus the sign, which is not itself in the map; timestamp
        // is sent as a bare number while the rest are JSON-quoted strings.
        val responseBody = ApiClient.shared.postJsonForText(
            "https://api.service.example/api/ai-web/mobile-txt2img1",
            jsonBody,
            mutableMapOf()
        )

        // A reply without data or data.url throws here, landing in the outer catch as a failure
        // report and result(false).
        val jsonObject = JSON.parseObject(responseBody)
        val data = jsonObject.getJSONObject("data")
        val url = data.getString("url")!!

        FileDownloader.downloadFile(url, imagePath).isSuccess.let { success ->
            if (success) {
                Logger.log("图片生成成功 generally success！")

                //报当前图片生成成功
                EventReporter.reportWithValue("Video_Creation_TTP", "Source", "doubao_Success");
                // The callback runs before the database insert, so a failed insert is only printed
                // and the caller still sees success.
                result.invoke(true)
                //生成成功保存到数据库
                val imageUrlInfo = ImageUrlInfo(imagePath)
                // createTime is in milliseconds, unlike the seconds-based signing timestamp.
                imageUrlInfo.prompt = signParams["prompt"]
                imageUrlInfo.url = url
                imageUrlInfo.createTime = System.currentTimeMillis()
                try {
                    db.imgUrlInfoDao().insert(imageUrlInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                //上报当前图片生成失败
                EventReporter.reportWithValue("Video_Creation_TTP", "Source", "doubao_Fail");
                Logger.log("图片生成失败！")
                result.invoke(false)
            }
        }

    } catch (e: Throwable) {
        // Cancellation is rethrown; any other error from signing, posting, parsing or starting the
        // download ends in a failure report and result(false).
        if (e is CancellationException) throw e
        e.printStackTrace()
        //上报当前图片生成失败
        EventReporter.reportWithValue("Video_Creation_TTP", "Source", "doubao_Fail");
        result.invoke(false)
    }

}
}
