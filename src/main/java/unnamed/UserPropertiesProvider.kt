/*
 * Builds analytics user property maps of strings from a UserProperties holder, choosing the set by
 * type.
 */
package unnamed

import android.os.Build
import com.dalsatix.analytics.propertygroups.UserProperties
import java.util.HashMap

// 0: accessibility properties, 1: map preference properties, otherwise all user properties
class UserPropertiesProvider(
    val properties: UserProperties,
    val type: Int
) : Function0<Map<String, String>> {

    /**
     * Types 0 and 1 share buildSystemProperties, which branches on type again; for other types the
     * maps are joined with plus, so a key repeated in a later map overrides the earlier value.
     */
    override fun invoke(): Map<String, String> = when (type) {
        0 -> buildSystemProperties()
        1 -> buildSystemProperties()
        else -> properties.deviceProperties + properties.accessibilityProperties + properties.preferencesProperties
    }

    fun buildSystemProperties(): HashMap<String, String> {

        // Type 0 gives accessibility values; any other type gets the map settings.
        when (type) {
            0 -> {
                val config = properties.context.resources.configuration
                val fontScale = config.fontScale
                // Bold text counts only on Android 12 and later, when the weight adjustment is
                // positive and not the undefined marker Int.MAX_VALUE.
                val isBoldText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && config.fontWeightAdjustment > 0 && config.fontWeightAdjustment != Int.MAX_VALUE
                val isInvertColorsEnabled = properties.deviceUtils.isColorInversionEnabled()
                return hashMapOf(

                    "System Font Size" to fontScale.toString(),
                    "isBoldTextEnabled" to isBoldText.toString(),
                    "isInvertColorsEnabled" to isInvertColorsEnabled.toString()
                )


            }

            else -> {
                val config = properties.context.resources.configuration
                // The stored map font size defaults to the system font scale, or to 1 when no
                // configuration is present.
                val mapFontSizeMultiplier = properties.settingsController.getFloat(properties.settingsKeys.KEY_FONT_SIZE,config?.fontScale ?: 1f)
                return hashMapOf(
                    "mapFontSizeMultiplier" to mapFontSizeMultiplier.toString(),
                    "mapTrackWidth" to  properties.mapStyleUtils.trackWidth.toString(),
                    "mapTrackActiveWidth" to properties.mapStyleUtils.recordingTrackWidth.toString(),
                )


            }

        }
    }
}
