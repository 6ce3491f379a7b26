/*
 * Gets the geometry source and, if one exists, sets the tile's features on it, returning that
 * source. When the provider returns null, it returns null without doing anything. A failure while
 * setting the data is logged and reported, and the source is still returned.
 */
package unnamed

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider
import com.dalsatix.util.LogUtil

suspend fun SetTileDataLambda(sourceProvider: () -> CustomGeometrySource?, canonicalTileId: CanonicalTileID, tileFeatures: List<Feature>): CustomGeometrySource? =
	sourceProvider()?.also { source ->
		try { source.setTileData(canonicalTileId, tileFeatures) }
		catch (e: Exception) { GeometryDataProvider.logger.error("Exception when setting tile data.", e); LogUtil.crashLibrary(e) }
	}
