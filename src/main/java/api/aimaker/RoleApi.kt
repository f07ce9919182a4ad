/*
 * Declares the Retrofit calls for managing roles: listing, creating, editing, starring and
 * deleting them, uploading images, and the sdapi text requests for prompts and analysis. The
 * novi-ai-web calls send a token header, except getBgm, while the sdapi calls send none. The paged
 * list calls take timestamp and sign values computed by the caller. Return types vary between a
 * raw String, Response wrappers and bare model types.
 */
package api.aimaker

import app.audio.UserInfoStore
import com.ellerix.aimaker.model.TextCharacterPromptResponse
import com.ellerix.aimaker.model.TextEnvironmentPromptResponse
import com.ellerix.kidsguard.net.Response
import com.ellerix.main.bean.CharacterAnalysisResponse
import com.ellerix.main.bean.CharacterRecordDataResp
import com.ellerix.main.bean.MobileOptimizeImgRequest
import com.ellerix.main.bean.MobileRoleCreateRequest
import com.ellerix.main.bean.StarredRoleTemplateResponse
import com.ellerix.main.bean.RoleTemplateResponse
import com.ellerix.main.bean.TextCharacterPromptRequest
import com.ellerix.main.bean.TextEnvironmentPromptRequest
import com.ellerix.main.viewmodel.UploadFileUrl
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path is an absolute URL, which Retrofit uses in place of the base URL. The token defaults
 * are Kotlin default arguments, so UserInfoStore.getToken() is read again on each call.
 */
interface RoleApi {
    //获取图片优化
    @POST("https://server.example/api/novi-ai-web/mobile-optimize-img")
    suspend fun mobileOptimizeImg(@Body body: MobileOptimizeImgRequest, @Header("token")token: String = UserInfoStore.getToken()):String
    /**
     * The map is written as the request body by the configured converter, not as form fields.
     */
    @POST("https://server.example/api/novi-ai-web/mobile-role-del")
    suspend fun mobileRoleDel(@Body map:Map<String,String>,@Header("token")token: String = UserInfoStore.getToken()): Response<String>

    /**
     * Each map entry becomes one query parameter, so the caller chooses the paging or filter keys;
     * the map type rules out null keys and values, which Retrofit would reject.
     */
    @GET("https://server.example/api/novi-ai-web/mobile-role-template-list")
    suspend fun mobileRoleTemplateList(@QueryMap data:Map<String,String>,@Header("token")token: String = UserInfoStore.getToken()): Response<RoleTemplateResponse>

    @GET("https://server.example/api/novi-ai-web/mobile-role-list")
    suspend fun getCharactersList(
        @Query("page") page: String,
        @Query("per_page") perPage: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Header("token")token: String = UserInfoStore.getToken()
    ): Response<CharacterRecordDataResp>

    /**
     * Unlike the other novi-ai-web calls here, this sends no token header, and its parameters come
     * in a different order from getCharactersList, so naming the arguments avoids swapping page
     * and timestamp.
     */
    @GET("https://server.example/api/novi-ai-web/mobile-bgm")
    suspend fun getBgm(
        @Query("timestamp") timestamp: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String,
        @Query("sign") sign: String
    ): Response<String>

    @Multipart
    @POST("https://server.example/api/novi-ai-web/mobile-upload-image")
    suspend fun uploadCharacter(
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody> = emptyMap(),
        @Header("token")token: String = UserInfoStore.getToken()
    ): Response<UploadFileUrl>

    /**
     * The three sdapi calls send no token, timestamp or sign and return the model directly, so a
     * non-2xx status is thrown as an HttpException rather than returned in a wrapper.
     */
    @POST("https://server.example/sdapi/v1/text-character-prompt")
    suspend fun getCharacterPrompt(@Body body: TextCharacterPromptRequest): TextCharacterPromptResponse

    @POST("https://server.example/sdapi/v1/text-analysis-character")
    suspend fun getCharacterAnalysis(@Body body: Map<String,String>): CharacterAnalysisResponse

    @POST("https://server.example/sdapi/v1/text-environment-prompt")
    suspend fun getEnvironmentPrompt(@Body textEnvironmentPromptRequest: TextEnvironmentPromptRequest): TextEnvironmentPromptResponse

    /**
     * Returns the raw body String, as mobileOptimizeImg does, so the caller parses the result.
     */
    @POST("https://server.example/api/novi-ai-web/mobile-role-create")
    suspend fun mobileRoleCreate(@Body body: MobileRoleCreateRequest,@Header("token")token: String = UserInfoStore.getToken()): String

    /**
     * Values may be null; whether null entries are written or dropped depends on the converter's
     * settings.
     */
    @POST("https://server.example/api/novi-ai-web/mobile-role-create-default")
    suspend fun mobileRoleCreateDefault(@Body map: Map<String, String?>,@Header("token")token: String = UserInfoStore.getToken()): Response<String>

    @POST("https://server.example/api/novi-ai-web/mobile-role-star")
    suspend fun mobileRoleStar(@Body map: Map<String, String?>,@Header("token")token: String = UserInfoStore.getToken()): Response<String>

    @POST("https://server.example/api/novi-ai-web/mobile-role-edit")
    suspend fun mobileRoleEdit(@Body map: Map<String,String>,@Header("token")token: String = UserInfoStore.getToken()): Response<String>

    @GET("https://server.example/api/novi-ai-web/mobile-role-star-list")
    suspend fun mobileRoleStarList(
        @Query("timestamp") timestamp: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String,
        @Query("sign") sign: String,
        @Header("token")token: String = UserInfoStore.getToken()
    ): Response<StarredRoleTemplateResponse>



}
