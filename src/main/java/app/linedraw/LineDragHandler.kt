/*
 * Reshapes the segments next to a pending point while it is dragged. onDragStart snapshots the
 * line's features, finds the previous and next neighbours (wrapping on a closed line) and caches
 * them in fields. onMove redraws the adjoining polylines from those cached neighbours. onDragEnd
 * invalidates the touched segments, writes the snapshot back as features and reports the changed
 * ones, so onDragStart must run before the other two.
 */
package app.linedraw

import annotation.PointCustomAnnotation
import annotation.PolylineCustomAnnotation
import app.map.listener.AnnotationClickListener
import app.mapmenu.LoggerFactory2

class LineDragHandler(private val segmentedLine: SegmentedLine) : AnnotationClickListener {
  private val logger by lazy { LoggerFactory2.logger<LineDragHandler>() }

  /**
   * Neighbours of the dragged point, captured in onDragStart. A null side has no segment, as at
   * either end of an open line.
   */
  private var prevPoint: PointCustomAnnotation? = null
  private var prevSibling: PointCustomAnnotation? = null
  private var prevLine: PolylineCustomAnnotation? = null
  private var nextPoint: PointCustomAnnotation? = null
  private var nextSibling: PointCustomAnnotation? = null
  private var nextLine: PolylineCustomAnnotation? = null

  /**
   * Snapshot of features edited during the drag, plus the segments it touched. Both are passed on
   * and then emptied in onDragEnd.
   */
  private val savedSegments: ArrayList<SegmentedLineFeature> = ArrayList()
  private val changedSegments: MutableSet<SegmentedLineFeature> = mutableSetOf()

  /**
   * -1 means no drag is in progress.
   */
  private var selectedIndex = -1

  override fun onMove(annotation: PointCustomAnnotation) {
    with(segmentedLine) {
      val labelAnnotations = labelAnnotationsById
      val prevPoint = prevPoint
      val prevSibling = prevSibling
      val prevLine = prevLine
      val nextPoint = nextPoint
      val nextSibling = nextSibling
      val nextLine = nextLine

      // A side is redrawn only when all three of its cached parts exist, so the end point of an
      // open line moves just one segment.
      if (prevPoint != null && prevSibling != null && prevLine != null) {
        val line = segmentedLineAnnotationFactory.e(prevPoint.geometry, annotation.geometry)
        prevLine.setGeometry(line)
        labelAnnotations[prevLine.serialNumber] = prevLine
        addMidPoint(prevLine.geometry, prevSibling)
      }

      if (nextPoint != null && nextSibling != null && nextLine != null) {
        val line = segmentedLineAnnotationFactory.e(annotation.geometry, nextPoint.geometry)
        nextLine.setGeometry(line)
        labelAnnotations[nextLine.serialNumber] = nextLine
        addMidPoint(nextLine.geometry, nextSibling)
      }
    }
  }

