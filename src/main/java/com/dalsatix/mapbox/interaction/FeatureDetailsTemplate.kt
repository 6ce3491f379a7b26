package com.dalsatix.mapbox.interaction

import android.os.Parcel
import android.os.Parcelable

import app.data.MultiTypeCreator

import app.lazy.Lazy2
import app.lazy.LazyFactory

import unnamed.LoggerFactory2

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
    /**
     * Final, so every subclass writes the same layout and CREATOR can read any instance back with
     * one fixed order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(viewTitle)
        writeString(subtitle)
        // 0 marks a null list; 1 is followed by the count and items, so an empty list round-trips
        // as empty.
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
        @JvmField
        val lazyDefault: Lazy2 = LazyFactory.create(LoggerFactory2(13))
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsTemplate> =
            MultiTypeCreator(29) as Parcelable.Creator<FeatureDetailsTemplate>
    }
}
