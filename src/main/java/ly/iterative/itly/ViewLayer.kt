package ly.iterative.itly

/**
 * This event is fired when the user views a map layer.
 *
 * @param layerName Name of the layer being viewed
 * @param viewLayerSource Source of the view layer request <map_pack|map_overlay|map_menu>
 */
public class ViewLayer (
   layerName: String,
   viewLayerSource: ViewLayerSource
) : Event (
   "View Layer",
   mapOf("layerName" to layerName, "viewLayerSource" to viewLayerSource.value),
   "93e696fa-e8d8-4f93-82b5-3b05eb15f681",
   "1.0.0"
) {
   /**
    * Only value is tracked, under "viewLayerSource". The parameter is non-null, so that key is
    * always present.
    */
   public enum class ViewLayerSource(public val `value`: String) {
      MAP_PACK("map_pack"),
      MAP_OVERLAY("map_overlay"),
      MAP_MENU("map_menu"),
   }
}
