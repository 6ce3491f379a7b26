/*
 * A callback for taps on point annotations, given their custom options wrapper.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions

interface CustomOnPointAnnotationClickListener {
    fun onAnnotationClick(pointAnnotation: CustomPointAnnotationOptions): Boolean
}
