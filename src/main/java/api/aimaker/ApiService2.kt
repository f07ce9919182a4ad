/*
 * Declares a Retrofit interface whose suspend methods describe the app's HTTP calls: login and
 * registration, password and email handling, SKUs, permissions and orders, feedback, version
 * lookups, and the AI image, video, text and translation requests. Methods with a relative path
 * resolve against the base URL of the Retrofit instance that builds the interface, while methods
 * with an absolute URL or a @Url argument go to the host they name. Form-encoded methods send
 * their @Field values as a POST body; the others use query parameters or a converted @Body.
 * Results arrive in wrapper types, as Txt2ImageResponse, or as a raw String the caller must parse,
 * and a non-2xx status makes the suspend call throw instead of returning.
 */
package api.aimaker

import com.ellerix.kidsguard.net.Resp
import com.ellerix.main.bean.AiCreateImageRequest
import com.ellerix.main.bean.AuthLoginBean
import com.ellerix.main.bean.CheckEmailRegisterBean
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.CreateOrderBean
import com.ellerix.main.bean.OrderBean
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.bean.Text2textRequest
import com.ellerix.main.bean.TranslateResponse
import com.ellerix.main.bean.UserBean
import com.ellerix.main.bean.UserInfoBean
import com.ellerix.main.bean.VersionBean
import com.ellerix.main.model.InChineseMainland
import com.ellerix.main.model.Txt2ImageResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, so each method's annotations are its whole
 * contract; every signed call takes its timestamp and sign as strings computed by the caller, and
 * nothing here builds them.
 */
interface ApiService2 {

    /**
     * custom_token_expire defaults to 60*60*24*30 = 2,592,000, the number of seconds in 30 days;
     * register and authLogin send the same default.
     */
    @FormUrlEncoded
    @POST("/app/v2/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("equipment_code") equipment_code: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String,
        @Field("source_site") source_site: String,
        @Field("terminal") terminal: String,
        @Field("custom_token_expire") custom_token_expire: Int = 60 * 60 * 24 * 30
    ): com.ellerix.kidsguard.net.Response<UserBean>


    /**
     * Posts to the same path as sendVerifyCode, but with token, timestamp and sign instead of an
     * email, and returns the body as a raw String rather than a wrapped response.
     */
    @FormUrlEncoded
    @POST("/app/v2/send-validate-email")
    suspend fun sendValidateEmail(
        @Field("token") token: String,
        @Field("information_sources") information_sources: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String
    ): String

