/*
 * Element model for a public map that can only be rebuilt from a Parcel; its CREATOR comes from
 * ElementModelCreator, and minimalModel returns the instance itself.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import app.elements2.ElementModelCreator

class PublicMapElementModel(parcel: Parcel): ElementModel(parcel) {
    override fun minimalModel(): ElementModel {
        return this
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicMapElementModel> = ElementModelCreator(0) as Parcelable.Creator<PublicMapElementModel>
    }
}
