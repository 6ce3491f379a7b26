package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Value-equal key: same class id and same type parameter counts per level.
 */
data class ClassRequest(val classId: ClassId, val typeParametersCount: List<Int>)
