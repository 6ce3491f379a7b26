package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Kotlin object, so every caller shares one androidItly instance.
 */
object Itly : IItly {
    // Android-side tracking instance that calls are delegated to.
    @JvmField
    val androidItly = ly.iterative.itly.android.Itly()
}
