/*
 * Each suspend function here makes one HTTP request through Retrofit and returns the decoded
 * Response body; a reply status outside 2xx makes the call throw instead. The @FormUrlEncoded
 * POSTs send their @Field values as a form body, and the GETs put their @Query values in the URL;
 * Retrofit drops any field or query whose value is null. Every path starts with a slash, so it
 * replaces any path in the base URL rather than adding to it. Several paths are declared two or
 * three times under different names with the same parameters, so either name builds the same
 * request.
 */
package api.aimaker

import com.ellerix.kidsguard.net.Response
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.GobacklInfo
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.bean.SignInInfo
import com.ellerix.main.bean.TouristsInfo
import com.ellerix.main.bean.VideoTaskLogInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The coin ("integral") and moderation service, used through `Api.withOther(ApiService::class.java)`.
 * Every request carries `timestamp` (unix seconds) and `sign` (LocaleHelper.signMap over the other
 * fields). Paths follow ApiService2's `/app/v2/...` form.
 */
interface ApiService {

    /** Binds the signed-in account to a coin account (`user_id`, `integral_token`). */
    @FormUrlEncoded
    @POST("/app/v2/integral/bind-user")
    suspend fun bindUser(
        @Field("timestamp") timestamp: String?,
        @Field("token") token: String?,
        @Field("brand_id") brandId: String?,
        @Field("device_code") device_code: String?,
        @Field("system_type") system_type: String?,
        @Field("inviter_id") inviter_id: String?,
        @Field("information_sources") information_sources: String?,
        @Field("sign") sign: String?
    ): Response<BingUserBean>

    /** Same request as [bindUser], in positional form. */
    @FormUrlEncoded
    @POST("/app/v2/integral/bind-user")
    suspend fun registerUser(
        @Field("timestamp") timestamp: String?,
        @Field("token") token: String?,
        @Field("brand_id") brandId: String?,
        @Field("device_code") device_code: String?,
        @Field("system_type") system_type: String?,
        @Field("inviter_id") inviter_id: String?,
        @Field("information_sources") information_sources: String?,
        @Field("sign") sign: String?
    ): Response<BingUserBean>

    /** A guest (tourist) coin account for this device. */
    @FormUrlEncoded
    @POST("/app/v2/integral/tourists")
    suspend fun getTourists(
        @Field("timestamp") timestamp: String?,
        @Field("brand_id") brandId: String?,
        @Field("device_code") device_code: String?,
        @Field("system_type") system_type: String?,
        @Field("sign") sign: String?
    ): Response<TouristsInfo>

    /**
     * Sends exactly the same request as getTourists. Like bindUser, it needs no integral_token or
     * user_id, while the coin calls below take both from the caller. The two names stay
     * interchangeable only while their paths and field lists are edited together.
     */
    @FormUrlEncoded
    @POST("/app/v2/integral/tourists")
    suspend fun getTouristsInfo(
        @Field("timestamp") timestamp: String?,
        @Field("brand_id") brandId: String?,
        @Field("device_code") device_code: String?,
        @Field("system_type") system_type: String?,
        @Field("sign") sign: String?
    ): Response<TouristsInfo>

    /** The coin balance and share/invite state of a user. */
    @GET("/app/v2/integral/info")
    suspend fun fetchIntegral(
        @Query("integral_token") integral_token: String,
        @Query("timestamp") timestamp: String,
        @Query("user_id") user_id: String,
        @Query("sign") sign: String
    ): Response<IntegralInfo>

    /**
     * Same GET as fetchIntegral. All four queries are non-null Strings, so none can be dropped
     * from the URL. The queries follow parameter order: integral_token "t", timestamp "100",
     * user_id "7" and sign "s" give
     * /app/v2/integral/info?integral_token=t&timestamp=100&user_id=7&sign=s.
     */
    @GET("/app/v2/integral/info")
    suspend fun getIntegralInfo(
        @Query("integral_token") integral_token: String,
        @Query("timestamp") timestamp: String,
        @Query("user_id") user_id: String,
        @Query("sign") sign: String
    ): Response<IntegralInfo>

    /** Adds or takes coins for one event (negative [integral] takes). */
    @FormUrlEncoded
    @POST("/app/v2/integral/report")
    suspend fun reportIntegral(
        @Field("integral_token") integral_token: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") user_id: String,
        @Field("event_type") event_type: String,
        @Field("identifier") identifier: String,
        @Field("integral") integral: String,
        @Field("system_type") system_type: String,
        @Field("device_code") device_code: String,
        @Field("sign") sign: String
    ): Response<IntegralOperateBean>