    /**
     * The payload is typed as Any, so the caller gets the wrapper without a typed result object.
     */
    @FormUrlEncoded
    @POST("/app/v2/check-password")
    suspend fun checkPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("information_sources") information_sources: String
    ): com.ellerix.kidsguard.net.Response<Any>

    /**
     * Sends email and provider together, so the same email can be checked separately per provider;
     * the reply is decoded into CheckEmailRegisterBean.
     */
    @FormUrlEncoded
    @POST("/app/v2/check-email-register")
    suspend fun checkEmailRegister(
        @Field("email") email: String,
        @Field("provider") provider: String,
        @Field("information_sources") information_sources: String
    ): com.ellerix.kidsguard.net.Response<CheckEmailRegisterBean>

    /**
     * Unlike login, this sends operating_system rather than terminal, plus from_language and
     * invicode; the token lifetime default matches login's.
     */
    @FormUrlEncoded
    @POST("/app/v2/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("last_name") last_name: String,
        @Field("first_name") first_name: String,
        @Field("equipment_code") equipment_code: String,
        @Field("information_sources") information_sources: String,
        @Field("from_language") from_language: String,
        @Field("lang") lang: String,
        @Field("source_site") source_site: String,
        @Field("operating_system") operating_system: String,
        @Field("invicode") invicode: String,
        @Field("custom_token_expire") custom_token_expire: Int = 60 * 60 * 24 * 30
    ): com.ellerix.kidsguard.net.Response<UserBean>

    /** Sends a verification code to the address in itemValue (ResetPasswordViewModel). */
    @FormUrlEncoded
    @POST("/app/v2/send-validate-email")
    suspend fun sendVerifyCode(
        @Field("email") itemValue: String,
        @Field("type") type: String,
        @Field("information_sources") bundleId: String,
        @Field("equipment_code") deviceToken: String
    ): com.ellerix.kidsguard.net.Response<Any>

    /**
     * The sign goes into the URL query while every other argument is form body. The parameter
     * named email is sent as the token field and the one named password as timestamp, so callers
     * must pass values by the wire names, not the Kotlin names.
     */
    @FormUrlEncoded
    @POST("/app/v2/unsubscribe")
    suspend fun unsubscribe(
        @Field("id") id: String,
        @Field("code") code: String,
        @Field("type") type: String,
        @Field("information_sources") information_sources: String,
        @Query("sign") sign: String,
        @Field("lang") lang: String,
        @Field("token") email: String,
        @Field("timestamp") password: String
    ): com.ellerix.kidsguard.net.Response<String>

    /**
     * Same fields as unsubscribeEmail but on the v1 path, with the payload typed as String instead
     * of Any.
     */
    @FormUrlEncoded
    @POST("/app/v1/unsubscribe-email")
    suspend fun unsubscribeEmailV1(
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String
    ): com.ellerix.kidsguard.net.Response<String>

    /**
     * Returns the same UserBean type as login and register, with a state value sent beside the
     * email and password.
     */
    @FormUrlEncoded
    @POST("/app/v2/auth-bind-email")
    suspend fun authBindEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("information_sources") information_sources: String,
        @Field("state") state: String
    ): com.ellerix.kidsguard.net.Response<UserBean>

    /**
     * Sends email, code and the new password in one form, with lang; the payload is a String.
     */
    @FormUrlEncoded
    @POST("/app/v2/edit-password")
    suspend fun editPassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String
    ): com.ellerix.kidsguard.net.Response<String>

    @FormUrlEncoded
    @POST("/app/v2/unsubscribe-email")
    suspend fun unsubscribeEmail(
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String
    ): com.ellerix.kidsguard.net.Response<Any>

    @FormUrlEncoded
    @POST("/app/v2/sku-list")
    @JvmSuppressWildcards
    suspend fun skuList(
        @Field("token") email: String,
        @Field("timestamp") password: String,
        @Field("sign") equipment_code: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String,
        @Field("terminal") terminal: String
    ): com.ellerix.kidsguard.net.ListResponse<MutableList<SkuBean>>

    /**
     * Same signed form and name mapping as skuList, minus terminal; yields a list of
     * PermissionBean.
     */
    @FormUrlEncoded
    @POST("/app/v2/permissions")
    @JvmSuppressWildcards
    suspend fun permissions(
        @Field("token") email: String,
        @Field("timestamp") password: String,
        @Field("sign") equipment_code: String,
        @Field("information_sources") information_sources: String,
        @Field("lang") lang: String
    ): com.ellerix.kidsguard.net.ListResponse<MutableList<PermissionBean>>

    /**
     * Every argument, the sign included, travels in the query string; per_page is a String, so the
     * caller formats the number.
     */
    @GET("/app/v2/order")
    suspend fun order(
        @Query("token") token: String,
        @Query("information_sources") information_sources: String,
        @Query("lang") lang: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("type") type: String,
        @Query("per_page") per_page: String
    ): com.ellerix.kidsguard.net.Response<OrderBean>

    @FormUrlEncoded
    @POST
    suspend fun createOrder(
        @Url url: String,
        @Field("payment_id") payment_id: String,
        @Field("user_email") user_email: String,
        @Field("country") country: String,
        @Field("currency") currency: String,
        @Field("language") language: String,
        @Field("sku_id") sku_id: String,
        @Field("source") source: String,
        @Field("uc_signal") uc_signal: String,
        @Field("custom") custom: String,
        @Field("auto_ack") auto_ack: String = "1",
    ): com.ellerix.kidsguard.net.Response<CreateOrderBean>

    /**
     * Takes its target URL at call time like createOrder and posts the order number with payment
     * type, package name, token, subscription id and product id.
     */
    @FormUrlEncoded
    @POST
    suspend fun confirmOrder(
        @Url url: String,
        @Field("order_no") order_no: String,
        @Field("email") email: String,
        @Field("payment_type") payment_type: String,
        @Field("package_name") package_name: String,
        @Field("token") token: String,
        @Field("subscription_id") subscription_id: String,
        @Field("product_id") product_id: String
    ): com.ellerix.kidsguard.net.Response<ConfirmOrderBean>

    /**
     * files has no default yet follows parameters that do, so callers must pass it by name or
     * supply every argument in order; product_name, question_type_name, pid and title fall back to
     * fixed values.
     */
    @FormUrlEncoded
    @POST
    suspend fun postFeedback(
        @Url url: String,
        @Field("customer_email") customer_email: String,
        @Field("content") content: String,
        @Field("sign") sign: String,
        @Field("product_name") product_name: String = "anytoandroid",
        @Field("question_type_name") question_type_name: String = "feedback",
        @Field("pid") pid: String = "p100383",
        @Field("title") title: String = "Feedback",
        @Field("files") files: String
    ): com.ellerix.kidsguard.net.Response<Any>

    /**
     * fetchUrl and requestUrl are identical GETs that return any URL's body as a raw String.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): String

    @GET
    suspend fun requestUrl(@Url url: String): String

    /**
     * These three GETs fix pid and type in the annotation and differ only in type; each returns
     * raw text.
     */
    @GET("https://pdm.vendor.example/verinfo?pid=p100383&type=link")
    suspend fun fetchLink(): String

    @GET("https://pdm.vendor.example/verinfo?pid=p100383&type=info")
    suspend fun fetchInfo(): String

    @GET("https://pdm.vendor.example/verinfo?pid=p100383&type=ver")
    suspend fun fetchVerInfo(): String

    /**
     * Here pid and lang come from the caller, and the body is decoded into Resp<VersionBean>, a
     * different wrapper from the Response type used elsewhere.
     */
    @GET("https://pdm.vendor.example/v2/verinfo")
    suspend fun fetchVersion(
        @Query("pid") pid: String,
        @Query("lang") lang: String
    ): Resp<VersionBean>


    /**
     * information_sources defaults to the same value fixed as pid in the version lookups, and the
     * token lifetime default matches login's.
     */
    @FormUrlEncoded
    @POST("/app/v2/auth-check-login")
    suspend fun authLogin(
        @Field("provider") provider: String,
        @Field("social_auth") socialAuth: String,
        @Field("information_sources") information_sources: String = "p100383",
        @Field("token") token: String,
        @Field("operate_type") operateType: String,
        @Field("invicode") invicode: String,
        @Field("custom_token_expire") custom_token_expire: Int = 60 * 60 * 24 * 30
    ): com.ellerix.kidsguard.net.Response<AuthLoginBean>

    /**
     * Signed GET like order, with source_site added; the reply is decoded into UserInfoBean.
     */
    @GET("/app/v2/info")
    suspend fun userInfo(
        @Query("token") token: String,
        @Query("information_sources") information_sources: String,
        @Query("lang") lang: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("source_site") source_site: String
    ): com.ellerix.kidsguard.net.Response<UserInfoBean>

    /******************************** ai maker **********************************/

    @POST
    suspend fun createTxt2Image(@Url url: String, @Body data: AiCreateImageRequest): Txt2ImageResponse

    /**
     * The absolute URL bypasses the base URL; the image travels as a form string, so the caller
     * does any encoding, and the raw String reply must be parsed by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/api/novi-ai/i2v")
    suspend fun imageToVideo(
        @Field("timestamp") timestamp: String,
        @Field("image") image: String,
        @Field("prompt") prompt: String,
        @Field("email") email: String,
        @Field("sign") sign: String
    ): String

    /**
     * The Kotlin parameter named image is sent as the id query value.
     */
    @GET("https://api.vendor.example/api/novi-ai/creation")
    suspend fun creation(
        @Query("timestamp") timestamp: String,
        @Query("id") image: String,
        @Query("sign") sign: String
    ): String

    /**
     * Each map entry becomes one query parameter, so the caller picks names and values; an empty
     * map sends the bare URL.
     */
    @GET("https://api.vendor.example/api/config/config")
    suspend fun fetchConfig(
        @QueryMap params: Map<String, String>
    ):String

    /**
     * Signed only by timestamp and sign, with no user token; returns raw text.
     */
    @GET("https://api.vendor.example/api/v1/sts")
    suspend fun sts(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): String

    /**
     * The Text2textRequest is written as the request body by the configured converter rather than
     * as form fields.
     */
    @POST("https://api.vendor.example/api/novi-ai/text2text")
    suspend fun text2text(
        @Body text2text: Text2textRequest,
    ): String

    /**
     * A static file fetched with no parameters; its body comes back as a raw String for the caller
     * to parse.
     */
    @GET("https://download.vendor.example/UT/Novi Ai_android/aimaker_config.json")
    suspend fun fetchConfigJson(): String

    /**
     * Sends system, query, from and to with the signing pair, all in the query string, and decodes
     * the reply into TranslateResponse.
     */
    @GET("https://api.vendor.example/api/novi-ai/bd_api")
    suspend fun translate(
        @Query("system") system: String,
        @Query("query") query: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): com.ellerix.kidsguard.net.Response<TranslateResponse>

    /**
     * Takes no input; the answer is decoded into InChineseMainland inside the usual Response
     * wrapper.
     */
    @GET("https://ip.vendor.example/ip/ipInChineseMainland")
    suspend fun checkInChineseMainland(): com.ellerix.kidsguard.net.Response<InChineseMainland>

    /******************************** ai maker **********************************/

}
