/*
 * Holds the rendered text of a feature's details view: a name, a title, a subtitle and label/value
 * pairs, sent between Android components through a Parcel. writeToParcel and CREATOR must read and
 * write the same fields in the same order.
 */
package com.dalsatix.mapbox.interaction

import android.os.Parcel
import android.os.Parcelable


data class FeatureDetailsModel(
    val name: String?,
    val viewTitle: String?,
    val subtitle: String?,
    val fields: List<Pair<String, String>>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes the three strings, then a flag (0 for a null list, 1 otherwise), then the count and
     * each pair. For example, fields = [("Elevation","120")] writes 1, 1, then one serialized
     * pair.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(viewTitle)
        writeString(subtitle)
        if (fields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fields.size)
            fields.forEach {
                // kotlin.Pair implements Serializable, so each pair goes through Java
                // serialization as one object.
                writeSerializable(it)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsModel> = object : Parcelable.Creator<FeatureDetailsModel> {
            // Reads the layout of writeToParcel: a zero flag gives a null list, a count of 0 an empty one.
            override fun createFromParcel(parcel: Parcel): FeatureDetailsModel {
                val name = parcel.readString()
                val viewTitle = parcel.readString()
                val subtitle = parcel.readString()
                var fields: ArrayList<Pair<String, String>>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    // The list is sized to the stored count, so an empty list stays empty rather
                    // than null.
                    fields = ArrayList(count)
                    repeat(count) {
                        fields.add(parcel.readSerializable() as Pair<String, String>)
                    }
                }
                return FeatureDetailsModel(name, viewTitle, subtitle, fields)
            }
            override fun newArray(size: Int): Array<FeatureDetailsModel?> = arrayOfNulls(size)
        }
    }
}
