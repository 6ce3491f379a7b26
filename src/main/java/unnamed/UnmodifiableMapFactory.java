/*
 * Base for Dagger factories that serve one read-only map built from a LinkedHashMap.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UnmodifiableMapFactory<K, V> implements Factory<Map<K, V>> {
  public final Map<K, V> map;

  public UnmodifiableMapFactory(LinkedHashMap<K, V> map) {
    // This is a view, not a copy: later changes to the passed map show through, and iteration
    // keeps its insertion order.
    this.map = Collections.unmodifiableMap(map);
  }
}
