/*
 * Registers the given Context as a Koin singleton during startup so later lookups can resolve it.
 * An Application instance is bound under both Context and Application. Any other Context is
 * registered under its declared Context type.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.dsl.binds
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    if (koin.logger.isAt(Level.INFO)) koin.logger.info("[init] declare Android Context")
    if (androidContext is Application) {
        koin.loadModules(listOf(module {
            single<Application> {
                androidContext
            } binds arrayOf(Context::class, Application::class)
        }))
    } else {
        koin.loadModules(listOf(module {
            single {
                androidContext
            }
        }))
    }
    // Returning the receiver lets the call be chained with other KoinApplication setup calls.
    return this
}
