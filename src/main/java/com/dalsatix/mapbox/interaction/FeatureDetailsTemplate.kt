/*
 * Holds mustache templates for a feature's details view and renders them into a
 * FeatureDetailsModel. fromObjectNodes parses a style's JSON nodes into templates, keeping each
 * node's key. compile then fills the templates from a Mapbox feature's properties. The templates
 * travel through a Parcel with the same layout as the model: three strings, a null flag, a count
 * and the serialized items.
 */
package com.dalsatix.mapbox.interaction

import android.os.Parcel
import android.os.Parcelable


import com.dalsatix.util.LogUtil
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.node.ObjectNode
import com.mapbox.geojson.Feature
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.MustacheException
import org.slf4j.Logger

import java.io.Serializable

open class FeatureDetailsTemplate constructor (
    val name: String?,
    val viewTitle: String?,
    val subtitle: String?,
    val fields: List<Serializable>?,
) : Parcelable {
    final override fun describeContents(): Int {
        return 0
    }
    final override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(viewTitle)
        writeString(subtitle)
        if (fields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fields.size)
            fields.forEach {
                writeSerializable(it)
            }
        }
    }
    /**
     * Renders the templates with the feature's properties as values; a missing value renders
     * empty. Null without properties or when a template fails to compile.
     */
    fun compile(feature: Feature): FeatureDetailsModel? {
        val properties = feature.properties() ?: return null
        // Gson primitives become their text, so 12.5 gives "12.5". JSON null becomes null, and
        // objects or arrays become their JSON text.
        val values = properties.keySet().associateWith { key ->
            properties[key].let { v -> if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) null else v.toString() }
        }
        // With this default, keys mapped to null, such as a JSON null property, also render as an
        // empty string and do not throw.
        val compiler = Mustache.compiler().defaultValue("")
        // Every template string is compiled again on each compile call, and all of them share this
        // compiler and value map.
        fun String.render(): String = compiler.compile(this).execute(values)
        return try {
            FeatureDetailsModel(
                name = name?.render(),
                viewTitle = viewTitle?.render(),
                subtitle = subtitle?.render(),
                fields = fields?.map { field ->
                    val (label, value) = field as Pair<*, *>
                    // A null label, or a rendered text equal to "null" in any case, becomes an
                    // empty string. For example, "{{ele}}" with ele = "NULL" renders "NULL" and is
                    // replaced by "".
                    val first = (label as String?)?.render()?.takeUnless { it.equals("null", ignoreCase = true) } ?: ""
                    val second = (value as String?)?.render()?.takeUnless { it.equals("null", ignoreCase = true) } ?: ""
                    first to second
                }
            )
        } catch (e: MustacheException) {
            logger.error("Failed to compile mustache template.", e)
            null
        }
    }

    companion object {
        @JvmField
        val logger: Logger = LogUtil.getLogger(FeatureDetailsTemplate::class.java)

        /**
         * Parses a style's details templates. Each "fields" item is a two-element array, e.g.
         * ["Elevation","ele"] becomes Pair("Elevation","ele"); a template that fails to parse is
         * dropped and the rest are kept.
         */
        @JvmStatic
        fun fromObjectNodes(nodes: Map<String, ObjectNode>): Map<String, FeatureDetailsTemplate> =
            nodes.mapNotNull { (key, node) ->
                val template = try {
                    // textValue() gives null for a non-text element, and compile later turns that
                    // null into "". A missing element makes get return null, and the call on it
                    // throws, so the generic catch drops that template.
                    val fields = node.get("fields")?.map { field ->
                        Pair(field.get(0).textValue(), field.get(1).textValue())
                    }
                    FeatureDetailsTemplate(
                        node.get("name")?.textValue(),
                        node.get("view-title")?.textValue(),
                        node.get("subtitle")?.textValue(),
                        fields,
                    )
                } catch (e: JsonProcessingException) {
                    logger.error("JsonProcessingException when parsing details template", e)
                    null
                } catch (e: ClassCastException) {
                    logger.error("ClassCastException when parsing details template", e)
                    null
                } catch (e: Exception) {
                    logger.error("Failed to parse details template", e)
                    null
                }
                // Templates that failed to parse are null here, so mapNotNull leaves out their
                // keys.
                template?.let { key to it }
            }.toMap()

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsTemplate> = object : Parcelable.Creator<FeatureDetailsTemplate> {
            // Reads the layout of writeToParcel: a zero flag gives a null list, a count of 0 an empty one.
            override fun createFromParcel(parcel: Parcel): FeatureDetailsTemplate {
                val name = parcel.readString()
                val viewTitle = parcel.readString()
                val subtitle = parcel.readString()
                var fields: ArrayList<Serializable>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    fields = ArrayList(count)
                    repeat(count) {
                        // A null element read from the parcel throws here instead of being added
                        // to the list.
                        fields.add(parcel.readSerializable()!!)
                    }
                }
                return FeatureDetailsTemplate(name, viewTitle, subtitle, fields)
            }
            override fun newArray(size: Int): Array<FeatureDetailsTemplate?> = arrayOfNulls(size)
        }
    }
}
