package unnamed;

import java.util.HashMap;

/**
 * Plain hash map used for event properties and other keyed lookups.
 */
public final class AnalyticsPropertiesMap extends HashMap<Object, Object> {
}
