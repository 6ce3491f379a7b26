/*
 * Turns serialized member bytes, looked up by name, into descriptors: depending on kind, a name
 * yields a list of functions, a list of properties, or a single type alias or null. Each path
 * reads the byte array stored under that name in source and parses protobuf messages from it with
 * the member scope's extension registry. It then loads descriptors through the scope's member
 * deserializer. For functions and properties the scope may add non-declared members to the same
 * list before it is compacted.
 */
package unnamed

import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.utils.compact

/**
 * kind is fixed at construction, so one instance always answers for a single member category.
 */
internal class DeserializedMemberLookup(
    private val source: SerializedMemberData,
    private val kind: Int
) : (Name) -> Any? {

    // kind 0 loads functions, 1 loads properties, anything else loads a type alias
    override fun invoke(name: Name): Any? = when (kind) {
        0, 1 -> deserializeMembers(name)
        else -> deserializeTypeAlias(name)
    }

    private fun deserializeMembers(name: Name): Collection<DeclarationDescriptor> = when (kind) {
        0 -> deserializeFunctions(name)
        else -> deserializeProperties(name)
    }

    private fun deserializeFunctions(name: Name): Collection<SimpleFunctionDescriptor> {
        val parser = ProtoBuf.Function.PARSER
        val functionBytes = source.functionBytes
        val scope = source.memberScope
        val bytes = functionBytes[name]
        // the bytes hold length-delimited messages, read until the stream runs out
        val list = if (bytes != null) {
            val stream = ByteArrayInputStream(bytes)
            // generateSequence stops at the first null, which parseDelimitedFrom returns once the
            // stream is at its end; bytes holding three delimited messages give a list of three.
            generateSequence { parser.parseDelimitedFrom(stream, scope.c.components.extensionRegistryLite) }.toList()
        } else null
        // A name with no stored bytes gives an empty list, yet the scope is still asked for
        // non-declared functions below.
        val list2 = list ?: listOf()
        val result = ArrayList<SimpleFunctionDescriptor>(list2.size)
        for (proto in list2) {
            val descriptor = scope.c.memberDeserializer.loadFunction(proto)
            // Declared functions the scope rejects are dropped here, before any non-declared ones
            // are added.
            if (scope.isDeclaredFunctionAvailable(descriptor)) {
                result.add(descriptor)
            }
        }
        // The scope receives the mutable list and may add to it, so compact is applied only after
        // this call.
        scope.computeNonDeclaredFunctions(name, result)
        return result.compact()
    }

    private fun deserializeProperties(name: Name): Collection<PropertyDescriptor> {
        val parser = ProtoBuf.Property.PARSER
        val propertyBytes = source.propertyBytes
        val scope = source.memberScope
        val bytes = propertyBytes[name]
        // the bytes hold length-delimited messages, read until the stream runs out
        val list = if (bytes != null) {
            val stream = ByteArrayInputStream(bytes)
            generateSequence { parser.parseDelimitedFrom(stream, scope.c.components.extensionRegistryLite) }.toList()
        } else null
        val list2 = list ?: listOf()
        val result = ArrayList<PropertyDescriptor>(list2.size)
        for (proto in list2) {
            val descriptor = scope.c.memberDeserializer.loadProperty(proto)
            // Unlike functions, every loaded property is kept without an availability check.
            result.add(descriptor)
        }
        scope.computeNonDeclaredProperties(name, result)
        return result.compact()
    }

    private fun deserializeTypeAlias(name: Name): TypeAliasDescriptor? {
        val typeAliasBytes = source.typeAliasBytes
        val scope = source.memberScope
        val bytes = typeAliasBytes[name]
        if (bytes == null) return null
        val input = ByteArrayInputStream(bytes)
        // Only the first delimited message is read; any bytes after it are ignored.
        val proto = ProtoBuf.TypeAlias.parseDelimitedFrom(
            input,
            scope.c.components.extensionRegistryLite
        )
        // An empty stream gives null here, the same result as a name with no bytes.
        return if (proto != null) scope.c.memberDeserializer.loadTypeAlias(proto) else null
    }
}
