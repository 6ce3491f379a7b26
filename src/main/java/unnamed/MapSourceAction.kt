/*
 * Sends an Itly event about a map source, chosen by kind. Kind 0 and any other kind above 2 log a
 * layer view, with the source given as map pack when the flag is set and map menu otherwise. Kinds
 * 1 and 2 log adding the map to the menu by recommendation or by category, but only when the flag
 * is set and a title exists.
 */
package unnamed

import com.dalsatix.maps.MapSource

import ly.iterative.itly.AddMapToMenu
import ly.iterative.itly.Itly
import ly.iterative.itly.ViewLayer

class MapSourceAction(
    private val source: MapSource,
    private val installed: Boolean,
    private val kind: Int,
) : Runnable {
  /**
   * Same fields, with the flag taken first.
   */
  constructor(installed: Boolean, source: MapSource, kind: Int) : this(source, installed, kind)

  override fun run() {
    when (kind) {
      0 ->
          Itly.viewLayer(
              source.sourceKey,
              if (installed) ViewLayer.ViewLayerSource.MAP_PACK else ViewLayer.ViewLayerSource.MAP_MENU,
          )

      1 ->
          if (installed) {
            source.title?.run { Itly.addMapToMenu(this, method = AddMapToMenu.Method.RECOMMENDATION) }
          }

      2 ->
          if (installed) {
            source.title?.run { Itly.addMapToMenu(this, method = AddMapToMenu.Method.CATEGORY) }
          }

      else ->
          Itly.viewLayer(
              source.sourceKey,
              if (installed) ViewLayer.ViewLayerSource.MAP_PACK else ViewLayer.ViewLayerSource.MAP_MENU,
          )
    }
  }
}
