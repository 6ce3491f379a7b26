/*
 * Base for overlays whose enabled flag follows a boolean preference from the SettingsStore. start
 * reads the preference's current value into enabled, then observes it so later changes update the
 * flag. stop removes that observer before handing off to the base class, so start and stop must be
 * called in pairs.
 */
package app.cache

import androidx.lifecycle.Observer
import app.map.MapHostGroup
import app.support2.SettingsStore
import app.support2.SharedPreferenceLiveData
import com.mapbox.maps.Style
import org.slf4j.LoggerFactory

abstract class SettingsBoundOverlay(): app.cache.CacheBase() {

    protected lateinit var settingsController: SettingsStore
    private var enabled: Boolean = false

    private val logger = LoggerFactory.getLogger(app.cache.SettingsBoundOverlay::class.java)

    var mapView: MapHostGroup? = null

    private var settingValue: SharedPreferenceLiveData? = null

    // Keeps the enabled state in sync with the preference
    private val settingObserver = Observer<Boolean?> { value ->
        enabled = value == true
    }

    override fun start(style: Style?) {
        super.start(style)

        // The default passed here is the subclass's isVisibleByDefault, which is true unless
        // overridden.
        settingsController.getBooleanPreference(getPreferenceCategory(), isVisibleByDefault()).apply {
            // A null current value counts as disabled, matching the observer's value == true test.
            enabled = value ?: false
            // observeForever has no lifecycle owner, so the observer stays attached until stop
            // removes it through the reference kept in settingValue.
            observeForever(settingObserver)
            settingValue = this
        }
    }

    override fun stop(style: Style?) {
        settingValue?.removeObserver(settingObserver)
        super.stop(style)
    }

    abstract fun getPreferenceCategory(): String
    abstract fun getPreferenceKey(): String
    abstract fun getLayerIds(): List<String>

    open fun isVisibleByDefault(): Boolean {
        return true
    }
}
