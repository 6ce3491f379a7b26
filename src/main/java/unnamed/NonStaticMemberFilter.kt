/*
 * Predicate that keeps only non-static Java members, with NON_STATIC_FILTER as a shared instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember

class NonStaticMemberFilter : (JavaMember) -> Boolean {
  override fun invoke(member: JavaMember): Boolean = !member.isStatic

  companion object {
    val NON_STATIC_FILTER = NonStaticMemberFilter()
  }
}
