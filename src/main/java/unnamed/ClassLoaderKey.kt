package unnamed

import java.lang.ref.WeakReference

/** Wrapper that gives [WeakReference] a stable hash code and equality by identity */
class ClassLoaderKey(classLoader: ClassLoader) {
  private val loaderRef = WeakReference(classLoader)
  /**
   * Hash is captured at construction, so it stays stable after the loader is collected.
   */
  private val loaderHash = System.identityHashCode(classLoader)
  override fun equals(other: Any?): Boolean {
    return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
  }

  override fun hashCode(): Int = loaderHash
  override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
