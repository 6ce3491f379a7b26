// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): how the overlay layer's control points look.
package com.renvinor.editable;

public class OverlayLayerStyle {
}
