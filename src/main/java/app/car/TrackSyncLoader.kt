/*
 * Posts the location provider's current location once to a LiveData, from the injected coroutine
 * scope. The dependencies are field-injected and must be set before start().
 */
package app.car

import androidx.lifecycle.MutableLiveData
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.LogSetup

class TrackSyncLoader {
    @Volatile
    private var started: Boolean = false

    @Inject
    lateinit var locationsDao: LocationsProviderUtils

    @Inject
    lateinit var locationProvider: CustomGpsProvider

    @Inject
    lateinit var ioCoroutineScope: CoroutineScope

    private val loadingState = MutableLiveData<Any>()

    val loadingStateLiveData = loadingState

    /** Starts loading once; later calls do nothing. */
    fun start() {
        if (started) {
            return
        }
        started = true
        ioCoroutineScope.launch {
            // postValue hands the value to observers on the main thread.
            loadingState.postValue(locationProvider.location)
        }
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(TrackSyncLoader::class.java)

        /**
         * Runs when the companion loads, after LOG is created, since initializers run in
         * declaration order.
         */
        init {
            LogSetup.initialized
        }
    }
}
