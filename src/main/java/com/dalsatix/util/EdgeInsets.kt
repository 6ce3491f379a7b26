/*
 * Combines two Mapbox EdgeInsets into new insets whose top, left, bottom and right are each
 * summed.
 */
package com.dalsatix.util

import com.mapbox.maps.EdgeInsets

infix fun EdgeInsets.union(otherEdgeInsets: EdgeInsets): EdgeInsets {
    return EdgeInsets(
        this.top + otherEdgeInsets.top,
        this.left + otherEdgeInsets.left,
        this.bottom + otherEdgeInsets.bottom,
        this.right + otherEdgeInsets.right
    )
}
