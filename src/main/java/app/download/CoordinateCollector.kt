/*
 * Acts as a tile visitor that bumps a caller-owned counter once per visited tile and appends that
 * tile's packed key to a caller-owned JSON array, so totals accumulate across visits.
 */
package app.download

import app.util3.TileMath
import com.fasterxml.jackson.databind.node.ArrayNode
import kotlin.jvm.internal.Ref
import visitor.TileVisitor

// Counts every visited tile and records its packed key.
class CoordinateCollector(val count: Ref.LongRef, val coordinates: ArrayNode, builder: OfflineMapDownloader) : TileVisitor {
    override fun visit(x: Int, y: Int, z: Int, value: Long) {
        count.element++

        val packed = TileMath.packTileKey(x, y, z)
        coordinates.add(packed)
    }
}
