/*
 * Each value is a lambda that, when invoked, asks LogUtil for an SLF4J logger for one of four
 * classes, so no logger is obtained until it is called.
 */
package unnamed

import com.dalsatix.elementpages.toyota.CardViewElementRowDefinition
import com.dalsatix.elementpages.toyota.CircleIndicator
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition
import com.dalsatix.elementpages.toyota.TrailGuideTextElementRow
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

/**
 * Each call to this lambda calls LogUtil again, because no logger is cached here.
 */
val cardViewElementRowDefinitionLogger: () -> Logger = {
  LogUtil.getLogger(CardViewElementRowDefinition::class.java)
}

val circleIndicatorLogger: () -> Logger = {
  LogUtil.getLogger(CircleIndicator::class.java)
}

val tabletGalleryElementRowDefinitionLogger: () -> Logger = {
  LogUtil.getLogger(TabletGalleryElementRowDefinition::class.java)
}

val trailGuideTextElementRowLogger: () -> Logger = {
  LogUtil.getLogger(TrailGuideTextElementRow::class.java)
}
