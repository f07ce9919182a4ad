/*
 * Registers a Koin singleton BillingConnector; an AppContextHolder is first built from the same
 * Android context.
 */
package app.di2

import app.billing.AppContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    single<BillingConnector> {
        AppContextHolder(androidContext())
        BillingConnector(androidContext())
    }
}
