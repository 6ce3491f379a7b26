/*
 * Parcelable with describeContents fixed at 0; implementers only write their fields.
 */
package com.dalsatix.util

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
}