    /**
     * Identical to reportIntegral. integral is sent as a string, so a deduction of 5 coins goes
     * out as "-5". All nine fields are non-null, so each one always appears in the form body.
     */
    @FormUrlEncoded
    @POST("/app/v2/integral/report")
    suspend fun reportIntegralEvent(
        @Field("integral_token") integral_token: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") user_id: String,
        @Field("event_type") event_type: String,
        @Field("identifier") identifier: String,
        @Field("integral") integral: String,
        @Field("system_type") system_type: String,
        @Field("device_code") device_code: String,
        @Field("sign") sign: String
    ): Response<IntegralOperateBean>

    /** Takes several amounts for one event at once (`integral_list[i]`, not signed). */
    @FormUrlEncoded
    @POST("/app/v2/integral/operate")
    suspend fun operateIntegral(
        @Field("timestamp") timestamp: String?,
        @Field("user_id") user_id: String?,
        @Field("event_type") event_type: String?,
        @Field("system_type") system_type: String?,
        @Field("device_code") device_code: String?,
        @Field("integral_token") integral_token: String?,
        @FieldMap integral_list: Map<String, String>,
        @Field("sign") sign: String?
    ): Response<IntegralOperateBean>

    /** Gives back the coins of the logged events [integralLogIds] (a failed generation). */
    @FormUrlEncoded
    @POST("/app/v2/integral/goback")
    suspend fun reportIntegralLog(
        @Field("integral_token") integral_token: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") user_id: String,
        @Field("event_type") event_type: String,
        @Field("integral_log_ids") integral_log_ids: String,
        @Field("sign") sign: String
    ): Response<GobacklInfo>

    /**
     * One of three names for the goback POST, along with reportIntegralLog and claimIntegral; all
     * three send the same six fields. integral_log_ids is a single form field, so several ids have
     * to be joined into one string by the caller.
     */
    @FormUrlEncoded
    @POST("/app/v2/integral/goback")
    suspend fun submitIntegralLog(
        @Field("integral_token") integral_token: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") user_id: String,
        @Field("event_type") event_type: String,
        @Field("integral_log_ids") integral_log_ids: String,
        @Field("sign") sign: String
    ): Response<GobacklInfo>

    @FormUrlEncoded
    @POST("/app/v2/integral/goback")
    suspend fun claimIntegral(
        @Field("integral_token") integralToken: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") userId: String,
        @Field("event_type") eventType: String,
        @Field("integral_log_ids") integralLogIds: String,
        @Field("sign") sign: String
    ): Response<GobacklInfo>

    /** The rewarded-ad slot state for a user. */
    @GET("/app/v2/integral/status")
    suspend fun getStatus(
        @Query("user_id") user_id: String?,
        @Query("integral_token") integral_token: String?,
        @Query("identifier") identifier: String?,
        @Query("device_code") device_code: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String
    ): Response<AdvertisingSpaceInfo>

    /** Today's sign-in (daily coins). */
    @FormUrlEncoded
    @POST("/app/v2/integral/sign-in")
    suspend fun signIn(
        @Field("integral_token") integralToken: String,
        @Field("timestamp") timestamp: String,
        @Field("user_id") userId: String,
        @Field("sign") sign: String
    ): Response<SignInInfo>

    /** Text moderation: the reply names the flagged categories, if any. */
    @FormUrlEncoded
    @POST("/app/v2/moderation")
    suspend fun createSubtitles(
        @Field("timestamp") timestamp: String?,
        @Field("sign") sign: String?,
        @Field("content") content: String
    ): Response<String>

    /**
     * Same form POST as createSubtitles. content is non-null and always sent, while a null
     * timestamp or sign is left out of the body.
     */
    @FormUrlEncoded
    @POST("/app/v2/moderation")
    suspend fun moderate(
        @Field("timestamp") timestamp: String?,
        @Field("sign") sign: String?,
        @Field("content") content: String
    ): Response<String>

    /** Reports a purchase-page event (order, sku, page) with its signature. */
    @FormUrlEncoded
    @POST("/app/v2/report")
    suspend fun sendReport(
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String,
        @FieldMap params: Map<String, String>
    ): Response<String>

    /** Uploads the log of one video-creation job. */
    @POST("/app/v2/video-log")
    suspend fun sendVideoLog(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Body body: VideoTaskLogInfo
    ): Response<String>
}
