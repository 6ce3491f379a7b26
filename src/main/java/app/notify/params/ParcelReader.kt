package app.notify.params

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import java.io.Serializable

/**
 * Typed parcel reads through ParcelCompat, with the class loader taken from the class read.
 */
object ParcelReader {
    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, clazz: Class<T>): T? =
        ParcelCompat.readParcelable(parcel, clazz.classLoader, clazz)

    @JvmStatic
    fun <T : Parcelable> readParcelableCompat(parcel: Parcel, clazz: Class<T>): T? =
        readParcelable(parcel, clazz)

    @JvmStatic
    fun <T : Serializable> readSerializable(parcel: Parcel, clazz: Class<T>): T? =
        // A primitive class such as Double::class.java is read as its boxed type.
        ParcelCompat.readSerializable(parcel, clazz.classLoader, clazz.kotlin.javaObjectType)

    @JvmStatic
    fun <T : Serializable> readSerializableCompat(parcel: Parcel, clazz: Class<T>): T? =
        readSerializable(parcel, clazz)

    /** Java callers' name for [readSerializable]. */
    @JvmStatic
    fun <T : Serializable> read(parcel: Parcel, clazz: Class<T>): T? =
        readSerializable(parcel, clazz)

    @JvmStatic
    fun <T : Any> readList(parcel: Parcel, list: MutableList<in T>, clazz: Class<T>): MutableList<in T> {
        ParcelCompat.readList(parcel, list, clazz.classLoader, clazz)
        return list
    }

    @JvmStatic
    fun <T : Any> readListCompat(parcel: Parcel, list: MutableList<in T>, clazz: Class<T>): MutableList<in T> =
        readList(parcel, list, clazz)
}