  override fun onDragStart(annotation: PointCustomAnnotation) {
    // TODO: Rewrite this mess
    with(segmentedLine) {
      savedSegments.addAll(features)
      lineListener?.c()
      val size = pendingPointAnnotations.size
      val pointAnnotations = pendingPointAnnotations
      val lineAnnotations = pendingLineAnnotations
      val labelAnnotations = pendingLabelAnnotations
      selectedIndex = pointAnnotations.indexOf(annotation)

      val prevTripleIndex = selectedIndex - 1
      // For point 0 of a closed line with at least two points, the previous neighbour wraps to the
      // last entries. With 4 points, prev is point 3.
      val (prevPoint, prevSibling, prevLine) = when {
        selectedIndex > 0 -> Triple(
            pointAnnotations.getOrNull(prevTripleIndex),
            lineAnnotations.getOrNull(prevTripleIndex),
            labelAnnotations.getOrNull(prevTripleIndex))
        isClosed && pointAnnotations.size >= 2 -> Triple(pointAnnotations.last(),
            lineAnnotations.last(), labelAnnotations.last())
        else -> Triple(null, null, null)
      }

      if (prevPoint != null && prevSibling != null && prevLine != null) {
        val line = segmentedLineAnnotationFactory.e(prevPoint.geometry, annotation.geometry)
        prevLine.setGeometry(line)
        addMidPoint(line, prevSibling)
      }

      val nextIndex = selectedIndex + 1
      val (nextPoint, nextSibling, nextLine) = when {
        // && binds tighter than ||, so a closed line always has a next neighbour. Modulo wraps it:
        // with 4 points and index 3, 4 % 4 = 0.
        nextIndex < size || isClosed && pointAnnotations.size >= 2 -> {
          Triple(pointAnnotations[nextIndex % size],
              lineAnnotations.getOrNull(selectedIndex),
              labelAnnotations[selectedIndex])
        }
        else -> Triple(null, null, null)
      }

      if (nextPoint != null && nextLine != null) {
        val line = segmentedLineAnnotationFactory.e(annotation.geometry, nextPoint.geometry)
        nextLine.setGeometry(line)
        if (nextSibling != null) addMidPoint(line, nextSibling)
      }

      lineListener?.let { l ->
        l.e(buildList {
          // Point i owns feature i*2 and is flanked by i*2-1 and i*2+1, with -1 wrapping to
          // size-2. For 6 saved features, index 0 on a closed line adds 4, 0, the last feature 5,
          // then 1.
          if (prevLine != null) add(savedSegments[(selectedIndex * 2 - 1).let { if (it < 0) savedSegments.size - 2 else it }])
          add(savedSegments[selectedIndex * 2])
          if (isClosed && selectedIndex == 0) add(savedSegments.last())
          if (nextLine != null) add(savedSegments[selectedIndex * 2 + 1])
        })
      }

      // Cached so that onMove and onDragEnd reuse these neighbours instead of searching again.
      this@LineDragHandler.prevPoint = prevPoint
      this@LineDragHandler.prevSibling = prevSibling
      this@LineDragHandler.prevLine = prevLine
      this@LineDragHandler.nextPoint = nextPoint
      this@LineDragHandler.nextSibling = nextSibling
      this@LineDragHandler.nextLine = nextLine
    }
  }

  override fun onDragEnd(annotation: PointCustomAnnotation) {
    with(segmentedLine) {
      val labelAnnotations = labelAnnotationsById
      // selectedIndex is reset before any work, so an end without a start, or a repeated end, is
      // ignored.
      if (selectedIndex < 0) return
      val index = selectedIndex
      selectedIndex = -1
      prevLine?.also {
        labelAnnotations[it.serialNumber] = it
        // Same index mapping as in onDragStart, wrapping -1 to size-2.
        with(((index * 2 - 1).let { if (it < 0) savedSegments.size - 2 else it })) {
          SegmentedLine.invalidateAt(savedSegments, this)
          changedSegments.add(savedSegments[this])
        }
      }
      with((index * 2)) {
        SegmentedLine.invalidateAt(savedSegments, this)
        changedSegments.add(savedSegments[this])
      }
      // This sync runs only when the first point is dragged and both end segments are
      // GeometrySegment.
      if (index == 0 && isClosedArea(savedSegments)) {
        val first = savedSegments.first()
        val last = savedSegments.last()
        if (first is GeometrySegment && last is GeometrySegment) {
          // The closing segment follows the first segment's geometry
          last.geometry = first.geometry
          changedSegments.add(last)
        }
      }
      nextLine?.also {
        labelAnnotations[it.serialNumber] = it
        with(index * 2 + 1) {
          SegmentedLine.invalidateAt(savedSegments, this)
          changedSegments.add(savedSegments[this])
        }
      }

      features = savedSegments
      lineListener?.g(changedSegments, false)
      // Both buffers are cleared so the next drag starts from a fresh snapshot.
      savedSegments.clear()
      changedSegments.clear()
      annotation.draggable = true
    }
  }
}
