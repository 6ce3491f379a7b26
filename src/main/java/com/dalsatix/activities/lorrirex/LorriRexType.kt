/*
 * Holds one newsletter type shown in the selection list: id, title, icon resource and whether it
 * is selected, passed between components as a Parcelable. The Parcel constructor must read fields
 * in the same order that writeToParcel writes them.
 */
package com.dalsatix.activities.lorrirex

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class LorriRexType(
    val newsletterTypeId: String,
    val title: String,
    @DrawableRes val iconResourceId : Int,
    val isSelected: Boolean
) : Parcelable {
    /**
     * Reads two strings, the icon id, then the flag, where any nonzero int means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()!=0) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newsletterTypeId)
        dest.writeString(title)
        dest.writeInt(iconResourceId)
        // Stored as an int, 1 for selected and 0 otherwise.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LorriRexType> {
        override fun createFromParcel(parcel: Parcel): LorriRexType {
            return LorriRexType(parcel)
        }

        override fun newArray(size: Int): Array<LorriRexType?> {
            return arrayOfNulls(size)
        }
    }
}
