/*
 * Draws a map scale bar that is redrawn on every draw call. On the first draw it builds its paints
 * from theme colors. Each draw then measures meters per screen pixel from the MapView and picks a
 * unit from the nautical and metric settings. It rounds the bar to a 1, 2 or 5 times power-of-ten
 * count of that unit, with a length near 240 pixels, and draws three ticks, the bar and a label.
 * The last* fields keep the previous result so that small changes at the same zoom level do not
 * make the bar flicker.
 */
package com.dalsatix.mapviews.overlays;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.uiUtil.UIUtils;

import unnamed.MeasurementUnits;

public class ScaleDrawable extends Drawable {
    public MainMapBehavior behavior = null;
    public MapView mapView;
    public Paint strokePaint = null;
    public Paint fillPaint = null;
    /**
     * The last* fields hold the last drawn result. Their value of -1 means nothing has been drawn
     * yet. The scale is always at least 1, so the first draw never matches the cache.
     */
    public int lastUnitValue = -1;
    public int lastLength = -1;
    public int lastUnitResId = -1;
    /**
     * The margin is in raw pixels and is used both as the left offset and as the tick height. The
     * font size, by contrast, is multiplied by screen density.
     */
    private static final int margin = 12;
    private static final int fontSize = 12;
    public int lastZoom = -1;

    public Paint textStrokePaint = null;
    public Paint textPaint = null;

    public ScaleDrawable(MainMapBehavior behavior, MapView mapView) {
        super();

        this.behavior = behavior;
        this.mapView = mapView;
    }

    @Override
    public void draw(@NonNull final Canvas c) {
        // Paints are built only once and keep the theme colors in effect at that time. Setting a
        // paint field back to null makes the next draw rebuild it.
        if (textPaint == null) {
            final float density = MapApplication.getInstance().getResources().getDisplayMetrics().density;

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setStrokeCap(Paint.Cap.ROUND);
            textPaint.setTextSize(fontSize * density);
            textPaint.setStrokeWidth(2);
            textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            textPaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary));

