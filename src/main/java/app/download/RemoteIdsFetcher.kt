/*
 * Requests job data for a comma-free ids string through VideoApi, signing the parameters with a
 * seconds timestamp and system type 2.
 */
package app.download

import api.aimaker.VideoApi
import app.media.LocaleHelper
import com.ellerix.kidsguard.net.Api
import java.util.TreeMap
import com.ellerix.main.bean.CreatingVideoJobBean
import com.meltevel.android.httpclient.adapter.API

/**
 * 按 id 向远程接口请求数据的组件
 */
class RemoteIdsFetcher {

    /**
     * 按 ids 请求远程接口，参数附带时间戳与签名，响应由调用者解析
     */
    suspend fun requestByIds(ids: String): API<List<CreatingVideoJobBean>> {
        val ts = (System.currentTimeMillis() / 1000).toString()
        // TreeMap keeps keys sorted (ids, system_type, timestamp), so signMap sees them in a fixed
        // order.
        val tree = TreeMap<String, String>().apply {
            put("ids", ids)
            put("timestamp", ts)
            put("system_type", 2.toString())
        }
        val sign = LocaleHelper.signMap(tree)
        // The same values go to the call positionally; the signature itself is not part of the
        // signed map.
        return Api.withOther(VideoApi::class.java)
            .getCommonJob( ids,  2.toString(),  ts,  sign)
    }

    companion object
}
