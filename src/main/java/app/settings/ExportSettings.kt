/*
 * Immutable holder of one optional string encoded as protobuf field 1. A Builder both collects the
 * values parseFrom reads and carries changes made through toBuilder.
 */
package app.settings

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * Settings message held in AppSettings.progress (protobuf wire format): 1 = json (string), the
 * video progress map as JSON. An unset json reads as null.
 */
class ExportSettings private constructor(val json: String?) {

    fun toBuilder(): Builder = Builder().setProgressJson(json)

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        // Null writes nothing, so the default instance encodes to zero bytes. Any non-null value
        // is written as tag 10, then a length, then its UTF-8 bytes.
        if (json != null) output.writeString(1, json)
        output.flush()
        return bytes.toByteArray()
    }

    class Builder {
        private var json: String? = null

        fun setProgressJson(value: String?): Builder = apply { json = value }

        fun build(): ExportSettings = ExportSettings(json)
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): ExportSettings = ExportSettings(null)

        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun parseFrom(data: ByteArray): ExportSettings {
            val input = CodedInputStream.newInstance(data)
            val builder = Builder()
            while (true) {
                val tag = input.readTag()
                when {
                    tag == 0 -> return builder.build()
                    tag == (1 shl 3 or 2) -> builder.setProgressJson(input.readString())
                    // Other fields are skipped, and skipField returns false only on an end-group
                    // tag. If field 1 repeats, the later string wins.
                    !input.skipField(tag) -> return builder.build()
                }
            }
        }
    }
}