            // The outline paint copies every text setting and then switches to a stroke in the
            // secondary color. It is drawn under the filled text so the label stays readable on
            // any map.
            textStrokePaint = new Paint(textPaint);
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setStrokeWidth(2);
            textStrokePaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleColorSecondary));
        }

        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary));
            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeWidth(2);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStyle(Paint.Style.FILL);
        }

        if (strokePaint == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleColorSecondary));
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(4);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        final double scaleBarPrefDistance = 240.0; // pixels
        double scale;
        int length;
        final MapboxMap mapboxMap = mapView.getMapboxMap();
        double mapboxHeight = mapView.getHeight();
        // This is the ground distance between two points 100 px apart horizontally, 32 px above
        // the view's bottom edge, divided by 100. On Web Mercator maps the scale varies with
        // latitude, so the measured value depends on which row is used.
        final double metersPerPixel =
                TurfMeasurement.distance(
                        mapboxMap.coordinateForPixel(new ScreenCoordinate(0, mapboxHeight - 32)),
                        mapboxMap.coordinateForPixel(new ScreenCoordinate(100, mapboxHeight - 32)),
                        "meters")
                        / 100.0;

        double factor, scaledDistance;
        int unitResId;

        boolean nauticalUnits = MapApplication.getInstance().getSettingsController().nauticalUnits();

        // The code switches from the small unit (feet or meters) to the large unit once one mile
        // (1609 m) or one kilometre would be shorter than 240 px. For example, with metric
        // settings and 5 m/px: 1000/240 ≈ 4.17, and 5 is not less than that, so kilometres are
        // chosen. In nautical mode the large unit is always the 1852 m nautical mile.
        if (nauticalUnits) {
            if (!MeasurementUnits.useMetric()) {
                if (metersPerPixel < (1609.0 / scaleBarPrefDistance)) {
                    factor = 0.3048;
                    unitResId = R.string.unit_feet_abbreviation;
                } else {
                    factor = 1852.0;
                    unitResId = R.string.unit_nautical_mile_abbreviation;
                }
            } else {
                if (metersPerPixel < (1000.0 / scaleBarPrefDistance)) {
                    factor = 1;
                    unitResId = R.string.unit_meter_abbreviation;
                } else {
                    factor = 1852.0;
                    unitResId = R.string.unit_nautical_mile_abbreviation;
                }
            }
        } else {
            if (!MeasurementUnits.useMetric()) {
                if (metersPerPixel < (1609.0 / scaleBarPrefDistance)) {
                    factor = 0.3048;
                    unitResId = R.string.unit_feet_abbreviation;
                } else {
                    factor = 1609.344;
                    unitResId = R.string.unit_mile_abbreviation;
                }
            } else {
                if (metersPerPixel < (1000.0 / scaleBarPrefDistance)) {
                    factor = 1;
                    unitResId = R.string.unit_meter_abbreviation;
                } else {
                    factor = 1000.0;
                    unitResId = R.string.unit_kilometer_abbreviation;
                }
            }
        }

        scaledDistance = factor / metersPerPixel; // what 1 {unit} is in pixels

        scale = 1.0;
        // A unit that is shorter than the target is scaled by the power of ten nearest to
        // 120/scaledDistance. That exponent is never negative here. Example at 50 m/px in km:
        // 1000/50 = 20 px, 120/20 = 6, log10(6) ≈ 0.78 rounds to 1, so the multiplier is 10,
        // giving 200 px and a scale of 10.
        if (scaledDistance < scaleBarPrefDistance) {
            double exponent = Math.round(Math.log10((scaleBarPrefDistance / 2) / scaledDistance));
            double multiplier = Math.pow(10.0, exponent);
            scaledDistance *= multiplier;
            scale *= multiplier;
        }

        // Only one of these steps is applied, and scaledDistance is not updated after it. Example
        // at 2 m/px in meters: 0.5 px ×100 gives 50 px. That is below 120, so the scale goes from
        // 100 to 200, and the bar is 200/2 = 100 px long. Halving happens only when scale > 1, so
        // the scale stays a whole number.
        if (scaledDistance < 0.2 * scaleBarPrefDistance) {
            scale *= 5;
        } else if (scaledDistance < 0.5 * scaleBarPrefDistance) {
            scale *= 2;
        } else if (scaledDistance > scaleBarPrefDistance
                && scale > 1) {
            scale /= 2;
        }

        // The pixel length of scale units is truncated toward zero.
        length = (int) ((scale * factor) / metersPerPixel);

        Double cameraZoom = behavior.getCameraZoom();
        // A null camera zoom is treated as zoom level 0.
        final int newZoom = cameraZoom != null ? cameraZoom.intValue() : 0;
        // The new result replaces the cache unless three things all hold: the whole-number zoom is
        // unchanged, the length moved by less than 10 px, and the unit count is the same. If they
        // hold, the cached length, count and unit are drawn even though the map scale has shifted
        // slightly.
        if (!(newZoom == lastZoom && Math.abs((length - lastLength)) < 10 && (int) scale == lastUnitValue)) {
            lastZoom = newZoom;
            lastLength = length;
            lastUnitValue = (int) scale;
            lastUnitResId = unitResId;
        } else {
            length = lastLength;
            scale = lastUnitValue;
            unitResId = lastUnitResId;
        }

        String unit = MapApplication.getInstance().getString(unitResId);
        if (c != null) {
            // Each line is drawn twice: a 4 px secondary-color stroke, then a 2 px primary-color
            // line on top, which gives an outlined look. This first line is the left tick, of full
            // margin height.
            c.drawLine(1 * margin, 0, 1 * margin, margin, strokePaint);
            c.drawLine(1 * margin, 0, 1 * margin, margin, fillPaint);

            // The middle tick is half height. The halving uses integer division, so a length of
            // 201 gives 100 + 12 = 112.
            c.drawLine((float) ((length + 1 * margin - 1 * margin) / 2) + margin, 0, (float) ((length + 1 * margin - 1 * margin) / 2) + margin, 1 * margin / 2, strokePaint);
            c.drawLine((float) ((length + 1 * margin - 1 * margin) / 2) + margin, 0, (float) ((length + 1 * margin - 1 * margin) / 2) + margin, 1 * margin / 2, fillPaint);

            c.drawLine(length + 1 * margin, 0, length + 1 * margin, margin, strokePaint);
            c.drawLine(length + 1 * margin, 0, length + 1 * margin, margin, fillPaint);

            // The bar itself runs along y = 0, from the left tick to the right tick.
            c.drawLine(1 * margin, 0, length + 1 * margin, 0, strokePaint);
            c.drawLine(1 * margin, 0, length + 1 * margin, 0, fillPaint);

            // The label is right-aligned 2 px inside the right tick, with its top at y = 8. The
            // outline is drawn before the fill.
            UIUtils.drawHvAlignedText(c, length + 1 * margin - 2, 8, (int) scale + " " + unit, textStrokePaint, Paint.Align.RIGHT, UIUtils.TextVerticalAlign.Top);
            UIUtils.drawHvAlignedText(c, length + 1 * margin - 2, 8, (int) scale + " " + unit, textPaint, Paint.Align.RIGHT, UIUtils.TextVerticalAlign.Top);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
