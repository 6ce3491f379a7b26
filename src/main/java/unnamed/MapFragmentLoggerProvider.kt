/*
 * Zero-argument function that returns LogUtil's logger for MapFragmentHolder, shared through one
 * companion instance.
 */
package unnamed

import com.dalsatix.mapviews.MapFragmentHolder
import com.dalsatix.util.LogUtil
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 *
 * Singleton lambda that creates the logger for [MapFragmentHolder].
 */
internal class MapFragmentLoggerProvider(kind: Int) : Lambda<Any?>(kind), Function0<Any?> {
  /**
   * The constructor argument is passed to Lambda as its arity, here 0 to match Function0.
   */
  companion object {
    @JvmField val MAP_FRAGMENT_LOGGER = MapFragmentLoggerProvider(0)
  }

  override fun invoke(): Any? = LogUtil.getLogger(MapFragmentHolder::class.java)
}
