// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): layer property values; each names its style value.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class TextAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class LineJoin { BEVEL, ROUND, MITER;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class LineCap { BUTT, ROUND, SQUARE;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class IconPitchAlignment { MAP, VIEWPORT, AUTO;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class TextPitchAlignment { MAP, VIEWPORT, AUTO;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class IconRotationAlignment { MAP, VIEWPORT, AUTO;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class TextRotationAlignment { MAP, VIEWPORT, AUTO;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class SymbolPlacement { POINT, LINE, LINE_CENTER;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class Visibility { VISIBLE, NONE;
    val value: String get() = name.lowercase().replace('_', '-') }
enum class ProjectionName { MERCATOR, GLOBE;
    val value: String get() = name.lowercase().replace('_', '-') }
