/*
 * Immutable pair of int32 values encoded as protobuf fields 1 and 2. parseFrom fills a Builder,
 * and toBuilder copies both values into one for changes.
 */
package app.settings

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * Settings message held in AppSettings.modelIds (protobuf wire format): 1 = photo2VideoModelId,
 * 2 = text2VideoModelId (int32).
 */
class VideoExportSettings private constructor(val photo2VideoModelId: Int, val text2VideoModelId: Int) {

    fun toBuilder(): Builder = Builder().setPhoto2VideoModelId(photo2VideoModelId).setText2VideoModelId(text2VideoModelId)

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        // Each zero is left out on its own. So (0, 7) encodes as just tag 16 and varint 7, and (0,
        // 0) as zero bytes. Parsing restores any omitted field to 0.
        if (photo2VideoModelId != 0) output.writeInt32(1, photo2VideoModelId)
        if (text2VideoModelId != 0) output.writeInt32(2, text2VideoModelId)
        output.flush()
        return bytes.toByteArray()
    }

    class Builder {
        private var photo2VideoModelId = 0
        private var text2VideoModelId = 0

        fun setPhoto2VideoModelId(value: Int): Builder = apply { photo2VideoModelId = value }

        fun setText2VideoModelId(value: Int): Builder = apply { text2VideoModelId = value }

        fun build(): VideoExportSettings = VideoExportSettings(photo2VideoModelId, text2VideoModelId)
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): VideoExportSettings = VideoExportSettings(0, 0)

        @JvmStatic
        fun parseFrom(data: ByteArray): VideoExportSettings {
            val input = CodedInputStream.newInstance(data)
            val builder = Builder()
            while (true) {
                val tag = input.readTag()
                when {
                    tag == 0 -> return builder.build()
                    // Tags 8 and 16 are fields 1 and 2 as varints. The fields may arrive in either
                    // order, and a repeated field overwrites the earlier value.
                    tag == (1 shl 3) -> builder.setPhoto2VideoModelId(input.readInt32())
                    tag == (2 shl 3) -> builder.setText2VideoModelId(input.readInt32())
                    // Any other field is skipped, so unknown fields are dropped. An end-group tag
                    // stops parsing and keeps what has been read so far.
                    !input.skipField(tag) -> return builder.build()
                }
            }
        }
    }
}
