/*
 * Coroutine context element that links each data store update in progress to the one enclosing it.
 * checkNotNested walks this chain and throws if the given instance already appears anywhere in it.
 */
package app.sync

import kotlin.coroutines.CoroutineContext

internal class UpdateDataContextElement(
  val parent: UpdateDataContextElement?,
  val instance: DataStoreHandle
) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*>
    get() = HiltFragmentHost

  fun checkNotNested(instance: DataStoreHandle) {
    // Identity comparison, so a different store holding equal data still passes.
    if (this.instance === instance) {
      throw IllegalStateException(
        """
          Calling updateData inside updateData on the same DataStore instance is not supported
          since updates made in the parent updateData call will not be visible to the nested
          updateData call. See https://issuetracker.google.com/issues/241760537 for details.
          """.trimIndent()
      )
    }
    parent?.checkNotNested(instance)
  }
}
