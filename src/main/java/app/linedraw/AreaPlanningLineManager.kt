/*
 * Builds closed area lines for the map. createSegmentedLine takes a fresh SegmentedLine from the
 * provider and configures it as a closed loop with the area factory and listener. It then draws
 * the line's annotations and registers the line with the manager.
 */
package app.linedraw

import annotation.AnnotationController
import app.di.SwitchingProvider
import com.dalsatix.mapviews.behaviors.AreaPlanningLine
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory

class AreaPlanningLineManager(
    customAnnotationPlugin: AnnotationController,
    segmentedLineProvider: SwitchingProvider,
    private val areaPlanningLineAnnotationFactory: AreaPlanningLineAnnotationFactory,
    private val segmentedLineListener: AreaPlanningLine
) : SegmentedLineManager(
    customAnnotationPlugin,
    segmentedLineProvider,
    areaPlanningLineAnnotationFactory,
    segmentedLineListener
) {

    override fun createSegmentedLine(withFeatures: List<SegmentedLineFeature>): SegmentedLine {
        val line = provider.get().apply {
            // Set before features, because the features setter reads isClosed and then rejects a
            // list of three or more features unless its first and last points match.
            isClosed = true
            features = withFeatures
            segmentedLineAnnotationFactory = areaPlanningLineAnnotationFactory
            lineListener = segmentedLineListener

            // Runs only after the factory and listener are assigned, because syncAnnotations reads
            // the lateinit factory and reports changes to lineListener.
            syncAnnotations(forceRecenterCamera = true)
        }
        segmentedLines.add(line)
        updateAnnotations(line)
        return line
    }
}
