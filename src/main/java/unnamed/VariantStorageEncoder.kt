/*
 * Function object that turns a Variant into its storage string via encodeVariantToStorage.
 */
package unnamed

import com.amplitude.experiment.Variant
import com.amplitude.experiment.storage.encodeVariantToStorage

object VariantStorageEncoder : (Variant) -> String {
    override fun invoke(variant: Variant): String {
        return encodeVariantToStorage(variant)
    }
}
