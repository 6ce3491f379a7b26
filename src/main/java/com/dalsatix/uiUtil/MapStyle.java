/*
 * Builds the look of things drawn on the map: line options for turn-by-turn and guidance lines,
 * bitmaps for point symbols, and track and polygon widths. Line options share a width of 8 and
 * take color and opacity from a color resource. Symbol bitmaps are decoded from drawables found by
 * a cleaned icon name and are either halved for pin icons or drawn into a pin container. They can
 * optionally be placed inside a larger ringed canvas. Track widths are read lazily from settings
 * and cached until resetTrackStyle clears them.
 */
package com.dalsatix.uiUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class MapStyle {
    public float recordingTrackWidth;
    public float trackWidth;
    public static final Logger logger = LogUtil.getLogger(MapStyle.class);

    /**
     * Only their relative order is fixed here: waypoints at 101 rank above points of interest at
     * 99.
     */
    public static final int Z_INDEX_POIS = 99;
    public static final int Z_INDEX_WAYPOINTS = 101;

    public LineOptions getTurnByTurnLineOptions() {
        return createLineOptions(R.color.turn_by_turn_line_color);
    }

    public LineOptions getTurnByTurnCurrentManeuverLineOptions() {
        return createLineOptions(R.color.turn_by_turn_current_maneuver_line_color);
    }

    public LineOptions getTurnByTurnSelectedManeuverLineOptions() {
        return createLineOptions(R.color.turn_by_turn_selected_maneuver_line_color);
    }

    /**
     * The same color resource is read twice through UIUtils, once for the line color and once for
     * the opacity, so changing that resource affects both.
     */
    public final LineOptions createLineOptions(@ColorRes int color) {
        return new LineOptions()
                .withLineWidth(8.0f)
                .withLineColor(UIUtils.getColorHexWithoutAlpha(color))
                .withLineOpacity(UIUtils.getColorAlpha(color));
    }

    /**
     * Built inline, but it matches createLineOptions(R.color.guidance_line_color): width 8, with
     * color and opacity from the same resource.
     */
    public LineOptions getGuidanceLineOptions() {
        return new LineOptions()
                .withLineWidth(8f)
                .withLineColor(UIUtils.getColorHexWithoutAlpha(R.color.guidance_line_color))
                .withLineOpacity(UIUtils.getColorAlpha(R.color.guidance_line_color));

    }

    /**
     * Create a bitmap to appear on a map as a Symbol at a geographic point.
     * Looks up the drawable resource id based on the specified icon name.
     * @param iconName The icon name, cleaned up before the lookup
     * @param doComposite If true, draw the icon above the center of a larger bitmap ringed by an accent-colored circle
     * @return the symbol bitmap, or null if the name is empty or no icon could be built
     */

    @Nullable
    public Bitmap createSymbolBitmap(String iconName, boolean doComposite) {
        String cleanedName = ResourceLookup.cleanupIconName(iconName);

        Bitmap b=null;
        if (!TextUtils.isEmpty(cleanedName)) {
            // Names ending in _pin or _pin_down are decoded as they are and halved. Other names
            // are drawn onto the pin container, and a null from that path leaves b null.
            if (!isPinIcon(cleanedName)) {
                b = getCompositedIcon(cleanedName);
            }
            else {
                Bitmap bitmap = BitmapFactory.decodeResource(MapApplication.getInstance().getResources(), ResourceLookup.getResourceByImageFileName(cleanedName));

                // Halving truncates through the int cast: a 64x96 pin becomes 32x48, and a width
                // of 33 becomes 16.
                b = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth()*.5f), (int) (bitmap.getHeight()*.5f), false);
            }
        }
        if (b!=null && doComposite) {
            float markerWidth  = b.getWidth();
            float markerHeight = b.getHeight();

            // The canvas side is four times the marker's larger dimension. For a 32x48 marker it
            // is 192, with the center at 96 and a ring radius of 64.
            float width = Math.max(b.getWidth(), b.getHeight())*4;
            float center = width/2;

            Bitmap whiteCanvas = Bitmap.createBitmap(Math.round(width), Math.round(width), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(whiteCanvas);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UIUtils.getPixelValue(3));
            paint.setColor(UIUtils.getThemedColor(R.attr.mapStyleColorAccent));
            c.drawCircle(center, center, width/3, paint);
            // The marker is centered horizontally, with its bottom edge on the canvas center, so
            // it sits above the ring's center. For a 32x48 marker the rect is (80, 48, 112, 96).
            c.drawBitmap(b, null, new RectF(center - markerWidth/2,center - markerHeight,center + markerWidth/2,center), null);
            b = whiteCanvas;
        }

        return b;
    }

    /**
     * red_pin_down and blue_pin return true, pin_container returns false, and null or empty
     * returns false before endsWith is reached.
     */
    public static boolean isPinIcon(String cleanedIconName) {
        return !TextUtils.isEmpty(cleanedIconName) &&
                (cleanedIconName.endsWith("_pin") || cleanedIconName.endsWith("_pin_down"));
    }

    public Bitmap getCompositedIcon(String iconName) {
        Bitmap background;
        Bitmap foreground;

        int iconId = ResourceLookup.getResourceByImageFileName(iconName);

        foreground = BitmapFactory.decodeResource(MapApplication.getInstance().getResources(), iconId);
        background = BitmapFactory.decodeResource(MapApplication.getInstance().getResources(), R.drawable.pin_container);
        // Either decode can yield null, and the method then returns null, which createSymbolBitmap
        // passes on as a missing icon.
        if (background == null || foreground == null) return null;

        Bitmap sources = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());

        Canvas canvas = new Canvas(sources);

        Matrix matrix = new Matrix();
        canvas.drawBitmap(background, matrix, null);

        float foregroundRatio = 0.3f; // half-extent of the drawn icon relative to its own size
        float foregroundWidth = foreground.getWidth() * foregroundRatio;
        float foregroundHeight = foreground.getHeight() * foregroundRatio;
        float centerX = background.getWidth() * 0.5f;
        // The icon is centered horizontally and placed at 0.4375 of the container height, above
        // its middle. For an 80x96 container the center is (40, 42), and a 100x100 icon spans (10,
        // 12) to (70, 72), so the drawn size follows the icon, not the container.
        float centerY = background.getHeight() * 0.4375f;

        canvas.drawBitmap(foreground, null, new RectF(centerX - foregroundWidth, centerY - foregroundHeight, centerX + foregroundWidth, centerY + foregroundHeight), null);
        return sources;
    }

    public int getFallbackMarkerIcon() {
        return R.drawable.red_pin_down;
    }

    /**
     * Return the width of a track when you're recording it
     *
     */
    public float getRecordingTrackWidth() {
        // Zero marks a width not yet loaded, so a stored setting of 0 is read again on every call.
        // Any exception from settings falls back to 0.15.
        if (recordingTrackWidth==0) {
            try{
                recordingTrackWidth=
                        MapApplication.getInstance().getSettingsController().getFloat(
                                "map.track.active.width",0.15f);
            } catch (Exception e) {
                recordingTrackWidth = 0.15f;
            }
        }
        return recordingTrackWidth;
    }

    /**
     * Return the width of a track when it's just display on the map
     */
    public float getTrackWidth() {
        // Uses the same lazy load as the recording width, with 0.075 as both the default and the
        // fallback.
        if (trackWidth==0) {
            try{
                trackWidth=MapApplication.getInstance().getSettingsController().getFloat("map.track.width",0.075f);
            } catch (Exception e) {
                trackWidth = 0.075f;
            }
        }
        return trackWidth;
    }

    public float getPolygonStrokeWidth() {
        return 0.075f;
    }

    /**
     * Zeroing both caches makes the next getRecordingTrackWidth and getTrackWidth calls read
     * settings again.
     */
    public void resetTrackStyle() {
        this.recordingTrackWidth = 0;
        this.trackWidth = 0;
    }

}
