/*
 * Builds a lookup from each compiled class in a package fragment to the facade class that exposes
 * it, using the kind recorded in each class header. Each invoke walks the fragment's binary
 * classes once and returns a new map; a file facade maps to itself, and a multifile part maps to
 * its multifile class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

class FacadeClassMapBuilder(
    private val fragment: LazyJavaPackageFragment
) : () -> Map<JvmClassName, JvmClassName> {
    override fun invoke(): Map<JvmClassName, JvmClassName> {
        val result = HashMap<JvmClassName, JvmClassName>()
        for ((partName, part) in fragment.binaryClasses) {
            val className = JvmClassName.byInternalName(partName)
            val header: KotlinClassHeader = part.classHeader
            when (header.kind) {
                KotlinClassHeader.Kind.FILE_FACADE -> {
                    result.put(className, className)
                }
                KotlinClassHeader.Kind.MULTIFILE_CLASS_PART -> {
                    // A part with no recorded multifile class name is skipped by continue, so it
                    // gets no entry in the map.
                    val facadeSimpleName = header.multifileClassName ?: continue
                    val facadeName = JvmClassName.byInternalName(facadeSimpleName)
                    result.put(className, facadeName)
                }
                else -> {}
            }
        }
        return result
    }
}
