/*
 * Final layer type that adds no behaviour of its own and only forwards its constructor arguments
 * to BaseMapLayer.
 */
package layers;

import model.ChooseFolderRowDefinition;
import model.ConversionScale;
import model.DiscoverFilter;
import model.Observer;

import style.MapStyle;

import base.BaseMapLayer;

/** Concrete layer built on {@link BaseMapLayer}. */
public final class MapLayer extends BaseMapLayer {
    public MapLayer(
            ConversionScale wmtsUrl,
            ChooseFolderRowDefinition layer,
            MapStyle mapboxStyle,
            boolean enabled,
            DiscoverFilter filter,
            Observer httpCall) {
        // All six arguments pass through unchanged and in the same order.
        super(wmtsUrl, layer, mapboxStyle, enabled, filter, httpCall);
    }
}
