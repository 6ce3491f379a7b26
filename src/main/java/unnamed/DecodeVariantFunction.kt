/*
 * Exposes decodeVariantFromStorage as a function object that turns a stored string into a Variant,
 * or null.
 */
package unnamed

import com.amplitude.experiment.Variant
import com.amplitude.experiment.storage.decodeVariantFromStorage

object DecodeVariantFunction : (String) -> Variant? {
    override fun invoke(valueString: String): Variant? {
        return decodeVariantFromStorage(valueString)
    }
}
