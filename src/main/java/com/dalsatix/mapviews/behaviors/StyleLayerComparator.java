/*
 * Comparator that orders style layer ids by their position in a Style's layer list, read once at
 * construction, so later changes to the style are not seen.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class StyleLayerComparator implements Comparator {

    public final HashMap layerIndex;

    public StyleLayerComparator(Style style) {

        List<StyleObjectInfo> styleLayers = style.getStyleLayers();

        layerIndex = new HashMap<>(styleLayers.size());

        var i = 0;

        while (i < styleLayers.size()) {

            StyleObjectInfo layer = styleLayers.get(i);

            // If an id appears twice, the later position overwrites the earlier one.
            layerIndex.put(layer.getId(), i);

            i++;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        String layerId1 = (String) o1;
        String layerId2 = (String) o2;
        HashMap hashMap = layerIndex;
        int position2 = 0;
        com.google.common.base.Preconditions.checkState(hashMap != null);
        Integer index1 = (Integer) hashMap.get(layerId1);
        Integer index2 = (Integer) hashMap.get(layerId2);
        // Layers missing from the style sort as if at index 0
        int position1 = 0;
        if (index1 != null) {
            position1 = index1;
        }
        if (index2 != null) {
            position2 = index2;
        }
        // Higher positions sort first: ids at 2 and 5 give 5 - 2 = 3, which places the one at 5
        // ahead. Positions are non-negative list indexes, so the subtraction cannot overflow.
        return position2 - position1;
    }

}
