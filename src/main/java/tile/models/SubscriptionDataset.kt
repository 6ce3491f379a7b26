package tile.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subscription dataset a map source belongs to, as the tile JSON's "subscription_dataset" names
 * it.
 */
@Serializable
@SerialName("com.dalsatix.api.models.SubscriptionDatasetEnum")
enum class SubscriptionDataset {
    @SerialName("gaiafree")
    GAIAFREE,

    @SerialName("gaiamember")
    GAIAMEMBER,

    @SerialName("gaiagreen")
    GAIAGREEN,
}
