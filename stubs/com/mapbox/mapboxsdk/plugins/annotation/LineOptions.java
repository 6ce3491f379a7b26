// Stand-in for the Mapbox v9 SDK (not served here): how a line annotation looks: width, colour and opacity.
package com.mapbox.mapboxsdk.plugins.annotation;

public class LineOptions {
    private Float lineWidth, lineOpacity;
    private String lineColor;
    public LineOptions withLineWidth(Float width) { lineWidth = width; return this; }
    public LineOptions withLineColor(String color) { lineColor = color; return this; }
    public LineOptions withLineOpacity(Float opacity) { lineOpacity = opacity; return this; }
}
