/*
 * Read-only view of one search hit: its title, subtitle, result type and map Point location.
 */
package app.search2;

import com.dalsatix.search.models.SearchResult.SearchResultType;
import com.mapbox.geojson.Point;

public interface SearchResult {
    Point getLocation();

    SearchResultType getResultType();

    String getSubtitle();

    String getTitle();
}
