package unnamed

import com.dalsatix.mapbox.mapstyles.MapStyleUpdater
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

/**
 * Creates the logger of [MapStyleUpdater].
 */
val mapStyleUpdaterLogger: () -> Logger = {
    LogUtil.getLogger(MapStyleUpdater::class.java)
}

/**
 * Creates the logger of [SponsoredRouteInteractionHandler].
 */
val sponsoredRouteInteractionHandlerLogger: () -> Logger = {
    LogUtil.getLogger(SponsoredRouteInteractionHandler::class.java)
}
