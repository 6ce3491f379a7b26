package annotation

/**
 * Told about each drag of a point in a [PointAnnotationGroup], with the point's details; the
 * details already hold the dragged position when [onDrag] runs.
 */
interface PointDragListener {
    fun onDragStarted(annotation: PointCustomAnnotation)

    fun onDrag(annotation: PointCustomAnnotation)

    fun onDragFinished(annotation: PointCustomAnnotation)
}
