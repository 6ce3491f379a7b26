package bundles

import android.os.Bundle
import java.io.Serializable

object BundleUtils {
    /** The value under key as clazz; a missing key gives null, a value of another type throws. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        clazz.cast(bundle.getSerializable(key))
}
