package com.dalsatix.mapbox.interaction

import android.os.Parcel
import android.os.Parcelable

import app.data.MultiTypeCreator

import java.io.Serializable

data class FeatureDetailsModel(
    val name: String?,
    val viewTitle: String?,
    val subtitle: String?,
    val fields: List<Serializable>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(viewTitle)
        writeString(subtitle)
        // A 0/1 flag keeps a null list distinct from an empty one; the reader must consume name,
        // viewTitle, subtitle, flag, size, items in this order.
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
    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsModel> =
            MultiTypeCreator(28) as Parcelable.Creator<FeatureDetailsModel>
    }
}
