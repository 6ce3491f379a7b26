/*
 * Supplies the area-planning variant of the planning-line annotation manager. It passes 1 to the
 * AnnotationManager2 constructor, takes each PlanningLineSegment from the injected provider, and
 * names the images that lines and control points are drawn with.
 */
package com.dalsatix.mapviews.behaviors

import app.di.SwitchingProvider
import inject.AccountController
import manager.AnnotationManager2

class ReplacementMappings(planningLineSegmentProvider: SwitchingProvider) :
    AnnotationManager2(1) {

    val provider: AccountController

    init {
        provider = planningLineSegmentProvider
    }

    override fun createPlanningLineSegment(): PlanningLineSegment {
        // Each call asks the provider for an instance; a result that is not a PlanningLineSegment
        // throws ClassCastException.
        return provider.get() as PlanningLineSegment
    }

    override val solidTransparentLineImage: String
        get() = "area-planning-line-annotation-factory-solid-transparent-line-image"
    override val controlPointImage: String
        get() = "area-planning-line-annotation-factory-control-point-image"
    override val dashedLineImage: String
        get() = "area-planning-line-annotation-factory-dashed-line-image"
    override val solidLineImage: String
        get() = "area-planning-line-annotation-factory-solid-line-image"
    /**
     * Selected and highlighted lines reuse the solid line image id, and the transparent line
     * reuses the solid-transparent id, so the seven overrides name only four distinct images.
     */
    override val selectedLineImage: String
        get() = "area-planning-line-annotation-factory-solid-line-image"
    override val highlightedLineImage: String
        get() = "area-planning-line-annotation-factory-solid-line-image"
    override val transparentLineImage: String
        get() = "area-planning-line-annotation-factory-solid-transparent-line-image"
}
