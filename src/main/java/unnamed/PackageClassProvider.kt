/*
 * Lazily yields the reflective Kotlin class for the package's Java class, or null when the factory
 * produces none.
 */
package unnamed

import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass

class PackageClassProvider(private val packageImpl: KPackageImpl) : Function0<ReflectKotlinClass?> {
    public final override fun invoke(): ReflectKotlinClass? {
        return ReflectKotlinClass.Factory.create(this.packageImpl.jClass)
    }
}
