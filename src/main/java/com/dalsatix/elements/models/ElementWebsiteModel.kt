/*
 * Holds one website link for an element, with a tag and a title, and carries it through a Parcel
 * as tag, then Uri, then title.
 */
package com.dalsatix.elements.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable

data class ElementWebsiteModel(
    val tag: String,
    val link: Uri,
    val title: String,
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementWebsiteModel> =
            object : Parcelable.Creator<ElementWebsiteModel> {
                // orEmpty turns a null string into an empty one, so tag and title are never null.
                override fun createFromParcel(source: Parcel): ElementWebsiteModel =
                    ElementWebsiteModel(
                        source.readString().orEmpty(),
                        Uri.CREATOR.createFromParcel(source),
                        source.readString().orEmpty(),
                    )

                override fun newArray(size: Int): Array<ElementWebsiteModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ElementWebsiteModel(title=$title)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(tag)
        // The Uri writes itself inline without a class name, which is why the reader uses
        // Uri.CREATOR directly rather than readParcelable.
        link.writeToParcel(out, flags)
        out.writeString(title)
    }
}
