/*
 * Calls the optional block with false; does nothing when it is null.
 */
package unnamed

internal class InvokeWithFalseSuspend(private val block: ((Boolean) -> Any?)?) {
  fun run() {
    block?.invoke(false)
  }
}
