package ly.iterative.itly

/**
 * This event builds the same keys as SetDrawingMode, so only the name, eventId and schemaVersion
 * tell the two apart.
 */
class SetRoutingMode(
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
	name = "Set Routing Mode",
	properties = mapOf(
		*listOfNotNull(
	drawingMode?.let { "drawingMode" to it.value }, 
	"isNewRoute" to isNewRoute, 
	"routingMode" to routingMode.value
	).toTypedArray()

	),
	id = "4c7c4e10-3706-4373-b359-75b9faaa9818",
	version = "3.0.0"
) {
	// This is a separate type from SetDrawingMode.DrawingMode with identical strings.
	enum class DrawingMode(val value: String) {
		NONE("none"),
		FREEHAND("freehand")
	}

	enum class RoutingMode(val value: String) {
		PEDESTRIAN("pedestrian"),
		BICYCLE("bicycle"),
		AUTO("auto"),
		POINT_TO_POINT("point-to-point"),
		UNSPECIFIED("unspecified")
	}
}
