/*
 * Wraps a class id with optional class data; equality and hashing use only the id, ignoring the
 * data.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

class ClassIdEntry(
	val classId: ClassId,
	val classData: ClassData?
) {
	override fun equals(other: Any?) = other is ClassIdEntry && classId == other.classId

	override fun hashCode() = classId.hashCode()
}
