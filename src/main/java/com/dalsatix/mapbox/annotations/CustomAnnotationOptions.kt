package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.AnnotationOptions

abstract class CustomAnnotationOptions<O : AnnotationOptions<*, *>>(val options: O) {

    companion object {
        // Next id handed out to a newly constructed options object
        var ID_INCR = 0L
    }
    /**
     * Every instance takes the next value of the shared counter, starting at 0.
     */
    var id: Long = ID_INCR++
}
