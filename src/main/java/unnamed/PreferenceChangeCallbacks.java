/*
 * Three notifications about a given Preference: a general change, a hierarchy change and a
 * visibility change.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceChangeCallbacks {
    void onPreferenceChange(Preference preference);

    void onPreferenceHierarchyChange(Preference preference);

    void onPreferenceVisibilityChange(Preference preference);
}
