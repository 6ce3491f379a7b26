package zf;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import xf.d_2;

/**
 * Outcome event record; getSession and getName are declared never null.
 */
public interface a_2 {
    @NotNull
    d_2 getSession();

    @NotNull
    String getName();

    long getTimestamp();

    float getWeight();

    long getSessionTime();

    JSONArray getNotificationIds();
}
