/*
 * A name and uri map built from a Land: i == 1 fills it from the state, and any other value fills
 * it from the country.
 */
package unnamed;

import com.dalsatix.search.Land;

import java.util.HashMap;

public final class LandMap extends HashMap<String, Object> {

    public LandMap(Land land, int i) {
        if (i == 1) {
            put("name", Land.stateOf(land));
            put("uri", Land.stateUriOf(land));
        } else {
            put("name", Land.countryOf(land));
            put("uri", Land.countryUriOf(land));
        }
    }
}
