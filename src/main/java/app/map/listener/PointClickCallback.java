/*
 * Click callback for a single PointCustomAnnotation that returns a boolean to its caller.
 */
package app.map.listener;

import annotation.PointCustomAnnotation;

public interface PointClickCallback {
    boolean onPointClick(PointCustomAnnotation point);
}
