/*
 * One class serves two roles: a Retrofit converter that renders any value through toString, and a
 * DFS neighbor source that yields a class descriptor's supertypes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import retrofit2.Converter

class SupertypeNeighborsConverter : Converter<Any, String>,
  DFS.Neighbors<ClassDescriptor> {

  override fun convert(
    `object`: Any
  ): String {
    return `object`.toString()
  }

  override fun getNeighbors(
    current: ClassDescriptor
  ): Iterable<ClassDescriptor> {
    val supertypes =
      current.typeConstructor.supertypes

    // Supertypes that KotlinTypeToClassDescriptor maps to null are dropped, so the walk follows
    // only class descriptors.
    return supertypes.asSequence()
      .mapNotNull { KotlinTypeToClassDescriptor.INSTANCE(it) as ClassDescriptor? }
      .asIterable()
  }
  companion object {
    val INSTANCE = SupertypeNeighborsConverter()
    val ALT_INSTANCE = SupertypeNeighborsConverter()
  }
}
