/*
 * Moshi adapter for ListResponse that reads and writes the code, data and msg fields. The
 * constructor resolves one delegate adapter per field, looking up the data adapter with the
 * SingleToArray qualifier, and both reading and writing go through those delegates. Reading skips
 * unknown keys, lets a repeated key overwrite the earlier value, and requires all three fields to
 * be present and non-null.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class ListResponseJsonAdapter<T> : JsonAdapter<ListResponse<T>> {
    constructor(moshi: Moshi, types: Array<Type>) {
        // Exactly one type argument is expected because ListResponse has the single type parameter
        // T.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
        options = JsonReader.Options.of("code", "data", "msg")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        // Passing the qualifier set lets an adapter registered for SingleToArray handle data; the
        // last argument names the field for error messages.
        data_Adapter = moshi.adapter(types[0], setOf(SingleToArray()), "data")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "msg")
    }

    private val options: JsonReader.Options

    private val intAdapter: JsonAdapter<Int>

    private val data_Adapter: JsonAdapter<T>

    private val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): ListResponse<T> {
        var code: Int? = null
        var data_: T? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> data_ = data_Adapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                2 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the object throw here, while explicit JSON nulls have already thrown
        // inside the loop.
        return ListResponse<T>(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListResponse<T>?) {
        // Null input is rejected here; wrapping this adapter with nullSafe handles nulls before it
        // is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        data_Adapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ListResponse").append(')')
    }
}
