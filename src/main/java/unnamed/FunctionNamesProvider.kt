/*
 * Lists the function names of a deserialized member scope by resolving each function proto's name
 * index through the context's name resolver, then adding the names the scope reports as
 * non-declared.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName

internal class FunctionNamesProvider(
    private val implementation: DeserializationContext2,
    private val scope: DeserializedMemberScope
) : Function0<Set<Name>> {
    override fun invoke(): Set<Name> {
        val functionList = implementation.functionProtos
        val result: MutableSet<Name> = LinkedHashSet()
        for (lite in functionList) {
            val function = lite as ProtoBuf.Function
            result.add(
                implementation.deserializationContext.c.nameResolver.getName(function.name)
            )
        }
        // plus builds a new set, so a name present in both sources appears once.
        return result.plus(scope.getNonDeclaredFunctionNames())
    }
}
