/*
 * Sets a value on a MediatorLiveData only when it differs from the current one, except while the
 * shared first flag is set.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData

import kotlin.jvm.internal.Ref

internal class ChangedValueSetter(
    private val target: MediatorLiveData<Any?>,
    private val skipFirst: Ref.BooleanRef,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val previousValue = target.getValue()
    // Both null never sets, but a non-null value replaced by null does; the first call clears the
    // flag for later calls.
    if (skipFirst.element || previousValue == null && p1 != null || previousValue != null && previousValue != p1) {
      skipFirst.element = false
      target.setValue(p1)
    }
  }
}
