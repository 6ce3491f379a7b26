/*
 * Ignores the class id and returns fragment.i as the source element. When that value is null, it
 * falls back to SourceElement.NO_SOURCE, so the result is never null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl

class SourceElementResolver(
    private val fragment: DeserializedPackageFragmentImpl
) : Function1<ClassId, SourceElement> {
    override fun invoke(classId: ClassId): SourceElement {
        val source = fragment.i
        if (source == null) return SourceElement.NO_SOURCE
        return source
    }
}
