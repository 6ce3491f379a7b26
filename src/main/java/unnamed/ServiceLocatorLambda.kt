/*
 * Zero-argument function whose result depends on the id. Id 0 builds a new
 * MapBehaviorViewModelFactory on each call, id 1 gets the logger for RoutePlanningBehavior, and
 * any other id gets the logger for StyleImageMissingListener.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.MapBehaviorViewModelFactory
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.StyleImageMissingListener
import com.dalsatix.util.LogUtil

class ServiceLocatorLambda(private val id: Int) : Any(), Function0<Any?> {
	operator override fun invoke(): Any? = when (id) {
		0 -> MapBehaviorViewModelFactory()
		1 -> LogUtil.getLogger(RoutePlanningBehavior::class.java)
		else -> LogUtil.getLogger(StyleImageMissingListener::class.java)
	}

	/**
	 * One shared instance for each branch of invoke.
	 */
	companion object {
		val factoryHolder: ServiceLocatorLambda = ServiceLocatorLambda(0)
		val loggerHolder: ServiceLocatorLambda = ServiceLocatorLambda(1)
		val fallbackLoggerHolder: ServiceLocatorLambda = ServiceLocatorLambda(2)
	}
}
