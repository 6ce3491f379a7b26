/*
 * Holds a polygon geometry and a draggable flag alongside the options passed to
 * AbstractBaseDetails.
 */
package annotation;

import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

public final class PolygonCustomAnnotation extends AbstractBaseDetails {
    public boolean draggable;
    public Polygon polygon;

    public PolygonCustomAnnotation(AnnotationOptions options) { super(options);}

}
