/*
 * Adds argument-free drag start and end hooks to the annotation click callbacks.
 */
package app.map.listener;

public interface AnnotationDragListener extends AnnotationClickListener {

    void onDragStart();

    void onDragEnd();
}
