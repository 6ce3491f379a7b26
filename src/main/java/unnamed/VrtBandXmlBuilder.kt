/*
 * Fills a GDAL VRT band-source element. It sets resampling to "none" on the node, then appends
 * child elements in this order: SourceFilename, SourceBand (band index), SourceProperties (from
 * the reader and band), then SrcRect and DstRect from the two rectangles.
 */
package unnamed

import android.graphics.RectF
import com.dalsatix.util.RasterReader
import org.gdal.gdal.Band
import org.redundent.kotlin.xml.Node

class VrtBandXmlBuilder(
    private val sourceFilename: String,
    private val bandIndex: Int,
    private val reader: RasterReader,
    private val band: Band,
    private val srcRect: RectF,
    private val dstRect: RectF
) : (Node) -> Unit {
    override operator fun invoke(node: Node) {
        node.attribute(RESAMPLING_KEY, RESAMPLING_METHOD)
        with(node) { "SourceFilename"(init = PrefixedLambda(sourceFilename, 1)) }
        with(node) { "SourceBand"(init = IndexedNodeWriter(bandIndex, 0)) }
        with(node) { "SourceProperties"(init = DispatchLambda(12, reader, band)) }
        with(node) { "SrcRect"(init = RectAttributesSetter(srcRect, 0)) }
        with(node) { "DstRect"(init = RectAttributesSetter(dstRect, 1)) }
    }

    companion object {
        const val RESAMPLING_KEY = "resampling"
        const val RESAMPLING_METHOD = "none"
    }
}
