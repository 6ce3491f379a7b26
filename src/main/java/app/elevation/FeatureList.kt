/*
 * Holds the features collected by a tile load in a mutable list that callers append to.
 */
package app.elevation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Result of tile loading operation.
 */
data class FeatureList(
    val features: ArrayList<Any> = arrayListOf(),
) {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(FeatureList::class.java)
    }
}
