package annotation;

import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

/**
 * polygon and draggable are not set by the constructor, so they start as null and false.
 */
public final class PolygonAnnotation2 extends AbstractBaseDetails {
    public boolean draggable;
    public Polygon polygon;

    public PolygonAnnotation2(AnnotationOptions options) { super(options);}

}
