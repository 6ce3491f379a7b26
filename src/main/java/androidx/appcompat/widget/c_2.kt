/*
 * Dispatches Animator lifecycle events to one of many unrelated targets chosen by an integer kind,
 * so one listener class serves overlay layouts, sheets, sliders, map tilt, progress indicators and
 * others. A constructor stores the kind in a and the target in b. Each callback then switches on
 * a, casts b to the type that kind expects, and runs that kind's cleanup or notification. Kind and
 * target must match, because a mismatched pair throws ClassCastException at the first event that
 * kind handles. An event a kind has no branch for goes to the adapter's empty default.
 */
package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOverlay
import android.widget.TextView
import anim.AnimationCallbacks
import app.util.TransitionController
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.dalsatix.mapbox.mapstyles.SkyTerrainHelper
import com.dalsatix.mapviews.behaviors.MapBehavior
import graphics.AnimatedDrawable
import graphics.AnimationCallback
import progress.ProgressAnimatorDelegate
import sheet.SheetSlideHelper

/**
 * Animator listener shared by several callers; [a] selects the behaviour and [b] is the object it acts on.
 */
class c_2 : AnimatorListenerAdapter {
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(target: Any?, kind: Int) : super() {
        a = kind
        b = target
    }

    /**
     * Always uses kind 16, so start, end and cancel each forward to the matching method on
     * callbacks.
     */
    constructor(callbacks: AnimationCallbacks, view: View) : super() {
        a = 16
        b = callbacks
    }

    private fun a(animation: Animator) {
    }

    /**
     * Kind 0 resets the layout exactly as on end, so a cancelled animation leaves C and n the same
     * as a finished one.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (a) {
            0 -> {
                val layout = b as ActionBarOverlayLayout
                layout.C = null
                layout.n = false
            }
            16 -> (b as AnimationCallbacks).onCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (a) {
            0 -> {
                val layout = b as ActionBarOverlayLayout
                layout.C = null
                layout.n = false
            }
            // Passes 5 to u, then asks the view held by the W weak reference to relayout; that
            // step is skipped once the reference or its referent is gone.
            1 -> {
                val behavior = b as BottomSheetBehavior<*>
                behavior.u(5)
                val reference = behavior.W
                if (reference != null && reference.get() != null) {
                    (behavior.W.get() as View).requestLayout()
                }
            }
            2 -> {
                super.onAnimationEnd(animation)
                // Removes each drawable in the slider's q list from the overlay of the view that
                // m_2.f returns; nothing is removed if that view or its overlay is null.
                val slider = b as com.google.android.material.slider.g_2
                val view = com.google.android.material.internal.m_2.f(slider)
                val overlay: ViewOverlay? = view?.overlay
                if (overlay != null) {
                    for (label in slider.q as ArrayList<*>) {
                        overlay.remove(label as Drawable)
                    }
                }
            }
            3 -> {
                val helper = b as com.google.android.material.textfield.j_2
                // p runs before r is started, so r begins only after p has returned.
                helper.p()
                helper.r.start()
            }
            // Clears lastPitch, then matches the terrain to the final tilt. It applies 3D terrain
            // when tilted and removes it otherwise, and does neither while the map has no style
            // loaded.
            4 -> {
                val behavior = b as MapBehavior
                behavior.lastPitch = null
                if (behavior.isTilted()) {
                    val style = behavior.mapboxMap.getStyle()
                    if (style != null) {
                        SkyTerrainHelper.applyTerrain3d(behavior.mapSourceController, style)
                    }
                } else {
                    val style = behavior.mapboxMap.getStyle()
                    if (style != null) {
                        SkyTerrainHelper.removeTerrain3d(style)
                    }
                }
            }
            5 -> {
                val helper = b as SheetSlideHelper
                // Puts the sheet view back at zero translation and sets the helper's offset to
                // zero to match.
                helper.view.translationY = 0.0f
                helper.updateOffset(0.0f)
            }
            7 -> {
                (b as TransitionController).finish()
                // Detaches itself so a later run of the same animator does not call finish again.
                animation.removeListener(this)
            }
            8 -> {
                val drawable = b as AnimatedDrawable
                // Notifies a snapshot of the callbacks, so a callback that changes
                // drawable.callbacks during notification does not alter this pass.
                val list = ArrayList<Any?>(drawable.callbacks)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as AnimationCallback).onAnimationEnd(drawable)
                }
            }
            9 -> {
                val behavior = b as SideSheetBehavior<*>
                behavior.f(5)
                val reference = behavior.p
                if (reference != null && reference.get() != null) {
                    (behavior.p.get() as View).requestLayout()
                }
            }
            10 -> (b as ExpandableTransformationBehavior).b = null
            // Kinds 11 and 15 both set GONE; kind 15 only requires the target to be a TextView.
            11 -> (b as View).visibility = View.GONE
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val onEnd = b as (Animator) -> Unit
                // The stored function receives the ended animator; for kind 12, start, cancel and
                // repeat do nothing beyond the adapter defaults.
                onEnd.invoke(animation)
            }
            13 -> (b as HideBottomViewOnScrollBehavior<*>).k = null
            14 -> (b as HideViewOnScrollBehavior<*>).k = null
            15 -> (b as TextView).visibility = View.GONE
            16 -> (b as AnimationCallbacks).onEnd()
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (a) {
            6 -> {
                super.onAnimationRepeat(animation)
                val delegate = b as ProgressAnimatorDelegate
                // Cycles through the indicator colors on each repeat: with 3 colors, index 2
                // becomes 0. indicatorColors must be non-empty because its size is the divisor.
                // colorsDirty then marks the colors as changed.
                delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.size
                delegate.colorsDirty = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (a) {
            8 -> {
                val drawable = b as AnimatedDrawable
                val list = ArrayList<Any?>(drawable.callbacks)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as AnimationCallback).onAnimationStart(drawable)
                }
            }
            12 -> {
                // Only the end of the animation is forwarded for this kind.
            }
            16 -> (b as AnimationCallbacks).onStart()
            else -> super.onAnimationStart(animation)
        }
    }
}
