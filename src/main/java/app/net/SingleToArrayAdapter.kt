/*
 * Lets a List marked with SingleToArray be read from either a JSON array or a single bare element.
 * The factory builds two adapters: one for the whole list type without the marker, and one for the
 * element type. fromJson chooses between them by peeking at the next token.
 */
package app.net

import com.ellerix.kidsguard.net.client.SingleToArray
import java.lang.reflect.Type
import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// Wraps a single JSON value into a one-element list; arrays go through the delegate
class SingleToArrayAdapter(private val delegateAdapter: JsonAdapter<Any?>, private val elementAdapter: JsonAdapter<Any?>) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            // Any token other than an array goes to the element adapter, JSON null included. For
            // example, "a" read for a List<String> gives ["a"].
            return Collections.singletonList(elementAdapter.fromJson(reader))
        }
        return delegateAdapter.fromJson(reader) as List<*>?
    }

    override fun toJson(writer: JsonWriter, value: Any?): Nothing {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    class Factory : JsonAdapter.Factory {

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Types without the SingleToArray marker return null here, so Moshi asks its later
            // factories.
            val nextAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
            // Only the raw type List matches. ArrayList or other collection types also return
            // null.
            if (Types.getRawType(type) != List::class.java) return null
            val elementType = Types.collectionElementType(type, List::class.java)
            return SingleToArrayAdapter(
                moshi.adapter<Any?>(type, nextAnnotations), moshi.adapter<Any?>(elementType)
            )
        }
    }

    companion object {

        val factory: Factory = Factory()
    }
}
