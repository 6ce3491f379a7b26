/*
 * Receives click, long-click and double-click events on a PointCustomAnnotation; each method gets
 * the annotation that was touched.
 */
package app.map.listener;

import annotation.PointCustomAnnotation;

public interface AnnotationClickListener {

    void onAnnotationClick(PointCustomAnnotation clickedPoint);

    void onAnnotationLongClick(PointCustomAnnotation clickedPoint);

    void onAnnotationDoubleClick(PointCustomAnnotation clickedPoint);
}
