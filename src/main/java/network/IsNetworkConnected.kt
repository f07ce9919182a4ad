package network

import android.content.Context
import app.imageloader.NetworkUtils

/** True when the device has a connected network. */
fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isAvailable(context)
