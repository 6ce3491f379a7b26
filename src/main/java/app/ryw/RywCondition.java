/*
 * A condition with a non-null id, tested against and read from a map of strings to
 * RywKey-to-RywData maps.
 */
package app.ryw;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rywdata.RywData;

public interface RywCondition {

    @NotNull
    String getId();

    RywData getRywData(@NotNull Map<String, ? extends Map<RywKey, RywData>> map);

    boolean isMet(@NotNull Map<String, ? extends Map<RywKey, RywData>> map);
}
