/*
 * Declares Retrofit calls for generated creations: listing models, submitting a creation, polling
 * job status, paging and deleting the user's creations, and uploading images. Every call returns
 * the API wrapper and takes a timestamp and sign supplied by the caller. The calls that carry a
 * token take it explicitly, with no default value.
 */
package api.aimaker

import com.ellerix.main.bean.CreatingVideoJobBean
import com.ellerix.main.bean.ModelBean
import com.ellerix.main.bean.Page
import com.ellerix.main.bean.VideoCreateRepoBean
import com.ellerix.main.bean.VideoItemDetail
import com.ellerix.main.viewmodel.UploadFileUrl
import com.meltevel.android.httpclient.adapter.API
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface VideoApi {
    @GET("https://server.example/api/novi-ai-web/mobile-model")
    suspend fun getModels(
        @Header("Token") token: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): API<List<ModelBean>>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("https://server.example/api/novi-ai-web/mobile-common-creative")
    suspend fun createCreative(
        @Header("Token") userToken: String,
        @Field("generator_id") generatorId: String,
        @Field("param") jsonStr: String,
        @Field("system_type") systemType: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String
    ): API<VideoCreateRepoBean>

    /**
     * Sends no token; ids is a single query value, so any list of ids must be joined by the caller
     * before the call.
     */
    @GET("https://server.example/api/novi-ai-web/mobile-common-get-job")
    suspend fun getCommonJob(
        @Query("ids") ids: String,
        @Query("system_type") systemType: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): API<List<CreatingVideoJobBean>>

    /**
     * page and per_page are Ints, which Retrofit writes as decimal text, unlike the String paging
     * values in RoleApi.
     */
    @GET("https://server.example/api/novi-ai-web/mobile-common-get-user-creations2")
    suspend fun getUserCreations(
        @Header("Token") userToken: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): API<Page<VideoItemDetail>>

    /**
     * Same endpoint as RoleApi.uploadCharacter, but fields and token have no defaults and the
     * result comes wrapped in API.
     */
    @Multipart
    @POST("https://server.example/api/novi-ai-web/mobile-upload-image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Header("token")token: String
    ): API<UploadFileUrl>

    @POST("https://server.example/api/novi-ai-web/mobile-common-del-user-creations")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteUserCreation(
        @Header("Token") userToken: String,
        @Field("id") videoId: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String
    ): API<String>
}
