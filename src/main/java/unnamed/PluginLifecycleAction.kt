/*
 * Function objects that run one Itly plugin lifecycle call: flush for code 0, reset for 1,
 * shutdown for any other code. The private constructor limits instances to the three companion
 * values.
 */
package unnamed

import ly.iterative.itly.Plugin

class PluginLifecycleAction private constructor(private val actionType: Int) : (Plugin) -> Unit {
  private fun runAction(plugin: Plugin) {
    when (actionType) {
      0 -> plugin.`flush`()
      1 -> plugin.`reset`()
      else -> plugin.`shutdown`()
    }
  }

  override fun invoke(plugin: Plugin) {
    runAction(plugin)
  }

  companion object {
    val flushAction = PluginLifecycleAction(0)

    val resetAction = PluginLifecycleAction(1)

    val shutdownAction = PluginLifecycleAction(2)
  }
}
