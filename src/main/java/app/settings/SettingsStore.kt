/*
 * Provides one file-backed DataStore for AppSettings, reached through a Context extension. It also
 * provides helpers that return modified copies of protobuf settings messages. These helpers never
 * mutate the message they are given.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * The delegate keeps a single DataStore for this file per process; opening a second one on the
 * same file is not allowed.
 */
val settingsDataStore = dataStore("an_app_prefs.pb", SettingsSerializer)

val Context.appDataStore: DataStore<AppSettings> by settingsDataStore

fun settingsStore(context: Context): DataStore<AppSettings> = context.appDataStore

// Applies the block to a copy of these settings, or to fresh settings when there are none.
fun AppSettings?.updateSettings(block: AppSettings.Builder.() -> Unit) = this
                ?.toBuilder()?.apply(block)?.build()
            ?: AppSettings.newBuilder().apply(block).build()

/**
 * Works like updateSettings: a null receiver starts from an empty builder instead of a copy.
 */
fun ExportSettings?.update(block: ExportSettings.Builder.() -> Unit) = this
            ?.toBuilder()?.apply(block)?.build()
        ?: ExportSettings.newBuilder().apply(block).build()

/**
 * Returns new settings in which only progress is replaced by the modified copy; all other fields
 * are copied unchanged.
 */
fun updateProgress(settings: AppSettings, block: (ExportSettings.Builder) -> Unit) =
        settings.updateSettings {
            progress = progress.update(block)
        }

/**
 * The receiver is non-null here, so no fallback builder is needed.
 */
fun UserCoin.update(block: UserCoin.Builder.() -> Unit) =
        toBuilder().apply(block).build()


fun AppSettings.updateState(block: (UserCoin.Builder) -> Unit) =
        updateSettings {
            state = state.update(block)
        }

fun VideoExportSettings.update(block: VideoExportSettings.Builder.() -> Unit) =
        toBuilder().apply(block).build()


/**
 * Returns a copy of settings in which only the modelIds field is rebuilt by block.
 */
fun updateModelIds(settings: AppSettings, block: (VideoExportSettings.Builder) -> Unit) =
        settings.updateSettings {
            modelIds = modelIds.update(block)
        }
