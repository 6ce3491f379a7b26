/*
 * Wraps a map of metadata values so it can pass through a Parcel, written with writeMap and read
 * back with readHashMap.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable

data class ElementMetadataModel(
    val metadata: Map<String, Any?>
) : KParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementMetadataModel> =
            object : Parcelable.Creator<ElementMetadataModel> {
                // The cast is unchecked because readHashMap returns an untyped HashMap.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): ElementMetadataModel =
                    ElementMetadataModel(
                        source.readHashMap(ElementMetadataModel::class.java.classLoader) as Map<String, Any?>,
                    )

                override fun newArray(size: Int): Array<ElementMetadataModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value must be a type that Parcel.writeValue supports, or writing fails.
        out.writeMap(metadata)
    }
}
