package tile.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tile row order of a map source, as the tile JSON's "scheme" names it.
 */
@Serializable
@SerialName("com.dalsatix.api.models.SchemeEnum")
enum class TileScheme {
    @SerialName("tms")
    TMS,

    @SerialName("xyz")
    XYZ,
}
