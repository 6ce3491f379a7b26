package unnamed

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

class KTypeArgumentsProvider(private val typeImpl: KTypeImpl, private val mode: Int) : () -> Any? {
    // mode 0 yields the Java type arguments, otherwise the converted Kotlin type
    override fun invoke(): Any? = when (mode) {
        // Throws NullPointerException when the type has no Java type; any nonzero mode takes the
        // other branch.
        0 -> ReflectClassUtilKt.getParameterizedTypeArguments(typeImpl.javaType!!)
        else -> typeImpl.a(typeImpl.type)
    }
}
