/*
 * Maps a KotlinType to its text via the type's own toString.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object KotlinTypeToStringLambda : Function1<KotlinType, String> {
    override fun invoke(kotlinType: KotlinType): String {
        return kotlinType.toString()
    }
}
