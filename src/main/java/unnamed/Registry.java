/*
 * Holds one list and two insertion-ordered maps as public final fields; only the references are
 * fixed, and the contents stay mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class Registry
{
    public final ArrayList<Object> items = new ArrayList<>();
    public final LinkedHashMap<Object, Object> byKey = new LinkedHashMap<>();
    public final LinkedHashMap<Object, Object> byName = new LinkedHashMap<>();
}
