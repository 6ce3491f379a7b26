package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.models.ElementModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ElementModelLocationWaiter(private val loader: ElementModelLoader, private val model: ElementModel) {
    // Looks up the elevation of a location without altitude and waits up to two seconds for the callback.
    fun awaitLocation() {
        val location = model.getLocation() ?: return
        // An altitude of zero or below counts as missing, so sea-level and negative heights are
        // looked up.
        if (location.altitude > 0.0) return
        val latch = CountDownLatch(1)
        val callback = ElevationCallbackImpl(latch, model, 1)
        loader.elevationLookup.forLocation(location, callback)
        // The timeout result is ignored; the method returns either way, possibly before an
        // elevation arrives.
        latch.await(2L, TimeUnit.SECONDS)
    }
}
