/*
 * Resolves the Context registered by KoinApplication.androidContext from a scope, turning any
 * lookup failure into MissingAndroidContextException with setup guidance.
 */
package app.di

import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

fun Scope.androidContext(): Context = try {
    get()
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}
