package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable

class PublicMapElementModel(parcel: Parcel): ElementModel(parcel) {
    /**
     * Returns this same instance and does not make a new object.
     */
    override fun minimalModel(): ElementModel {
        return this
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicMapElementModel> = object : Parcelable.Creator<PublicMapElementModel> {
            override fun createFromParcel(parcel: Parcel): PublicMapElementModel = PublicMapElementModel(parcel)
            override fun newArray(size: Int): Array<PublicMapElementModel?> = arrayOfNulls(size)
        }
    }
}
