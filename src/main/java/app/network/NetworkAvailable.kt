package app.network

import android.content.Context
import app.imageloader.NetworkUtils

/** True when the device has a connected network. */
fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isAvailable(context)
