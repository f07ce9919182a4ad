package common

import com.ellerix.main.utils.deviceUid

/** The id under which this device's video logs are filed. */
object IdProvider {
    fun fetchId(): String = deviceUid()
}
