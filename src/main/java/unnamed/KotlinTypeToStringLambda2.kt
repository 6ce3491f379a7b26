package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object KotlinTypeToStringLambda2 : Lambda<String>(1), (KotlinType) -> String {
    override fun invoke(kotlinType: KotlinType): String {
        // Rendering is left entirely to the type's own toString.
        return kotlinType.toString()
    }
}
