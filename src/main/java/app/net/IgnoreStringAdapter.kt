/*
 * Lets a value marked with IgnoreStringForObject be read only from a JSON object. Objects are
 * parsed by the adapter Moshi would pick without the marker, and any other token is read as null.
 */
package app.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// Reads a JSON object through the delegate; any other value is skipped and read as null
class IgnoreStringAdapter(private val delegateAdapter: JsonAdapter<Any?>) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            // Skipping the whole value moves the reader past it, so parsing of the enclosing
            // object continues at the next field.
            reader.skipValue()
            return null
        }
        return delegateAdapter.fromJson(reader)
    }


    override fun toJson(writer: JsonWriter, value: Any?): Nothing {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    class Factory : JsonAdapter.Factory {

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // nextAnnotations gives the other annotations only when the marker is present, so
            // unmarked types fall through to other factories. The delegate is looked up without
            // the marker, which keeps this factory from matching again.
            return Types.nextAnnotations(annotations, IgnoreStringForObject::class.java)?.let {
                IgnoreStringAdapter(
                    moshi.adapter<Any?>(
                        type,
                        it
                    )
                )
            }
        }

    }

    companion object {

        val factory: Factory = Factory()
    }
}
