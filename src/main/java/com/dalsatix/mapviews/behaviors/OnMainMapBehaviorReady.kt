package com.dalsatix.mapviews.behaviors

/** Callback interface for when the main map behavior has loaded */
fun interface OnMainMapBehaviorReady {
    fun onMainMapBehaviorReady(mainMapBehavior: MainMapBehavior)
}
