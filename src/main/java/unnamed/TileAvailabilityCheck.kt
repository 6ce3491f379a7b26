package unnamed

import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Stores whether routing tiles are available at the given point.
internal fun tileAvailabilityCheck(resultHolder: Ref.BooleanRef, behavior: RoutePlanningBehavior, point: Point): suspend CoroutineScope.() -> Unit = {
    resultHolder.element = behavior.valhallaJniProvider.value.haveTilesWithCoord(point.latitude().toFloat(), point.longitude().toFloat())
}
