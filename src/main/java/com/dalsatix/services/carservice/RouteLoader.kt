/*
 * Starts one background load of the closest routes on the injected IO scope and exposes the
 * outcome as LiveData. loadClosestRoutes sets loadStarted before launching RouteLoadCoroutine with
 * this loader, so later calls return at once. closestRoutesData is internal, so code in the same
 * module can write to it, while observers get the read-only closestRoutes view. The injected
 * fields are lateinit and must be set before loading.
 */
package com.dalsatix.services.carservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.services.di.CarAppServiceScope
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger

@CarAppServiceScope
class RouteLoader @Inject constructor() {

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    @AppIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    /**
     * Volatile so a flag set on one thread is visible to calls on another; nothing in this class
     * resets it, so each instance launches at most one load.
     */
    @Volatile
    var loadStarted: Boolean = false

    internal val closestRoutesData: MutableLiveData<List<TrackDistance>> = MutableLiveData()
    val closestRoutes: LiveData<List<TrackDistance>> = closestRoutesData

    fun loadClosestRoutes() {
        if (loadStarted) {
            return
        }

        loadStarted = true

        ioCoroutineScope.launch {
            RouteLoadCoroutine(this@RouteLoader)
        }
    }

    companion object {
        val logger: Logger = LogUtil.getLogger(RouteLoader::class.java)
    }
}
