/*
 * Lazily computes one of two package facts for a Kotlin reflection package fragment, chosen by
 * type each time it is invoked. Type 0 asks the package part provider for the package's part
 * names, turns each into a top-level class id, and keeps only the parts whose Kotlin class is
 * found, giving a map. Any other type lists the fully qualified names of the sub-packages of g.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

class LazyPackageMemberProvider(
    val fragment: LazyJavaPackageFragment,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        // maps each package part's internal name to its Kotlin binary class
        0 -> {
            val packageParts = fragment.h.components.packagePartProvider.findPackageParts(fragment.fqName.asString())
            packageParts.mapNotNull { partInternalName ->
                val header = fragment.h.components.kotlinClassFinder.findKotlinClass(ClassId.topLevel(JvmClassName.byInternalName(partInternalName).fqNameForTopLevelClassMaybeWithDollars), fragment.i)
                // A part with no matching class yields null and is dropped by mapNotNull, so the
                // map can hold fewer entries than parts found; a repeated name keeps its last
                // pair.
                if (header != null) Pair(partInternalName, header) else null
            }.toMap()
        }
        else -> fragment.g.subPackages.map { it.fqName }
    }
}
