// Stand-in for AmplitudeOptions of Iteratively's Amplitude plugin for Android (that artifact also holds an AmplitudePlugin, which the project declares itself).
package ly.iterative.itly.amplitude

import android.content.Context

/**
 * What AmplitudePlugin needs to start the Amplitude client: the Context, and the tracking plan it
 * reports (each part may be left null).
 */
open class AmplitudeOptions @JvmOverloads constructor(
    val androidContext: Context,
    val planBranch: String? = null,
    val planSource: String? = null,
    val planVersion: String? = null,
)
