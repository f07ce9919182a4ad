/*
 * Converts a JSON object with code, data and message keys to and from Resp<T>. fromJson reads the
 * object's keys once into three locals, then builds Resp. Code and message must both appear, while
 * data may be absent. toJson always writes all three keys in a fixed order. The data adapter comes
 * from the single type argument passed in at construction.
 */
package com.ellerix.kidsguard.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Type

internal class RespJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Resp<T>>() {
    init {
        // Resp has one type parameter, so exactly one Type must be given; types[0] is read below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index order here is what the when branches in fromJson match on: 0 is code, 1 is data, 2
     * is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    override fun toString(): String {
        val result =
            StringBuilder(26)
                .append("GeneratedJsonAdapter(").append("Resp").append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: JsonReader): Resp<T> {
        var code: Int? = null
        var data: T? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or message fails at once; a repeated key simply overwrites
                // the earlier value.
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                // Data accepts JSON null, and if the key is missing it stays null too.
                1 ->
                    data =
                        nullableTNullableAnyAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown keys, for example "extra": [1,2], have both name and value skipped
                    // so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Resp(
            code = code ?: throw missingProperty("code", "code", reader),
            data = data as T,
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Resp<T>?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
