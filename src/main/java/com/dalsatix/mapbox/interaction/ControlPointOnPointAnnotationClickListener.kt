/*
 * Handles a tap on a control point of its SegmentedLine by passing that point's feature to the
 * line's listener. The feature sits at twice the control point's index, because features alternate
 * between point and segment entries. The tap counts as handled only when a listener exists and
 * returns true; a null feature list or an unknown annotation is logged and returns false.
 */
package com.dalsatix.mapbox.interaction

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationClickListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ControlPointOnPointAnnotationClickListener(private val segmentedLine: SegmentedLine) :
    CustomOnPointAnnotationClickListener {
    private val logger: Logger by lazy { LoggerFactory.getLogger(ControlPointOnPointAnnotationClickListener::class.java) }

    override fun onAnnotationClick(pointAnnotation: CustomPointAnnotationOptions): Boolean {
        val features = segmentedLine.features ?: return logger.error("Features cannot be null").run { false }
        val annotationIndex = segmentedLine.controlPoints.indexOf(pointAnnotation)
        // Should never happen since this listener should only be handling annotations from
        // [SegmentedLine.controlPoints].
        if (annotationIndex < 0) return logger.warn("Unrecognized annotation").run { false }

        return segmentedLine.segmentedLineListener?.onFeatureClicked(
            features[annotationIndex * 2]
        ) == true
    }
}
