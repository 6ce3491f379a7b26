/*
 * A tile callback that counts every call in a shared LongRef and appends the key built from x, y
 * and z to a Jackson array node.
 */
package unnamed

import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import kotlin.jvm.internal.Ref

class TileKeyCollector(
    private val tileCount: Ref.LongRef,
    private val tileKeysArrayNode: ArrayNode,
    private val mapDownloadCreationUtils: MapDownloadCreationUtils
) : (Int, Int, Int, Long) -> Unit {
    override fun invoke(x: Int, y: Int, z: Int, tileKey: Long) {
        // The count lives in a Ref so the caller reads the total after iteration.
        tileCount.element++
        tileKeysArrayNode.add(mapDownloadCreationUtils.tileUtil.tileKeyFromXYZ(x, y, z))
    }
}
