/*
 * Comparator-style function over two visibilities that delegates to DescriptorVisibilities.compare
 * and returns 0 whenever that comparison yields null, so callers always get an Int.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

object DescriptorVisibilityComparator : (DescriptorVisibility, DescriptorVisibility) -> Int {
    override fun invoke(p1: DescriptorVisibility, p2: DescriptorVisibility): Int {
        return DescriptorVisibilities.compare(p1, p2) ?: 0
    }
}
