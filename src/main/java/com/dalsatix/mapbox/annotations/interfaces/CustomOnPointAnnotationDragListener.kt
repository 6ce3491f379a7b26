/*
 * Binds the generic drag listener to point annotation options.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions

interface CustomOnPointAnnotationDragListener : CustomAnnotationDragListener<CustomPointAnnotationOptions>
