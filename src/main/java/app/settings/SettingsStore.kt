package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * A single top-level delegate, so every Context shares one store for this file.
 */
val settingsDataStore = dataStore("an_app_prefs.pb", SettingsSerializer)

val Context.appDataStore: DataStore<AppSettings> by settingsDataStore

// Applies the block to a copy of these settings, or to fresh settings when there are none.
fun AppSettings?.updateSettings(block: AppSettings.Builder.() -> Unit) = this
                ?.toBuilder()?.apply(block)?.build()
            ?: AppSettings.newBuilder().apply(block).build()

/**
 * Uses the same null fallback as updateSettings.
 */
fun ExportSettings?.update(block: ExportSettings.Builder.() -> Unit) = this
            ?.toBuilder()?.apply(block)?.build()
        ?: ExportSettings.newBuilder().apply(block).build()

fun AppSettings.updateExportSettings(block: ExportSettings.Builder.() -> Unit) =
        updateSettings {
            // Protobuf getters return a default instance for an unset field, so update gets a
            // non-null receiver here.
            exportSettings = exportSettings.update(block)
        }

/**
 * Needs a non-null receiver, which the generated getter always provides.
 */
fun UserCoin.update(block: UserCoin.Builder.() -> Unit) =
        toBuilder().apply(block).build()


fun AppSettings.updateUserCoinSettings(block: UserCoin.Builder.() -> Unit) =
        updateSettings {
            userCoin = userCoin.update(block)
        }

fun VideoExportSettings.update(block: VideoExportSettings.Builder.() -> Unit) =
        toBuilder().apply(block).build()


fun AppSettings.updateVideoExportSettings(block: VideoExportSettings.Builder.() -> Unit) =
        updateSettings {
            videoExportSettings = videoExportSettings.update(block)
        }
