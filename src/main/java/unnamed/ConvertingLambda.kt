/*
 * Runs a mapper chosen by kind: 0 returns the mapper's result as a string, and other kinds keep
 * only its side effects and return the input.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ConvertingLambda(
    private val kind: Int,
    private val mapper: (Any?) -> Any?,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        // Throws ClassCastException when the input is not a KotlinType.
        val classType = p1 as KotlinType
        return mapper(classType).toString()
      }
      else -> {
        mapper(p1)
        return p1
      }
    }
  }
}
