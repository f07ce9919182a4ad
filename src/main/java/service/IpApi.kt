package service

import retrofit2.http.GET
import retrofit2.http.Url

/** IP lookup on the shop server: the country of an address, as text. */
interface IpApi {
    @GET
    suspend fun queryIp(@Url url: String): String
}
