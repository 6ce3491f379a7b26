/*
 * Builds WorkManager constraints that require a connected network, creating a fresh instance on
 * each call.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType

object NetworkConstraintsFactory : () -> Constraints {
    override fun invoke(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
