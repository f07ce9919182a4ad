/*
 * Immutable holder of one int32 encoded as protobuf field 1, read and written directly through
 * coded streams, with a Builder for parsing and changes.
 */
package app.settings

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * Settings message held in AppSettings.state (protobuf wire format): 1 = points (int32).
 */
class UserCoin private constructor(val points: Int) {

    fun toBuilder(): Builder = Builder().setPoints(points)

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        // Zero is left out, so the default encodes to zero bytes. The value 5 encodes as tag 8
        // then varint 5, while a negative value takes ten bytes through sign extension.
        if (points != 0) output.writeInt32(1, points)
        output.flush()
        return bytes.toByteArray()
    }

    class Builder {
        private var points = 0

        fun setPoints(value: Int): Builder = apply { points = value }

        fun build(): UserCoin = UserCoin(points)
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): UserCoin = UserCoin(0)

        @JvmStatic
        fun parseFrom(data: ByteArray): UserCoin {
            val input = CodedInputStream.newInstance(data)
            val builder = Builder()
            while (true) {
                val tag = input.readTag()
                when {
                    tag == 0 -> return builder.build()
                    // Tag 8 is field 1 with wire type 0 (varint). The end of the data returns tag
                    // 0.
                    tag == (1 shl 3) -> builder.setPoints(input.readInt32())
                    !input.skipField(tag) -> return builder.build()
                }
            }
        }
    }
}
