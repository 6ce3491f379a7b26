/*
 * Holds one titled section of an element's description and moves it through a Parcel by writing
 * body then title and reading them back in that order.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable

data class ElementDescriptionSectionModel(
    val body: String?,
    val title: String?,
    ) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementDescriptionSectionModel> =
            object : Parcelable.Creator<ElementDescriptionSectionModel> {
                // Reads body and then title, the same order writeToParcel writes them.
                override fun createFromParcel(source: Parcel): ElementDescriptionSectionModel =
                    ElementDescriptionSectionModel(source.readString(), source.readString())

                override fun newArray(size: Int): Array<ElementDescriptionSectionModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the title is included; the body is left out.
     */
    override fun toString(): String {
        return "ElementDescriptionSectionModel(title=$title)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // A null string survives the round trip, so either field can come back null.
        out.writeString(body)
        out.writeString(title)
    }
}
