/*
 * Supplies an area-planning variant of the planning line annotation factory: it fixes the style
 * image identifiers that the base factory reads and hands out planning line segments from an
 * injected provider.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature
import javax.inject.Inject
import javax.inject.Provider

class AreaPlanningLineAnnotationFactory @Inject constructor(
    private val planningLineSegmentProvider: Provider<PlanningLineSegment>
): PlanningLineAnnotationFactory() {

    private val controlPointImageId2 = "area-planning-line-annotation-factory-control-point-image"
    private val dashedLineImageId2 = "area-planning-line-annotation-factory-dashed-line-image"
    private val solidLineImageId2 = "area-planning-line-annotation-factory-solid-line-image"
    private val solidTransparentLineImageId2 = "area-planning-line-annotation-factory-solid-transparent-line-image"
    /**
     * These initializers call the overridden getters below, which read the fields above, so those
     * fields must stay declared first to be set when this runs.
     */
    override val activeStyleImageId = solidTransparentLineImageId
    override val inactiveRoutedImageId = solidLineImageId
    override val inactiveNotRoutedImageId = solidLineImageId

    /**
     * The feature argument is ignored, and every segment comes from the injected provider.
     */
    override fun createPlanningLineSegment(feature: SegmentedLineLineStringFeature?): PlanningLineSegment {
        return planningLineSegmentProvider.get()
    }

    override val controlPointImageId: String
        get() = controlPointImageId2

    override val dashedLineImageId: String
        get() = dashedLineImageId2

    override val solidLineImageId: String
        get() = solidLineImageId2

    override val solidTransparentLineImageId: String
        get() = solidTransparentLineImageId2

    companion object
}
