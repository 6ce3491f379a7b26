/*
 * Renders a title and an optional multi-line description into a bitmap texture shaped as a rounded
 * box with a pointer triangle below it, all sized and coloured by a LabelStyle. Measuring is lazy:
 * the first drawMarkerLabel call runs initializePaint, which creates the Paint and caches the
 * title height and the box size, and later calls reuse them. The description is split on newlines
 * both when it is measured and when it is drawn. The public constructor takes the style from the
 * application's default label style.
 */
package com.dalsatix.mapUtil;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nutiteq.components.TextureInfo;
import com.nutiteq.style.LabelStyle;
import com.nutiteq.ui.Label;
import com.dalsatix.MapApplication;

public class MapLabel extends Label {
    private final String title;
    private final String description;
    private final LabelStyle style;
    /**
     * Null until the first drawMarkerLabel call, which uses that null as the signal to measure.
     */
    private Paint paint = null;
    private int titleHeight;
    private int descriptionHeight;
    private int descriptionWidth;
    private int height;
    private int width;

    public MapLabel(final String title) {
        this(title, null);
    }

    private MapLabel(final String title, final String description) {
        this(title, description, MapApplication.getInstance().getMapStyle().defaultLabelStyle());
    }

    private MapLabel(final String title, final String description, final LabelStyle style) {
        super();
        this.title = title;
        this.description = description;
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The paint is left aligned by descriptionAlign, and drawMarkerLabel relies on that when it
     * places the description. Example: a 40x10 title and lines "ab\ncde" measuring 20x8 and 30x8,
     * with edgePadding 5 and linePadding 2, give width max(40,30)+10=50 and height
     * 10+16+10+2*2=40.
     */
    private void initializePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(style.descriptionAlign);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(style.titleFont);
        paint.setTextSize(style.titleSize);
        Rect size = new Rect();
        // title must be non-null, because its length() is taken here.
        paint.getTextBounds(title, 0, title.length(), size);
        titleHeight = size.height();
        if (description != null) {
            paint.setTypeface(style.descriptionFont);
            paint.setTextSize(style.descriptionSize);
            final String[] descriptionParts = description.split("\n");
            // These locals shadow the fields of the same names and are copied into them after the
            // loop.
            int descriptionHeight = 0;
            int descriptionWidth = 0;
            Rect descriptionSize = new Rect();
            for (String string : descriptionParts) {
                paint.getTextBounds(string, 0, string.length(), descriptionSize);
                descriptionHeight += descriptionSize.height();
                descriptionWidth = Math.max(descriptionWidth, descriptionSize.width());
            }
            this.descriptionHeight =descriptionHeight;
            this.descriptionWidth = descriptionWidth;
            this.width = Math.max(size.width(), descriptionWidth) + style.edgePadding * 2;
            // linePadding is counted once per line because drawString adds it before each line it
            // draws.
            this.height = size.height() + this.descriptionHeight + style.edgePadding * 2 
                    + descriptionParts.length * style.linePadding;                    
        }
        else {
            this.descriptionHeight = 0;
            this.descriptionWidth = 0;            
            this.width = size.width() + style.edgePadding * 2;
            this.height = size.height() + style.edgePadding * 2;                        
        }
    }
    
    @Override
    public TextureInfo drawMarkerLabel() {
        if (paint == null) {
            initializePaint();
        }

        // Create texture with proper size
        TextureInfo textureInfo = getTextureInfo(width, (height) + Math.max(0, style.triangleSize - style.borderSize));
        Canvas canvas = new Canvas(textureInfo.bitmap);
        
        // Draw border
        paint.setColor(style.borderColor);
        // The border is drawn as the full outer rectangle, and the inset background rectangle
        // painted over it leaves a ring borderSize wide.
        canvas.drawRoundRect(new RectF(0, 0, width, height), style.roundedOutside, style.roundedOutside, paint);

        // Draw window
        paint.setColor(style.backgroundColor);
        canvas.drawRoundRect(new RectF(style.borderSize, style.borderSize,
                width - style.borderSize, height - style.borderSize),
                style.roundedInside, style.roundedInside, paint);

        // Create triangle path
        Path trianglePath = new Path();
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(style.triangleSize, 0);
        trianglePath.lineTo(style.triangleSize / 2, style.triangleSize);
        trianglePath.lineTo(0, 0);

        // scaled
        float delta = (int) (style.borderSize * 1.4);
        Path trisub = new Path();
        trisub.moveTo(delta, 0);
        trisub.lineTo(style.triangleSize - delta, 0);
        trisub.lineTo(style.triangleSize / 2, style.triangleSize - delta * 1.5f);
        trisub.lineTo(delta, 0);
        // Centres the triangle and starts it borderSize above the box bottom, so the background
        // triangle covers the bottom border where the two shapes meet.
        canvas.translate(width / 2 - style.triangleSize / 2, height - style.borderSize);
        // border
        paint.setColor(style.borderColor);
        canvas.drawPath(trianglePath, paint);

        // triangle
        paint.setColor(style.backgroundColor);
        canvas.drawPath(trisub, paint);

        // Clears the translation so that the text is drawn in texture coordinates.
        canvas.setMatrix(null);
        // title
        paint.setColor(style.titleColor);
        paint.setTypeface(style.titleFont);
        paint.setTextSize(style.titleSize);
        // The title is drawn with titleAlign at width/2, and the saved descriptionAlign is then
        // restored for the description branch.
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(style.titleAlign);
        canvas.drawText(title, width/2, style.edgePadding + titleHeight, paint);
        paint.setTextAlign(align);

        // description
        if (description != null) {
            paint.setColor(style.descriptionColor);
            paint.setTypeface(style.descriptionFont);
            paint.setTextSize(style.descriptionSize);
            int descriptionX = style.edgePadding;
            // Picks the x anchor from descriptionAlign. Example: with width 50 and edgePadding 5,
            // LEFT gives 5, CENTER gives 25 and RIGHT gives 45.
            if (Paint.Align.CENTER.equals(paint.getTextAlign())) {
                descriptionX = width / 2;
            } else if (Paint.Align.RIGHT.equals(paint.getTextAlign())) {
                descriptionX = width - style.edgePadding;
            }
            drawString(canvas, paint, description, descriptionX, titleHeight + style.edgePadding);
        }

        return textureInfo;
    }

    /**
     * Moves the baseline down by each line's own measured height plus linePadding before drawing
     * that line, so the first baseline lies at startY + h0 + linePadding. Lines are measured with
     * whatever font the caller set on the paint.
     */
    private void drawString(final Canvas canvas, final Paint paint, final String string, final int startX,
            final int startY) {
        int offsetY = 0;
        Rect bounds = new Rect();
        final String[] lines = string.split("\n");
        for (int i = 0; i < lines.length; ++i) {
            paint.getTextBounds(lines[i], 0, lines[i].length(), bounds);
            offsetY += bounds.height() + style.linePadding;
            canvas.drawText(lines[i], startX, startY + offsetY, paint);
        }
    }
}
