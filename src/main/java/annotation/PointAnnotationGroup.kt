/*
 * Manages point markers through per-marker PointCustomAnnotation details and forwards marker
 * clicks and drags to registered callbacks. Options are copied into details, and details are
 * copied back onto markers. Layer-wide icon and text settings are stored on the group, so every
 * manager passed to attachManager gets them again. clickListeners and dragListeners are lateinit
 * and must be assigned before any click or drag arrives.
 */
package annotation

import app.map.listener.PointClickCallback
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

class PointAnnotationGroup(impl: AnnotationManager<*, *, *, *, *, *, *>?): AnnotationGroup(impl), OnPointAnnotationClickListener, OnPointAnnotationDragListener {
	/**
	 * Layer settings kept here are reapplied in attachManager; null values are passed to the
	 * manager as they are.
	 */
	var iconAllowOverlap: Boolean? = null
	var iconIgnorePlacement: Boolean? = null
	var iconPitchAlignment: IconPitchAlignment? = null
	var textFont: List<String>?= null
	var textPitchAlignment: TextPitchAlignment? = null
	var textRotationAlignment: TextRotationAlignment? = null
	/**
	 * If these are read before assignment, an event handler throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var clickListeners: ArrayList<PointClickCallback>
	lateinit var dragListeners: ArrayList<PointDragListener>

	override fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails {
		val details = PointCustomAnnotation(o as PointAnnotationOptions)
		// The !! throws NullPointerException when the options carry no point, because geometry is
		// a lateinit non-null Point.
		details.geometry = o.getPoint()!!
		details.iconAnchor = o.iconAnchor
		details.iconImage = o.iconImage
		details.iconOpacity = o.iconOpacity
		details.iconSize = o.iconSize
		details.draggable = o.getDraggable()
		details.textField = o.textField
		details.textRotate = o.textRotate
		return details
	}

	override fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails) {
		val point = target as PointAnnotation
		val details = deet as PointCustomAnnotation
		// Every listed field is copied, nulls included, so the details fully decide these marker
		// properties.
		point.geometry = details.geometry
		point.iconAnchor = details.iconAnchor
		point.iconImage = details.iconImage
		point.iconOpacity = details.iconOpacity
		point.iconSize = details.iconSize
		point.isDraggable = details.draggable
		point.textField = details.textField
		point.textRotate = details.textRotate
		details.iconBitmap?.let {
			// This will set the iconImage a second time.
			// The final thing that gets set here is what gets used
			point.iconImageBitmap =  it
		}
	}

	/**
	 * Stored layer settings go onto the new manager before the listeners are registered and the
	 * manager is handed to the base. Text overlap and text placement are always reset to null.
	 */
	override fun attachManager(manager: AnnotationManager<*, *, *, *, *, *, *>) {
		val pointManager = manager as PointAnnotationManager
		pointManager.textRotationAlignment = textRotationAlignment
		pointManager.textPitchAlignment = textPitchAlignment
		pointManager.textIgnorePlacement = null
		pointManager.textFont = textFont
		pointManager.textAllowOverlap = null
		pointManager.iconPitchAlignment = iconPitchAlignment
		pointManager.iconIgnorePlacement = iconIgnorePlacement
		pointManager.iconAllowOverlap = iconAllowOverlap
		pointManager.addClickListener(this)
		pointManager.addDragListener(this)
		super.attachManager(pointManager)
	}

	/**
	 * The current manager is changed if there is one, and the value is recorded so that later
	 * managers get it too; the same holds for the two methods below.
	 */
	fun enableIconAllowOverlap() {
		(this.manager as PointAnnotationManager?)?.iconAllowOverlap = true
		iconAllowOverlap = true
	}

	fun enableIconIgnorePlacement() {
		(this.manager as PointAnnotationManager?)?.iconIgnorePlacement = true
		iconIgnorePlacement = true
	}

	@JvmName("setTextFont1")
	fun setTextFont(fonts: List<String>?) {
		(this.manager as PointAnnotationManager?)?.textFont = fonts
		textFont = fonts
	}

	/**
	 * Returns false when the marker has no details or when no listener returns true.
	 */
	override fun onAnnotationClick(target: PointAnnotation): Boolean {
		var wasHandled = false
		val marker = target as PointAnnotation
		val details = detailsByAnnotation[marker] as PointCustomAnnotation?
		if (details != null) {
			// stops at the first listener that handles the click
			wasHandled = clickListeners.any { it.onPointClick(details) }
		}
		return wasHandled
	}

	/**
	 * The new position is stored in the details before the listeners are notified, so they see the
	 * dragged geometry.
	 */
	override fun onAnnotationDrag(target: Annotation<*>) {
		if (target is PointAnnotation) {
			val details = detailsByAnnotation[target] as PointCustomAnnotation? ?: return
			details.geometry = target.geometry
			dragListeners.forEach {
				it.onDrag(details)
			}
		}
	}

	/**
	 * Markers without details are skipped; the finish and start handlers pass the details on
	 * without changing them.
	 */
	override fun onAnnotationDragFinished(target: Annotation<*>) {
		if (target is PointAnnotation) {
			val details = detailsByAnnotation[target] as PointCustomAnnotation? ?: return
			dragListeners.forEach {
				it.onDragFinished(details)
			}
		}
	}

	override fun onAnnotationDragStarted(target: Annotation<*>) {
		if (target is PointAnnotation) {
			val details = detailsByAnnotation[target] as PointCustomAnnotation? ?: return
			dragListeners.forEach {
				it.onDragStarted(details)
			}
		}
	}
}
