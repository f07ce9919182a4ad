/*
 * Creates characters and manages existing roles, reporting outcomes through observable holders
 * that the UI watches. A creation run asks a chat completion endpoint to turn the description into
 * a TagBean and posts it. If a local image is given, it fetches temporary storage credentials,
 * uploads the image and uses the returned object key. It then sends a signed role-create request
 * and posts the parsed RoleTemplate, or null on failure. Other calls send signed, sorted TreeMap
 * parameters to the role API and post a boolean outcome.
 */
package com.ellerix.main.viewmodel.character

import app.media.Logger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import app.audio.AppState
import app.media.LocaleHelper
import app.media.OssUploader
import app.media.TextTagParser
import app.prompt2.CharacterPromptBuilder
import app.prompt2.TagPromptBuilder
import app.util.addSignature
import api.aimaker.ApiService2
import api.aimaker.ChatGateway
import api.aimaker.RoleApi
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.ArtStyle
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.bean.MobileRoleCreateRequest
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.StsBean
import com.ellerix.main.bean.getAgeName
import com.ellerix.main.bean.getGenderName
import com.ellerix.main.bean.getTypeName
import com.ellerix.main.utils.gson
import com.ellerix.main.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.TreeMap

class CharacterViewModel : BaseViewModel() {
    /**
     * Receives the created role on success and null on any failure, so observers always get an
     * answer except when limitReached is posted instead.
     */
    val templateResult=mld<RoleTemplate>()
    val tagResult=mld<TagBean>()
    val createResult=mld<Boolean>()
    /**
     * Pairs the outcome with the role passed in, so an observer can tell which role the result
     * concerns.
     */
    val roleResult = mld<Pair<Boolean, RoleTemplate>>()
    val limitReached = mld<Boolean>()


