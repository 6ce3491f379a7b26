package unnamed

import org.redundent.kotlin.xml.Node

/** Check to see if we have kotlin reflection available at runtime */
object KotlinReflectAvailableCheck : () -> Boolean {
  /**
   * If the kotlin.reflect.full package can be found as a resource, the reflection library is on
   * the classpath.
   */
  override fun invoke(): Boolean =
    Node::class.java.classLoader.getResource("kotlin/reflect/full") != null
}
