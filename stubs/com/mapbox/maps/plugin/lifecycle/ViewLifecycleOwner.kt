// Stand-in for the Mapbox Maps SDK v10 lifecycle plugin (not served here): a lifecycle owner that is started while its view is attached to a window.
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner(view: View) : LifecycleOwner, View.OnAttachStateChangeListener {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    init {
        registry.currentState = Lifecycle.State.CREATED
        view.addOnAttachStateChangeListener(this)
        if (view.isAttachedToWindow) onViewAttachedToWindow(view)
    }
    override fun onViewAttachedToWindow(v: View) { registry.currentState = Lifecycle.State.STARTED }
    override fun onViewDetachedFromWindow(v: View) { registry.currentState = Lifecycle.State.CREATED }
    fun destroy() { registry.currentState = Lifecycle.State.DESTROYED }
}
