/*
 * Wraps the reflection helper that escapes an internal class name as a one-argument function
 * object.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents

class ClassNameEscaper(arity: Int) : Lambda<String>(arity), (String) -> String {
  override fun invoke(internalName: String): String {
    return SignatureBuildingComponents.escapeClassName(internalName)
  }

  companion object {
    /**
     * Shared instance; arity 1 matches the single String argument.
     */
    @JvmField val INSTANCE = ClassNameEscaper(1)
  }
}
