/*
 * Exception holding either distinct error strings or a tile with an unexpected download status.
 */
package unnamed

import com.dalsatix.maps.maptile.MapTile

class TileStatusException : Exception {

    var throwable: ArrayList<String>? = null

    var mapTile: MapTile? = null

    constructor(throwableUniqueErrors: ArrayList<String> ) {
        this.throwable = throwableUniqueErrors
    }

    constructor(mapTileWithStatusUnknown: MapTile) : super("Unexpected status code during tile download.") {
        this.mapTile = mapTileWithStatusUnknown
    }

    /**
     * Only the list constructor sets throwable, so tile-based instances use the default toString
     * with their message.
     */
    override fun toString(): String {
        throwable.let {
            if(it != null) {
                return "IncorrectConstraintException: ${it.toString()}"
            }
        }

        return super.toString()
    }
}
