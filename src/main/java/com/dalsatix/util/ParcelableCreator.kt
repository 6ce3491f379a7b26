/*
 * Builds a Parcelable.Creator from a lambda that reads one object from a parcel; newArray returns
 * a null-filled array of the requested size.
 */
@file:JvmName("KParcelableKt")

package com.dalsatix.util

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T> parcelableCreator(noinline create: (Parcel) -> T) =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)
        override fun newArray(size: Int): Array<out T?> = arrayOfNulls<T>(size)
    }
