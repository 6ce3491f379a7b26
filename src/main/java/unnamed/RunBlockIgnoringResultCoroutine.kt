/*
 * Runs a block from a suspend function and drops whatever it returns.
 */
package unnamed

class RunBlockIgnoringResultCoroutine(private val block: () -> Any?) {
  suspend fun run() {
    block()
  }
}
