/*
 * When invoked, asks the storage manager reached through the deserializer for a nullable lazy
 * value built by PropertyTypeLazyValue from the same deserializer, proto and descriptor. Each
 * invocation requests a new lazy value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

private class NullablePropertyLazyInit(
  val memberDeserializer: MemberDeserializer,
  val proto: ProtoBuf.Property,
  private val resultProperty: DeserializedPropertyDescriptor,
): Function0<Any?> {
  override operator fun invoke(): Any? = memberDeserializer.a.storageManager.createNullableLazyValue(PropertyTypeLazyValue(memberDeserializer, proto, resultProperty))
}
