/*
 * Suspends to find the closest feature height, passing null for both line arguments.
 */
package unnamed

import com.dalsatix.mapUtil.VectorTileQuerySet

private suspend fun VectorTileQuerySet.closestFeatureHeight() =
        this.closestFeatureHeightIntersectingLine(null, null)
