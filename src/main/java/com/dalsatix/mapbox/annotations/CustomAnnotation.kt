/*
 * Wraps annotation options and gives each instance an id from a counter shared by every subclass.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.AnnotationOptions

abstract class CustomAnnotation<O : AnnotationOptions<*, *>>(val options: O) {
    companion object {
        var ID_INCR: Long = 0
    }

    /**
     * Post-increment, so the first instance gets 0, the next 1, and so on.
     */
    var id: Long = ID_INCR++
}
