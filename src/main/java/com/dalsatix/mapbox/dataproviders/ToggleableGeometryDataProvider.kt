/*
 * Adds a user on/off switch to selectable geometry providers, backed by a boolean setting stored
 * under preferenceEnabledKey. onStart copies the setting's current value into isEnabled and
 * observes it, and each change updates isEnabled and calls onEnabledChanged, which invalidates the
 * tiles. onStop removes the observer, so each onStart needs a matching onStop.
 */
package com.dalsatix.mapbox.dataproviders

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData

import com.mapbox.maps.Style
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.search.MarkerCategory
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.LogUtil

import javax.inject.Inject

import org.slf4j.Logger

abstract class ToggleableGeometryDataProvider : SelectableDataProvider() {

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    abstract val preferenceEnabledKey: String

    abstract val analyticsName: String

    abstract fun getMarkerCategories(): List<MarkerCategory>

    open val enabledByDefault = true

    var isEnabled = false

    private var enabledLiveData: LiveData<Boolean>? = null

    /**
     * Overrides must call super so that invalidate still runs when the switch changes.
     */
    @CallSuper
    open fun onEnabledChanged(enabled: Boolean) {
        invalidate()
    }

    private val enabledObserver =
        androidx.lifecycle.Observer<Boolean> { enabled ->
            this.isEnabled = enabled
            onEnabledChanged(enabled)
        }

    override fun onStart(style: Style?) {
        super.onStart(style)
        settingsController.getLiveBoolean(preferenceEnabledKey, enabledByDefault).let { liveData ->
            this.isEnabled = liveData.value ?: false
            liveData.observeForever(enabledObserver)
            this.enabledLiveData = liveData
        }
    }

    override fun onStop(style: Style?) {
        enabledLiveData?.removeObserver(enabledObserver)
        super.onStop(style)
    }

    companion object {
        internal val LOGGER: Logger = LogUtil.getLogger(ToggleableGeometryDataProvider::class.java)
    }
}