    /**
     * Posts the tag result before any image work starts, so the UI can show tags while the role
     * image is still being produced.
     */
    fun createCharacter(name:String?,imagePath:String?,description:String?,style:String?) {
        launch {
            try {

                // The style prompt is only merged into the text on the no-image path; with an
                // image, the style travels only as the separate "style" field.
                val finalPromptWithStyle_ = ArtStyle.getStylePrompt(style)

                // Falls back to a TagBean with age, category and gender all 1 and name "Unknown",
                // so creation still continues when tag parsing yields nothing.
                var bean = createTag(description) ?: run {
                    Logger.log("生成的tag为空")
                    TagBean(id = null, category = 1, gender = 1, age = 1, name = "Unknown")
                }
                // A non-null caller-supplied name overrides whatever name the tag model produced.
                if (name!=null) {
                    bean.name = name
                }


                tagResult.postValue(bean)


                if (!imagePath.isNullOrEmpty()) {

                    val finalPrompt = CharacterPromptBuilder.buildCharacterPrompt(description.orEmpty())
                        ?: description

                    // The uploaded object key becomes the "image" field of the create request;
                    // startCreateImage runs only after the upload succeeds.
                    uploadImage(imagePath,{
                        startCreateImage(finalPrompt,style,it,bean)
                    },{
                        // Upload failure posts null so observers stop waiting for a template.
                        templateResult.postValue(null)

                    })
                } else {
                    val finalPromptWithStyle = CharacterPromptBuilder.buildCharacterPrompt(description.orEmpty(), finalPromptWithStyle_)
                        ?: description
                    startCreateImage(finalPromptWithStyle,style,"",bean)
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                templateResult.postValue(null)
            }
        }


    }

    /**
     * Takes the first element of data.messages from the completion response and extracts a JSON
     * tag block with TextTagParser. Gson then maps that block onto TagBean. A missing "data" or
     * "messages" object throws out to the caller, while unparsable tag JSON only yields null.
     */
    private suspend fun createTag(query:String?): TagBean? {
        val str =
            withContext(Dispatchers.IO) {
            val gptRequest = GPT4oRequest()
            val tagPrompt = TagPromptBuilder.buildTagPrompt(query.orEmpty())
            val result= ChatGateway.requestChatCompletion(
                gptRequest.addUserMessage(
                    tagPrompt
                ).build())
            val    data= com.alibaba.fastjson.JSON.parseObject(result).getJSONObject("data")

                data.getJSONArray("messages").getOrNull(0)


        }
        // A null message becomes the text "null" through the template. When no tag is found, the
        // empty string is passed to Gson, which yields null rather than throwing.
        val json = TextTagParser.parseTag("$str") ?: ""
        val data = try {
            gson.fromJson<TagBean>(
                json,
                object : TypeToken<TagBean>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        Logger.log("data = $data")
        return data
    }

    /**
     * Sends only the role id to mobileRoleDel. The signature is added after all keys are set,
     * since it is computed over the sorted map.
     */
    fun fetchRoleDetail(role: RoleTemplate) {
        launch {
            val roleDetailData = TreeMap<String, String>()
            roleDetailData["id"] = "${role.id}"
            roleDetailData.addSignature()
            val request = Api.withOther(RoleApi::class.java)
            request.mobileRoleDel(roleDetailData)
                .successLac {
                    roleResult.postValue(true to role)
                }
                .error { errorCode, errorMsg ->

                    roleResult.postValue(false to  role)
                }
        }

    }

    /**
     * Reports through createResult, the same holder as creation, so observers cannot tell an edit
     * outcome from a create outcome by holder alone.
     */
    fun updateRole(id: Int, name: String, gender: String, type: String, age: String) {
        launch {
            val  params = TreeMap<String, String>().apply {
                put("id", "$id")
                put("age", "$age")
                put("gender", "$gender")
                put("type", "$type")
                put("name", "$name")
            }
            params.addSignature()
            Logger.log("data = ${params["image"]}")

            val roleApi = Api.withOther(RoleApi::class.java)

           roleApi.mobileRoleEdit( params)
                    .successLac {
                        createResult.postValue(true)
                    }
                    .error { errorCode, errorMsg ->
                        createResult.postValue(false)
                    }

        }
    }

    /**
     * Decoding runs on the IO dispatcher, and re-encoding to JPEG at quality 100 runs on the
     * caller's dispatcher. An undecodable file gives a null bitmap, so compress throws, and
     * uploadImage catches that.
     */
    private suspend fun loadImageBytes(path: String): ByteArray {
        val bitmap = withContext(Dispatchers.IO) {
            FileInputStream(path).use { BitmapFactory.decodeStream(it) }
        }
        val outputStream = ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray()
    }


    /**
     * An empty or null prompt ends creation at once with a null template.
     */
    private suspend fun startCreateImage(finalPrompt:String?,style:String?,url:String,tag:TagBean) {
        if (finalPrompt.isNullOrEmpty()) {
            templateResult.postValue(null)
            return
        }
        // The timestamp is in milliseconds here, while uploadImage uses seconds. The same value is
        // both signed in the map and sent in the request.
        val now = System.currentTimeMillis()

        val data = TreeMap<String, String>().apply {

            put("age", "${tag.age}")
            put("gender", "${tag.gender}")
            put("image", url)
            put("name", "${tag.name}")
            put("prompt", "$finalPrompt")
            put("size", "3:4")
            put("style", "$style")
            put("type", "${tag.category}")
            put("timestamp", "$now")
        }


        Logger.log("data = ${data["image"]}")

        val roleApi = Api.withOther(RoleApi::class.java)

        // Every request field is read back from the signed map, so the values sent match exactly
        // what LocaleHelper.signMap signed.
        val result = MobileRoleCreateRequest(
            data["image"],
            data["prompt"],
            data["size"],
            data["style"],
            data["gender"],
            data["name"],
            data["type"],
            data["age"],
            "${now}",
            LocaleHelper.signMap(data)
        )
      val str= roleApi.mobileRoleCreate( result)
                    Logger.log("mobileOptimizeImgData = $str")

                    val roleJson =
                        com.alibaba.fastjson.JSON.parseObject("$str")
                            .getString("data")

                    val roleTemplate = roleJson?.let {
                        try {
                            gson.fromJson<RoleTemplate>(
                                it,
                                object : TypeToken<RoleTemplate>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    Logger.log("id = ${roleTemplate?.id} ,url = ${roleTemplate?.getImageUrl()}")

                    if (roleTemplate?.id == null) {
                        // When no role id came back, a response containing "50025" anywhere posts
                        // limitReached instead of a null template.
                        if (str?.contains("50025") == true) {
                            limitReached.postValue(true)

                        } else {
                            templateResult.postValue(null)

                        }

                    } else {
                        // Writes the new role id back into the TagBean that was already posted, so
                        // observers holding it see the id.
                        tag.id = roleTemplate.id
                        templateResult.postValue(roleTemplate)

                    }


    }

    /**
     * The credentials request sits outside the try, so its failures propagate to createCharacter.
     * Parsing, image loading and upload failures call onUploadError instead.
     */
    private suspend fun uploadImage(imgPath: String, onUploaded: suspend (imageObjectKey: String) -> Unit, onUploadError: ()->Unit) {
        Logger.log("uploadImage.imgPath = $imgPath")

        val params = TreeMap<String, String>().apply {
            // Timestamp in seconds, signed together with the request.
            put("timestamp", "${System.currentTimeMillis() / 1000}")
        }
        val sign = LocaleHelper.signMap(params)
        val apiService = Api.withOther(ApiService2::class.java)
        val str = apiService.sts(
                params["timestamp"] ?: "",
                sign
            )
        try {
            val stsInfo =
                StsBean().getJson(JSON.parseObject(str).getJSONObject("data").getString("data"))

            val stsBean = JSON.parseObject(
                stsInfo,
                StsBean::class.java
            )
            // Stored in the shared AppState before OssUploader is created, so it is set by the
            // time the upload starts.
            AppState.stsBean = stsBean

            val bytes = loadImageBytes(imgPath)
            OssUploader().upload(bytes, object : OssUploader.UploadCallback {
                override fun onFailure() {
                    onUploadError()
                    Logger.log("上传OSS失败回调")
                }
                override suspend fun onSuccess(path: String) {
                    Logger.log("上传OSS成功回调 $path")
                    onUploaded(path);
                }
            })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Logger.log("uploadOss: str = $str")
            onUploadError()
        }
    }

    @Keep
    class TagBean(
        var id: Int?, val age: Int, val category: Int, val gender: Int, var name: String) {
        fun getAgeName(): String {
            return getAgeName(age)
        }
        fun getTypeName(): String {
            return getTypeName(category)
        }
        fun getGenderName(): String {
            return getGenderName(gender)
        }
    }

}
