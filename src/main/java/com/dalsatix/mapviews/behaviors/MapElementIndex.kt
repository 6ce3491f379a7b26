/*
 * Keeps an in-memory list of temporary map items and answers two queries over it: a lookup by
 * element id and type, optionally narrowed to one source, and a scan for items of one geometry
 * type whose bounding box overlaps a given box. Both queries walk `elements` in list order. A
 * static helper turns a polygon's rings into line features.
 */
package com.dalsatix.mapviews.behaviors

import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import geo.GeoUtils
import mapsource.MapSourceHelper
import model.ElementType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.SettingsStore

/**
 * Holds temporary map items and finds them by element id or by bounds.
 */
class MapElementIndex(val settingsController: SettingsStore) {
    /**
     * Both finders scan this list in order, so when several items share an id, type and source,
     * findElement returns the one added earliest.
     */
    val elements: ArrayList<TemporaryMapItem> = ArrayList()

    public fun findElement(
        id: Long,
        elementModelType: ElementType,
        source: MapItemSource?,
    ): TemporaryMapItem? {
        // Items whose model id is null never match. A null source matches items from any source.
        return elements.firstOrNull { je ->
            je.elementModel.id != null &&
                je.elementModel.id == id &&
                je.elementModel.elementType == elementModelType &&
                (source == null || je.source == source)
        }
    }

    public fun findElementsInBounds(
        type: ElementGeometryType,
        bounds: DoubleArray,
    ): ArrayList<TemporaryMapItem> {
        val result = ArrayList<TemporaryMapItem>()
        for (je in elements) {
            if (je.type == type) {
                // Items with no geometry are skipped.
                val e: Geometry = je.elementModel.geometry ?: continue
                // A stored bbox is used when present; otherwise one is computed, with b2 read as
                // west, south, east, north to build the southwest and northeast corners.
                val b: BoundingBox? =
                    if (e.bbox() != null) {
                        e.bbox()
                    } else {
                        val b2 = GeoUtils.boundingArray(e)
                        BoundingBox.fromPoints(
                            Point.fromLngLat(b2[0], b2[1]),
                            Point.fromLngLat(b2[2], b2[3]),
                        )
                    }
                if (b != null) {
                    // bounds uses the same west, south, east, north order, and the strict
                    // comparisons mean boxes that only touch do not count: with bounds [0, 0, 10,
                    // 10], an item whose west edge is 10 fails 10 > 10 and is left out.
                    if (bounds[0] < b.east() && bounds[2] > b.west() &&
                        bounds[1] < b.north() && bounds[3] > b.south()
                    ) {
                        result.add(je)
                    }
                }
            }
        }
        return result
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(MapElementIndex::class.java)

        /**
         * Turns the rings of a {@link Polygon} into {@link LineString} {@link Feature}s,
         * inner rings first, each carrying the given properties.
         */
        @JvmStatic
        public fun polygonToFeatures(
            polygon: Polygon,
            props: JsonObject,
        ): ArrayList<Feature> {
            // Inner rings go in first and the outer ring's lines after them, so the output keeps
            // that order; a polygon whose inner() is null yields only the outer lines.
            val rings = ArrayList<LineString>()
            polygon.inner()?.let { rings.addAll(it) }
            MapSourceHelper.collectRings(polygon.outer(), rings)
            val out = ArrayList<Feature>(rings.size)
            for (ring in rings) {
                out.add(Feature.fromGeometry(ring, props))
            }
            return out
        }
    }
}
