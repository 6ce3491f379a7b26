package zf;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import com.onesignal.session.internal.influence.InfluenceType;

/**
 * Outcome event record; getSession and getName are declared never null.
 */
public interface a_2 {
    @NotNull
    InfluenceType getSession();

    @NotNull
    String getName();

    long getTimestamp();

    float getWeight();

    long getSessionTime();

    JSONArray getNotificationIds();
}
