/*
 * Tracks whether the active network is Wi-Fi through one lazily built, synchronized singleton.
 * isConnected and isWifi query ConnectivityManager through the app context. When a check finds no
 * Wi-Fi or mobile connection, the singleton's type is set to OFF.
 */
package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ellerix.main.App

class NetworkMonitor {
    fun refreshNetworkType() {
        networkType = if (isWifi(App.getContext())) NetworkType.WIFI else NetworkType.WAP
    }

    /**
     * Property initializers and init blocks run in source order, so this default is set before the
     * init block refreshes it.
     */
    private var networkType: NetworkType = NetworkType.WAP

    init {
        refreshNetworkType()
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }

        fun getInstance() = instanceLazy.value

        fun isConnected(): Boolean {
            val connectivityManager: ConnectivityManager = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activity: NetworkInfo? = connectivityManager.activeNetworkInfo
            val networkType: Int? = activity?.type
            // Only Wi-Fi or mobile counts as connected. No active network or any other transport
            // type returns false and records OFF.
            if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
                return true
            } else {
                getInstance().networkType = NetworkType.OFF
                return false
            }
        }

        fun isWifi(context: Context): Boolean {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Non-Wi-Fi networks, including mobile, return false, so refreshNetworkType stores WAP
            // for them.
            return connManager.activeNetworkInfo != null && connManager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
