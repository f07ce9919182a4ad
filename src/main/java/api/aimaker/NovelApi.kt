/*
 * Declares Retrofit suspend calls that read novel data: an index, a paged list filtered by a query
 * string, the available languages, and the details of a single novel or chapter. Each request
 * carries a timestamp and a sign query value supplied by the caller, and each result comes back as
 * Response<String>, so callers parse the body themselves.
 */
package api.aimaker

import com.ellerix.kidsguard.net.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NovelApi {
    @GET("https://server.example/api/novel/index")
    suspend fun getNovelIndex(
        @Query("timestamp") timestamp: String?,
        @Query("lang_id") langId: String?,
        @Query("sign") sign: String?
    ): Response<String>

    /**
     * page and size are Strings, and any argument passed as null is left off the URL by Retrofit
     * rather than sent as an empty value.
     */
    @GET("https://server.example/api/novel/novel_list")
    suspend fun getNovelList(
        @Query("lang_id") langId: String?,
        @Query("query_str") queryStr: String?,
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String?
    ): Response<String>

    @GET("https://server.example/api/novel/get_lang")
    suspend fun getLang(
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String?
    ): Response<String>

    @GET("https://server.example/api/novel/chapter_detail")
    suspend fun getChapterDetail(
        @Query("chapter_id") chapterId: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String?
    ): Response<String>

    @GET("https://server.example/api/novel/novel_detail")
    suspend fun getNovelDetail(
        @Query("novel_id") novelId: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String?
    ): Response<String>
}
