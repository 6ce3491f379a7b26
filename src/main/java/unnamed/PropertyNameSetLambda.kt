/*
 * Builds the set of property names for a deserialized member scope by resolving each ProtoBuf
 * property's name index through the context's name resolver.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName

class PropertyNameSetLambda(private val owner: DeserializationContext2, private val scope: DeserializedMemberScope) :
    () -> Set<Any?> {
    override fun invoke(): Set<Any?> {
        val destination = LinkedHashSet<Any?>()
        for (element in owner.propertyList) {
            destination.add(
                owner.context.c.nameResolver.getName((element as ProtoBuf.Property).name)
            )
        }
        // plus returns a new ordered set, so declared names come first, the scope's non-declared
        // variable names follow, and any name found in both sources appears once.
        return destination.plus(
            scope.nonDeclaredVariableNames
        ) as Set<Any?>
    }
}
