/*
 * Links a KotlinType to its parent node; a null parent ends the chain.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeChainNode(
    val type: KotlinType,
    val parent: TypeChainNode?,
)
