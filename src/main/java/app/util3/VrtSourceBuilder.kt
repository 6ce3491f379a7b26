/*
 * Fills one GDAL VRT source element as a PropertyBuilder callback: it sets resampling to none,
 * then appends SourceFilename, SourceBand, SourceProperties, SrcRect and DstRect children in that
 * order. The file name is marked relativeToVRT so GDAL resolves it against the VRT file's
 * location.
 */
package app.util3

import android.graphics.RectF
import org.gdal.gdal.Band
import xmlbuilder.PropertyBuilder
import xmlbuilder.TextNode

class VrtSourceBuilder(
    private val sourceFilename: String,
    private val bandIndex: Int,
    private val sourceDataset: TileSourceImpl,
    private val sourceBand: Band,
    private val srcRect: RectF,
    private val dstRect: RectF
) : (PropertyBuilder) -> Unit {
    override fun invoke(xml: PropertyBuilder) {
        xml.attribute("none", "resampling")

        val sourceFilenameProp = PropertyBuilder("SourceFilename")
        androidx.fragment.app.p_2(arrayOf<Pair<String, Any>>(), 1).invoke(sourceFilenameProp)
        // apply returns the same builder, so sourceFilenameProp2 is sourceFilenameProp with its
        // attribute and text added.
        val sourceFilenameProp2 = sourceFilenameProp.apply {
            val builder = this
            builder.attribute(1, "relativeToVRT")
            builder.children.add(TextNode(sourceFilename))
        }
        xml.children.add(sourceFilenameProp2)

        val sourceBandProp = PropertyBuilder("SourceBand")
        androidx.fragment.app.p_2(arrayOf<Pair<String, Any>>(), 1).invoke(sourceBandProp)
        val sourceBandProp2 = sourceBandProp.apply {
            val builder = this
            // GDAL numbers bands from 1, so a zero-based bandIndex of 0 is written as 1.
            builder.children.add(TextNode((bandIndex + 1).toString()))
        }
        xml.children.add(sourceBandProp2)

        xml.element(
            "SourceProperties",
            emptyArray(),
            androidx.lifecycle.j1_2(22, sourceDataset, sourceBand)
        )

        xml.element(
            "SrcRect",
            emptyArray(),
            RectPropertiesAction(srcRect, 0)
        )

        xml.element(
            "DstRect",
            emptyArray(),
            RectPropertiesAction(dstRect, 1)
        )

    }
}
