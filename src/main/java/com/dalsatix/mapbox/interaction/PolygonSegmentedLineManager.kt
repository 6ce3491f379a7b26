/*
 * Creates segmented lines set up as polygons, wired to this manager's shared annotation factory
 * and listeners.
 */
package com.dalsatix.mapbox.interaction

import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import javax.inject.Inject
import javax.inject.Provider

/**
 * A [SegmentedLineManager] that creates polygon [SegmentedLine]s.
 */
class PolygonSegmentedLineManager @Inject constructor(
    customAnnotationPlugin: CustomAnnotationPlugin, segmentedLineProvider: Provider<SegmentedLine>
) : SegmentedLineManager(customAnnotationPlugin, segmentedLineProvider) {
    /**
     * The line is marked as a polygon and given the annotation factory before its features and
     * listeners are set and its annotations are built. Only then is it added to segmentedLines and
     * passed through runUpdates.
     */
    override fun create(withFeatures: List<SegmentedLineFeature<*, *>>): SegmentedLine {
        val segmentedLine = segmentedLineProvider.get()
        segmentedLine.setPolygon(true)
        segmentedLine.annotationFactory = segmentedLineAnnotationFactory
        segmentedLine.setFeatures(withFeatures)
        segmentedLine.setSegmentedLineListeners(segmentedLineListeners)
        segmentedLine.updateAnnotations(true)

        // add and run updates
        segmentedLines.add(segmentedLine)
        runUpdates(segmentedLine)
        return segmentedLine
    }
}
