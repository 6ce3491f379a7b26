package visitor

/**
 * Receives each tile that TileMath's quadtree walks report, with the number of tiles it stands for.
 */
fun interface TileVisitor {
    fun visit(x: Int, y: Int, zoom: Int, count: Long)
}
