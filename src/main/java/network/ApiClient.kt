package network

import com.ellerix.kidsguard.net.ServerRedirect
import java.util.concurrent.TimeUnit
import mk.u6e5u6e1u6e1_2
import pi.u6e5u6e1u6e0_2

object ApiClient{

    /**
     * Shared by every downloadApi call, so all three 90-second settings apply to each download.
     */
    private val okHttpClient: u6e5u6e1u6e0_2 =
        u6e5u6e1u6e0_2.u6e5_2()
            .`ۥ۟ۢ`(90L, TimeUnit.SECONDS)
            .`ۥۢۦ`(90L, TimeUnit.SECONDS)
            .`ۥۣ`(90L, TimeUnit.SECONDS)
            .addInterceptor(ServerRedirect())
            .`ۥ۟۟`()


    private val retrofit: u6e5u6e1u6e1_2 = u6e5u6e1u6e1_2.u6e5u6df_2()
        .`ۥ۟۟`("http://localhost/")
        .`ۥۣ۟`(okHttpClient)
        .`ۥ۟ۡ`()

    /**
     * Built on first access, then reused for later calls.
     */
    val downloadApi: DownloadApi by lazy { createDownloadApi() }

    private fun createDownloadApi(): DownloadApi {
        return retrofit.`ۥ۟`(DownloadApi::class.java)
    }


}
