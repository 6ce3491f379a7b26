/*
 * Holds a circle annotation's point and a draggable flag alongside the options passed to
 * AbstractBaseDetails.
 */
package annotation;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

public final class CircleCustomAnnotation extends AbstractBaseDetails {
    public boolean draggable;
    public Point point;

    public CircleCustomAnnotation(AnnotationOptions options) {
        super(options);
    }

}
