package common

import com.squareup.moshi.Moshi

/** The shared Moshi instance with the app's qualifier adapters (app.network2.moshi). */
object MoshiProvider {
    fun get(): Moshi = app.network2.moshi
}
