/*
 * Holds a shared map of common properties whose single entry sets platform to Android.
 */
package platform;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PlatformInfo {

    public static final Map<String, String> commonProperties = MapsKt.mapOf(
        new Pair<String, String>("platform", "Android")
    );
}
