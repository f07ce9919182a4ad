/*
 * Immutable top-level settings record that turns itself into protobuf wire bytes by handing each
 * of its three nested messages to that message's own toByteArray and parseFrom. A change goes
 * through toBuilder, then assignment to the builder's public fields, then build. parseFrom fills a
 * Builder tag by tag and builds when the input ends.
 */
package app.settings

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The settings file's message (protobuf wire format): 1 = state (UserCoin), 2 = modelIds
 * (VideoExportSettings), 3 = progress (ExportSettings). An unset field reads as its default
 * instance.
 */
class AppSettings private constructor(
    val state: UserCoin,
    val modelIds: VideoExportSettings,
    val progress: ExportSettings
) {

    fun toBuilder(): Builder = Builder().also {
        it.state = state
        it.modelIds = modelIds
        it.progress = progress
    }

    fun writeTo(output: OutputStream) {
        val coded = CodedOutputStream.newInstance(output)
        // Each field is written even when it holds a default instance. A default nested message
        // encodes to no bytes, so this emits tag 10 with length 0, which parses back to the
        // default.
        coded.writeByteArray(1, state.toByteArray())
        coded.writeByteArray(2, modelIds.toByteArray())
        coded.writeByteArray(3, progress.toByteArray())
        // Pushes the coded buffer into output without closing the stream.
        coded.flush()
    }

    class Builder {
        var state: UserCoin = UserCoin.getDefaultInstance()
        var modelIds: VideoExportSettings = VideoExportSettings.getDefaultInstance()
        var progress: ExportSettings = ExportSettings.getDefaultInstance()

        fun build(): AppSettings = AppSettings(state, modelIds, progress)
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): AppSettings = Builder().build()

        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun parseFrom(input: InputStream): AppSettings {
            val coded = CodedInputStream.newInstance(input)
            val builder = Builder()
            while (true) {
                val tag = coded.readTag()
                when {
                    tag == 0 -> return builder.build()
                    // 1 shl 3 or 2 evaluates left to right as 8 or 2 = 10, which is field 1 with
                    // wire type 2 (length-delimited). Fields 2 and 3 give 18 and 26. If a field
                    // repeats, the later message replaces the earlier one.
                    tag == (1 shl 3 or 2) -> builder.state = UserCoin.parseFrom(coded.readByteArray())
                    tag == (2 shl 3 or 2) -> builder.modelIds = VideoExportSettings.parseFrom(coded.readByteArray())
                    tag == (3 shl 3 or 2) -> builder.progress = ExportSettings.parseFrom(coded.readByteArray())
                    !coded.skipField(tag) -> return builder.build()
                }
            }
        }
    }
}
