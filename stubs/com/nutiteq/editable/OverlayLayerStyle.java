// Stand-in for the Nutiteq map SDK 2.x (not served here): how the overlay layer's control points look.
package com.nutiteq.editable;

public class OverlayLayerStyle {
}
