/*
 * Converts a JSON object keyed code, data and msg to and from Response<T>. fromJson reads the keys
 * in any order into locals and skips unknown ones, then requires code and msg. toJson writes all
 * three keys in a fixed order. The data value goes through an adapter looked up with the
 * IgnoreStringForObject qualifier, so any adapter registered on Moshi for that qualifier handles
 * it.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Type

/**
 * 标准返回
 *
 */
class ResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Response<T>>() {
    init {
        // types[0] below is the adapter type for T, so exactly one Type is required.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Looking this adapter up with the qualifier set, rather than an empty set, lets a
     * qualifier-specific adapter take over reading and writing data.
     */
    private val nullableTNullableAnyAtIgnoreStringForObjectAdapter: JsonAdapter<T?> = moshi.adapter(types[0], setOf(IgnoreStringForObject()), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    override fun toString(): String {
        val result =
            StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Response").append(')')
            .toString()
        return result
    }

    override fun fromJson(reader: JsonReader): Response<T> {
        var code: Int? = null
        var data: T? = null
        // Held as message but read from the msg key, and passed to the msg constructor argument.
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                1 ->
                    data =
                        nullableTNullableAnyAtIgnoreStringForObjectAdapter.fromJson(reader)
                // A JSON null for msg fails here, while a missing msg fails after the loop with
                // missingProperty.
                2 -> message =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("msg", "msg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Response(
            code = code ?: throw missingProperty("code", "code", reader),
            data = data as T,
            msg = message ?: throw missingProperty("msg", "msg", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Response<T>?,
    ) {
        // A null Response cannot be written; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAtIgnoreStringForObjectAdapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
