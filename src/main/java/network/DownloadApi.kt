package network

import ok.u6e5u6dfu6e2_2
import ok.u6e5u6e0u6e8_2
import ok.u6e5u6e1u6df_2
import pi.u6e5u6e1u6e5_2

/**
 * Each call passes the complete file address in fileUrl and suspends until the call returns.
 */
interface DownloadApi {
    @u6e5u6dfu6e2_2
    @u6e5u6e0u6e8_2
    suspend fun download(@u6e5u6e1u6df_2 fileUrl: String): u6e5u6e1u6e5_2
}
