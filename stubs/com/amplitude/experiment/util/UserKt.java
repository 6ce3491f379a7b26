// Stand-in for the Amplitude Experiment client's user helpers (not served here): merging two property maps, the first one's values winning.
package com.amplitude.experiment.util;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class UserKt {
    private UserKt() {}

    /** Keys in both maps take merger(first, second); a null result drops the key. */
    public static Map<Object, Object> b(Map<Object, Object> first, Map<Object, Object> second, Function2<Object, Object, Object> merger) {
        if (first == null) return second;
        if (second == null) return first;
        Map<Object, Object> result = new LinkedHashMap<>(second);
        for (Map.Entry<Object, Object> e : first.entrySet()) {
            Object other = result.get(e.getKey());
            Object value = other != null ? merger.invoke(e.getValue(), other) : e.getValue();
            if (value == null) result.remove(e.getKey()); else result.put(e.getKey(), value);
        }
        return result;
    }
}
