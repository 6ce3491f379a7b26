package unnamed;

import com.annimon.stream.function.Predicate;
import com.dalsatix.search.SearchResult;
import com.mapbox.geojson.BoundingBox;

/**
 * Passes the search results whose position lies inside a bounding box, edges included.
 */
public final class BoundingBoxFilter implements Predicate<SearchResult> {
    public final BoundingBox boundingBox;

    public BoundingBoxFilter(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    @Override
    public boolean test(SearchResult result) {
        double latitude = result.getLatitude();
        double longitude = result.getLongitude();
        return latitude >= boundingBox.south() && latitude <= boundingBox.north()
                && longitude >= boundingBox.west() && longitude <= boundingBox.east();
    }
}
