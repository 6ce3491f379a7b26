package app.support

import androidx.lifecycle.l1_2
import androidx.lifecycle.z0_2

/**
 * Holds the handle that kind 0 builds from the creation extras.
 */
class SavedStateViewModel(
    @JvmField val handle: z0_2,
) : l1_2()
