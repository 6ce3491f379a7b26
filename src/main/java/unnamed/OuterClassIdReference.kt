/*
 * Exposes ClassId.getOuterClassId as a shared function value for reuse.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class OuterClassIdReference {
  companion object {
    val instance: (ClassId) -> ClassId? = ClassId::getOuterClassId
  }
}
