/*
 * Serves as a one-argument function chosen by predicateId: 0 checks that a non-root FqName's
 * direct parent is fqName, any other id looks up the fqName annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class AnnotationFilter(val fqName: FqName, private val predicateId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (predicateId) {
            0 -> (p1 as FqName).let { !it.isRoot && it.parent() == fqName }
            else -> (p1 as Annotations).findAnnotation(fqName)
        }
    }

}
