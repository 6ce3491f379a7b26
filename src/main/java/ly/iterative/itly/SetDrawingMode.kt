package ly.iterative.itly

/**
 * A null drawingMode omits its key, while isNewRoute is stored as a Boolean rather than a string.
 */
class SetDrawingMode(
	/** True if the user creates a new route with this action.
	*/
	isNewRoute: Boolean,
	/** The selected routing mode.
	*/
	routingMode: RoutingMode,
	/** The selected drawing mode.
	*/
	drawingMode: DrawingMode? = null

): Event (
	name = "Set Drawing Mode",
	properties = mapOf(
		*listOfNotNull(
	drawingMode?.let { "drawingMode" to it.value }, 
	"isNewRoute" to isNewRoute, 
	"routingMode" to routingMode.value
	).toTypedArray()

	),
	id = "33412406-ac60-467b-8eca-8717c5987f44",
	version = "1.0.0"
) {
	// NONE sends "none", which differs from passing null, where the key is absent.
	enum class DrawingMode(val value: String) {
		NONE("none"),
		FREEHAND("freehand")
	}

	// POINT_TO_POINT sends the hyphenated "point-to-point".
	enum class RoutingMode(val value: String) {
		PEDESTRIAN("pedestrian"),
		BICYCLE("bicycle"),
		AUTO("auto"),
		POINT_TO_POINT("point-to-point"),
		UNSPECIFIED("unspecified")
	}
}
