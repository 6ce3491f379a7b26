/*
 * Turns a drag on a segment midpoint of a SegmentedLine into a new vertex. On drag start,
 * splitSegmentAt loads the line's features, inserts the dragged annotation as a vertex, cuts the
 * segment's line into two halves and adds a handle and a line for the second half. Each drag event
 * redraws both halves between the dragged point and its neighbour vertices, and drag finish or
 * cancel writes the features back through commitSplit. mergeAtSelected sets up the same neighbour
 * state for an existing vertex, so onAnnotationDrag handles both cases.
 */
package app.linedraw

import annotation.PointCustomAnnotation
import annotation.PolylineCustomAnnotation

import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapviews.behaviors.LineSource
import com.dalsatix.mapviews.behaviors.PlanningLineSegment

import app.map.listener.AnnotationDragListener

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SegmentSplitter(private val segmentedLine: SegmentedLine) : AnnotationDragListener {

	private val logger: Logger by lazy { LoggerFactory.getLogger(SegmentSplitter::class.java) }

	private var selectedAnnotation: PointCustomAnnotation? = null

	private var previousVertex: PointCustomAnnotation? = null

	private var nextVertex: PointCustomAnnotation? = null

	private var previousLine: PolylineCustomAnnotation? = null

	private var nextLine: PolylineCustomAnnotation? = null

	private var previousHandle: PointCustomAnnotation? = null

	private var nextHandle: PointCustomAnnotation? = null

	/**
	 * Set by splitSegmentAt and cleared by the first drag event, so both halves are marked
	 * straight only once.
	 */
	private var splitting = false

	/**
	 * Filled at drag start and cleared on commit; the code addresses it as alternating entries,
	 * with segment i's line at 2*i+1.
	 */
	val segmentFeatures = arrayListOf<GeometrySegment>()
	val changedFeatures = mutableSetOf<GeometrySegment>()
	var segmentIndex = -1

	/**
	 * Feature index of the edited vertex; commitSplit updates the entries at pendingIndex - 1,
	 * pendingIndex and pendingIndex + 1.
	 */
	var pendingIndex = -1

	/**
	 * The buffers must be cleared here because splitSegmentAt appends to segmentFeatures, so
	 * leftover entries would shift every index on the next drag.
	 */
	fun commitSplit(annotation: PointCustomAnnotation) {
		val featuresToUpdate = intArrayOf(pendingIndex - 1, pendingIndex, pendingIndex + 1)
		SegmentedLine.updateWithAnnotations(segmentFeatures, featuresToUpdate)
		segmentedLine.applyFeatures(segmentFeatures)
		segmentedLine.listener?.onFeaturesCommitted(changedFeatures, false)
		segmentFeatures.clear()
		changedFeatures.clear()
		splitting = false
		annotation.draggable = true
	}

	override fun onAnnotationDrag(annotation: PointCustomAnnotation) {
		// Does nothing until splitSegmentAt or mergeAtSelected has set all six neighbours.
		val previousHandle = previousHandle ?: return
		val previousVertex = previousVertex ?: return
		val previousLine = previousLine ?: return
		val nextHandle = nextHandle ?: return
		val nextVertex = nextVertex ?: return
		val nextLine = nextLine ?: return

		// Update the lines on both sides of the dragged point
		val helper = segmentedLine.lineHelper()
		val lineById = segmentedLine.lineById

		val string1 = helper.lineBetween(previousVertex.geometry, annotation.geometry)
		previousLine.geometry = string1
		lineById[previousLine.id] = previousLine
		segmentedLine.updateHandle(string1, previousHandle)

		val string2 = segmentedLine.lineHelper().lineBetween(annotation.geometry, nextVertex.geometry)
		nextLine.geometry = string2
		lineById[nextLine.id] = nextLine
		segmentedLine.updateHandle(string2, nextHandle)

		// The two halves of a freshly split segment are drawn as straight lines
		if (splitting) {
			segmentedLine.lineHelper()
			// After the insertion, the first half is at 2*segmentIndex+1 and the second half at
			// 2*segmentIndex+3.
			val previousFeature = segmentFeatures[(segmentIndex * 2) + 1] as SegmentedLineLineStringFeature
			(previousFeature.data as PlanningLineSegment?)?.lineType = LineSource.STRAIGHT
			segmentedLine.lineHelper()
			val nextFeature = segmentFeatures[(segmentIndex * 2) + 3] as SegmentedLineLineStringFeature
			(nextFeature.data as PlanningLineSegment?)?.lineType = LineSource.STRAIGHT
			splitting = false
		}
	}

	override fun onAnnotationDragStarted(annotation: PointCustomAnnotation) {
		splitSegmentAt(annotation)
	}

	override fun onDragCancelled() {
		selectedAnnotation?.let {
			commitSplit(it)
		}
	}

	/**
	 * Example: with segmentIndex 1, the dragged midpoint becomes vertex 2, its feature goes to
	 * index 4 between the halves at 3 and 5, and pendingIndex is 4.
	 */
	fun splitSegmentAt(annotation: PointCustomAnnotation) {
		val lines = segmentedLine.lineAnnotations
		val handles = segmentedLine.handleAnnotations
		val midpoints = segmentedLine.midpointAnnotations
		val vertices = segmentedLine.vertexAnnotations
		segmentFeatures.addAll(segmentedLine.features)
		val v = segmentedLine.listener
		v?.onEditStarted(true, false)
		v?.refresh()
		selectedAnnotation = annotation
		segmentIndex = midpoints.indexOf(annotation)
		splitting = true
		val size = vertices.size
		previousVertex = vertices[segmentIndex]
		previousHandle = handles[segmentIndex]
		val line = lines[segmentIndex]
		val coordinates = line.geometry.coordinates()
		previousLine = line
		// With 4 vertices, segment 3 wraps to vertex 0 as its end.
		nextVertex = vertices[(segmentIndex + 1) % size]

		// split the previous line
		val listP = mutableListOf<Point>()
		val listN = mutableListOf<Point>()
		val splitIndex = segmentedLine.lineHelper().midPointAndBearing(coordinates).splitIndex
		// Example: 5 coordinates with splitIndex 2 give c0, c1, handle and handle, c2, c3, c4, so
		// the halves meet at the handle point. Without a split index, each half is a two-point
		// line through the dragged point.
		if (splitIndex != null) {
			listP.addAll(coordinates.subList(0, splitIndex))
			listN.addAll(coordinates.subList(splitIndex, coordinates.size))
			previousHandle?.let { handle ->
				listP.add(handle.geometry)
				listN.add(0, handle.geometry)
			}
		} else {
			previousVertex?.let { listP.addAll(listOf(it.geometry, annotation.geometry)) }
			nextVertex?.let { listN.addAll(listOf(annotation.geometry, it.geometry)) }
		}
		// Full opacity makes the former midpoint show as a vertex.
		annotation.iconOpacity = 1.0
		vertices.add(segmentIndex + 1, annotation)
		midpoints.removeAt(segmentIndex)

		// The dragged midpoint becomes a new vertex
		val feat1 = SegmentedLinePointFeature(annotation.geometry)
		segmentedLine.lineHelper()
		if (feat1.data == null) {
			feat1.data = Waypoint(feat1.geometry() as Point)
		}
		feat1.pointAnnotation = annotation
		segmentFeatures.add(segmentIndex * 2 + 2, feat1)
		segmentedLine.vertexById[annotation.id] = annotation

		// Move the previous handle onto the first half
		val string1 = segmentedLine.lineHelper().lineFromPoints(listP)
		previousHandle?.let {
			segmentedLine.updateHandle(string1!!, it)
			segmentedLine.handleById[it.id] = it
		}

		// Add a handle for the second half
		val string2 = segmentedLine.lineHelper().lineFromPoints(listN)!!
		val h = segmentedLine.createHandle(string2)
		handles.add(segmentIndex + 1, h)
		nextHandle = h

		// The second half keeps the line type of the split segment
		segmentedLine.lineHelper()
		val previousFeature = segmentFeatures[segmentIndex * 2 + 1] as SegmentedLineLineStringFeature
		val lineType = (previousFeature.data as PlanningLineSegment?)?.lineType
		previousLine?.let {
			it.geometry = string1
			segmentedLine.lineById[it.id] = it
		}

		// Add line to list
		val feat2 = SegmentedLineLineStringFeature(string2)
		val newLine = segmentedLine.lineHelper().createLine(feat2, lineType)
		lines.add(segmentIndex + 1, newLine)
		nextLine = newLine
		feat2.pointAnnotation = nextHandle
		feat2.lineAnnotation = newLine
		segmentFeatures.add(segmentIndex * 2 + 3, feat2)

		pendingIndex = (segmentIndex * 2) + 2
		val immutableCopyOrJustCopy = segmentFeatures.subList(
			(segmentIndex * 2) + 1,
			(segmentIndex * 2) + 4
		)
		// The set receives the two halves and the new vertex before the listener is notified.
		changedFeatures.addAll(
			immutableCopyOrJustCopy
		)
		segmentedLine.listener?.onFeaturesChanged(changedFeatures)
	}

	override fun onAnnotationDragFinished(annotation: PointCustomAnnotation) {
		commitSplit(annotation)
	}

	/**
	 * If the selected annotation is not a vertex, it is made undraggable and nothing else happens.
	 * Otherwise both handles are moved onto their lines and the neighbours are stored for
	 * onAnnotationDrag. Example: vertex 2 gives pendingIndex 4 and marks features 3, 4 and 5 as
	 * changed.
	 */
	override fun mergeAtSelected() {
		val vertices = segmentedLine.vertexAnnotations
		val selected = selectedAnnotation ?: return
		segmentIndex = vertices.indexOf(selected)
		if (segmentIndex < 0) {
			selected.draggable = false
			return
		}
		val handleById = segmentedLine.handleById
		val handles = segmentedLine.handleAnnotations
		val lines = segmentedLine.lineAnnotations
		segmentFeatures.addAll(
			segmentedLine.features
		)
		selectedAnnotation = selected
		val s = vertices.size
		segmentIndex = vertices.indexOf(selected)

		previousVertex = vertices[(segmentIndex - 1) % s]
		nextVertex = vertices[(segmentIndex + 1) % s]
		// Move the handles onto the lines on both sides of the vertex
		val li = lines[segmentIndex - 1]
		val ne: PointCustomAnnotation? = handles.getOrNull(segmentIndex - 1)?.also {
			segmentedLine.updateHandle(li.geometry, it)
			handleById[it.id] = it
		}
		previousHandle = ne
		previousLine = li
		val li2 = lines[segmentIndex]
		val ne2 = handles.getOrNull(segmentIndex)?.also {
			segmentedLine.updateHandle(li2.geometry, it)
			handleById[it.id] = it
		}
		nextHandle = ne2
		nextLine = li2

		pendingIndex = (segmentIndex * 2)
		val immutableCopyOrJustCopy = segmentFeatures.subList(
			(segmentIndex * 2) - 1,
			(segmentIndex * 2) + 2
		)
		changedFeatures.addAll(immutableCopyOrJustCopy)
		segmentedLine.listener?.onFeaturesChanged(changedFeatures)
	}
}
