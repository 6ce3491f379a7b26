/*
 * Sets up the map controls settings screen. It sets the layered maps switch and three sliders with
 * fixed ranges, and cleans up stored tap and long-press actions so that each one names a TapMode
 * constant. The map packs switch forwards its new value to the layered maps switch's listener, so
 * both switches go through the same MapControlPreferenceListener handling. When the route builder
 * paywall feature is off, hideMeasureDistanceIfLocked removes the measure-distance choice from
 * both action lists. Color picker preferences open a custom dialog keyed by the preference key;
 * every other dialog goes to the base class.
 */
package com.dalsatix.settings

import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.util.Locale
import com.dalsatix.mapviews.MainMapProvider
import app.maneuver.RouteBuilderPaywall
import app.support2.MapControlPreferenceFragmentBase
import app.support2.MapControlPreferenceListener
import app.support2.TapMode
import com.dalsatix.uiUtil.MapStyleUtils

class PreferenceMapControlFragment : MapControlPreferenceFragmentBase() {
    lateinit var app: MapApplication
    lateinit var settingsKeys: SettingsKeys
    lateinit var settingsController: SettingsController
    lateinit var subscriptionController: SubscriptionController
    lateinit var mainMapProvider: MainMapProvider
    lateinit var mapPacksFeature: MapPacksFeature
    lateinit var analyticsController: AnalyticsController
    lateinit var mapStyleUtils: MapStyleUtils
    lateinit var paywallRouteBuilderFeature: RouteBuilderPaywall

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is HoloColorPickerPreference) {
            val key = preference.getKey();
            val f = HoloColorPickerPreferenceDialog()
            val args = Bundle()
            // The dialog gets only the preference key, which it uses to find the value it edits.
            args.putString("key", key)
            f.arguments = args
            f.setTargetFragment(this, 0);
            f.show(this.getParentFragmentManager(),
                "com.dalsatix.settings.HoloColorPickerPreferenceDialog.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    override fun onCreatePreferences(iconsBundle: Bundle?, s: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_map_controls, s)
        val mapSource: SwitchPreference?
        mapSource = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_LAYERED_MAPS) as SwitchPreference?
        if (mapSource != null) {
            // The layered maps switch is hidden whenever the map packs setting is on, and it
            // defaults to shown when that setting is missing.
            mapSource?.isVisible = !settingsController.getBoolean(
                settingsKeys.KEY_MAP_PACKS,
                false
            )
            if (subscriptionController.isPremium()) {
                mapSource?.summary = null
            } else {
                mapSource?.summary = mapSource.context.getString(R.string.premium_subscription_required)
            }
            // Listener index 0 is the same listener that the map packs switch below calls through
            // callChangeListener.
            mapSource?.setOnPreferenceChangeListener(MapControlPreferenceListener(this, 0))
        }

        // Track width slider: from 7 to 25 with a default of 16. Changes go to listener index 1.
        val trailwidthPreference = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_TRACK_ACTIVE_WIDTH) as SeekbarPreference?
        trailwidthPreference?.let {
            trailwidthPreference.minValue = 7f;
            trailwidthPreference.maxValue = 25f;
            trailwidthPreference.defaultValue = 16f;
            trailwidthPreference.startLabelRes = R.string.track_width_start_label;
            trailwidthPreference.midLabelRes = R.string.track_width_mid_label;
            trailwidthPreference.endLabelRes = R.string.track_width_end_label;
            trailwidthPreference?.setOnPreferenceChangeListener(MapControlPreferenceListener(this, 1))
        }

        val routeWidthPreference = preferenceScreen.findPreference<Preference>(settingsKeys.routeWidthKey) as SeekbarPreference?
       routeWidthPreference?.let {
            // Route width slider: from 2 to 20 with a default of 11, using the same labels as
            // track width. Changes go to listener index 2.
            routeWidthPreference.minValue = 2f;
            routeWidthPreference.maxValue = 20f;
            routeWidthPreference.defaultValue = 11f;
            routeWidthPreference.startLabelRes = R.string.track_width_start_label;
            routeWidthPreference.midLabelRes = R.string.track_width_mid_label;
            routeWidthPreference.endLabelRes = R.string.track_width_end_label;
            routeWidthPreference?.setOnPreferenceChangeListener(MapControlPreferenceListener(this, 2))
        }

        val mapLabelSizePreference = preferenceScreen.findPreference<Preference>(settingsKeys.mapLabelSizeKey) as SeekbarPreference?
        mapLabelSizePreference?.let {
            mapLabelSizePreference.minValue = 50f;
            mapLabelSizePreference.maxValue = 500f;
            // The default label size follows the system font scale as a percentage; a fontScale of
            // 1.15 gives a default of 115, inside the 50 to 500 range.
            val currentLabelSizeRatio = resources.configuration.fontScale
            mapLabelSizePreference.defaultValue = currentLabelSizeRatio * 100f;
            mapLabelSizePreference.startLabelRes = R.string.font_size_start_label;
            mapLabelSizePreference.midLabelRes = R.string.font_size_mid_label;
            mapLabelSizePreference.endLabelRes = R.string.font_size_end_label;
            mapLabelSizePreference?.setOnPreferenceChangeListener(MapControlPreferenceListener(this, 3))
        }

        // Passes the new map packs value to the layered maps switch's listener and returns true,
        // so the map packs value is still saved. If the layered maps switch is absent, the
        // forwarding is skipped.
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_MAP_PACKS)?.let {
            (it as SwitchPreference).setOnPreferenceChangeListener { _, newValue ->
                mapSource?.callChangeListener(newValue)
                true
            }
        }
        var mapTapAction = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_MAP_TAP_ACTION) as ListPreference?

        val DEFAULT_ENUM_VALUE = TapMode.DISAMBIGUATE
        (mapTapAction)?.let {
            val currentValue: String = mapTapAction.value
            val lowerValue = currentValue.lowercase(Locale.getDefault())
            var enumValue: TapMode? = null
            // The legacy values "bubble" and "force_disambiguation" are compared without regard to
            // case and are mapped to DISAMBIGUATE. Any other value must match a TapMode name
            // exactly, or valueOf throws and enumValue stays null.
            if (lowerValue != "bubble" && lowerValue != "force_disambiguation") {

                try {
                    enumValue = TapMode.valueOf(currentValue)
                } catch (re: RuntimeException) {
                    // unknown values are replaced below
                }
            } else {
                enumValue = DEFAULT_ENUM_VALUE
            }

            // Only writes when the value changes. For example, "BUBBLE" becomes DISAMBIGUATE, an
            // unknown "foo" becomes DISAMBIGUATE, and an existing "DISAMBIGUATE" is left
            // untouched.
            if (enumValue == null) {
                mapTapAction.value = DEFAULT_ENUM_VALUE.name
            } else if (enumValue.name != currentValue) {
                mapTapAction.value = enumValue.name
            }

            hideMeasureDistanceIfLocked(mapTapAction)
        }

        val mapLongPress = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_MAP_LONG_PRESS_ACTION) as ListPreference?
        (mapLongPress)?.let {
            val currentValue: String = mapLongPress.value
            val lowerValue = currentValue.lowercase(Locale.ROOT)
            var enumValue: TapMode? = null
            if (lowerValue != "bubble" && lowerValue != "force_disambiguation") {

                try {
                    enumValue = TapMode.valueOf(currentValue)
                } catch (re: RuntimeException) {
                    // unknown values are replaced below
                }
            } else {
                enumValue = DEFAULT_ENUM_VALUE
            }

            // Same cleanup as the tap action, except that an unknown long-press value falls back
            // to CREATE_ROUTE; legacy values still map to DISAMBIGUATE.
            if (enumValue == null) {
                mapLongPress.value = TapMode.CREATE_ROUTE.name
            } else if (enumValue.name != currentValue) {
                mapLongPress.value = enumValue.name
            }

            hideMeasureDistanceIfLocked(mapLongPress)
        }
    }

    override fun <T : Preference> findPreference(key: CharSequence): T? {
        return preferenceScreen.findPreference(key)
    }

    /**
     * Removes the same index from entries and entryValues, so each label stays paired with its
     * value. With values [DISAMBIGUATE, MEASURE_DISTANCE, CREATE_ROUTE], index 1 is dropped from
     * both lists. Nothing changes when the feature is enabled or the value is not in the list.
     */
    fun hideMeasureDistanceIfLocked(preference: ListPreference) {
        if (!paywallRouteBuilderFeature.isEnabled()) {
            val entries = preference.entries.toMutableList()
            val entryValues = preference.entryValues.toMutableList()

            val measureDistanceIndex = entryValues.indexOf(TapMode.MEASURE_DISTANCE.name)
            if (measureDistanceIndex != -1) {
                entries.removeAt(measureDistanceIndex)
                entryValues.removeAt(measureDistanceIndex)
                preference.entries = entries.toTypedArray()
                preference.entryValues = entryValues.toTypedArray()
            }
        }
    }

}
