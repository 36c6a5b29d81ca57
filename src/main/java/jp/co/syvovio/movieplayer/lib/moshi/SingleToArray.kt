/*
 * Lets a List field accept either a JSON array or one bare element. FACTORY builds the Adapter
 * only for List types that carry the SingleToArray qualifier. It gives the Adapter one adapter for
 * the whole list, looked up with the remaining qualifiers, and one for the element type. Reading
 * peeks at the next token to choose between them, and writing always goes through the list
 * adapter. nullSafe wraps the result, so a JSON null reads as null and never reaches fromJson.
 */
package jp.co.syvovio.movieplayer.lib.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a List that the JSON carries either as an array or as one single element.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SingleToArray {

    class Adapter(
        private val listAdapter: JsonAdapter<List<Any?>>,
        private val elementAdapter: JsonAdapter<Any?>
    ) : JsonAdapter<List<Any?>>() {

        /**
         * peek does not consume the token, so the chosen adapter still reads the whole value. For
         * example, [1,2] gives [1,2] and 5 gives [5].
         */
        override fun fromJson(reader: JsonReader): List<Any?>? {
            return if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                listAdapter.fromJson(reader)
            } else {
                listOf(elementAdapter.fromJson(reader))
            }
        }

        /**
         * A list read from a single bare value is written back as a one-element array.
         */
        override fun toJson(writer: JsonWriter, value: List<Any?>?) {
            listAdapter.toJson(writer, value)
        }

        companion object {
            @JvmField
            val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
                override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                    // nextAnnotations returns null unless SingleToArray is among the annotations,
                    // and otherwise the others. The list adapter is therefore looked up without
                    // this qualifier, and the factory is not chosen again for it.
                    val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java)
                        ?: return null
                    // The raw type must be exactly List, so other collection types make the
                    // factory decline.
                    if (Types.getRawType(type) != List::class.java) return null
                    val elementType = Types.collectionElementType(type, List::class.java)
                    return Adapter(
                        moshi.adapter(type, delegateAnnotations),
                        moshi.adapter(elementType)
                    ).nullSafe()
                }
            }
        }
    }
}
