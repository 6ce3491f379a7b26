/*
 * Draws a horizontal compass strip. The compass provider calls setBearing, which stores the
 * bearing and invalidates the view. onDraw creates its paints on first use and fills a rounded
 * background. It then walks from the centre left and right one degree per density step, drawing
 * ticks every 10°, numbers every 30° and letters every 90°, and wraps through 0/360. A border and
 * a centre line are drawn last. startListening and stopListening must be paired, or the provider
 * keeps a reference to the view.
 */
package com.dalsatix.mapviews.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.gps.CompassListener;
import com.dalsatix.uiUtil.UIUtils;

public class CompassView extends View implements CompassListener {
	/**
	 * Stays null until the first setBearing; while it is null, onDraw draws only the frame.
	 */
	@Nullable public Float bearing;
	@Nullable public Float lastBearing;

	public final RectF bounds = new RectF();
	public float strokeWidth;
	/**
	 * Starts in dp and is converted to pixels on the first draw. It then serves as the pixel x of
	 * the centre line and as the number of degrees drawn on each side.
	 */
	public int scaleWidth = 50;
	public float textSize;
	/**
	 * In dp until the first draw converts it once.
	 */
	public float textY = 17;
	public float density;
	public float cornerRadius;

    public Paint linePaint = null;
    public Paint backgroundPaint = null;
    public Paint textPaint = null;

	/**
	 * Static, so it is shared by every CompassView.
	 */
	public static int lastWidth, lastHeight;

    public CompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScale();
    }
    
    public CompassView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initScale();
    }
	
	public CompassView(Context context) {
		super(context);
		initScale();
	}

    public void startListening(){
        MapApplication.getInstance().getCompassProvider().addListener(this);
    }
    
    public void stopListening(){
    	MapApplication.getInstance().getCompassProvider().removeListener(this);
    }
	
	public final void drawDegreeLabel(Canvas canvas, float x, float degree){
		drawTick(canvas, x, 3);
		
		// The sign is dropped, so -30 would print "30".
		String degreeString = Integer.toString((int) (float) Math.abs((int) degree));
		canvas.drawText(degreeString, x - (textPaint.measureText(degreeString, 0, degreeString.length()) / 2), textY, textPaint);
	}
	
	public final void drawCardinalLabel(Canvas canvas, float x, float degree){
		drawTick(canvas, x, 3);
		
		String label;
		
		// A wrapped value of 360 hits the default and is labelled N, like 0.
		switch(Math.abs((int) degree)){
		case 0:
			label = "N";
			break;
		case 90:
			label = "E";
			break;
		case 180:
			label = "S";
			break;
		case 270:
			label = "W";
			break;
		default:
			label = "N";
		}
		
		canvas.drawText(label, x - (textPaint.measureText(label, 0, label.length()) / 2), textY, textPaint);
	}
	
	/**
	 * Draws matching ticks at the top and bottom edges, each inset 4 dp and reaching size ×
	 * density pixels inward.
	 */
	public final void drawTick(Canvas canvas, float x, int size){
		float startY = UIUtils.getPixelValue(4);
		float endY = startY + (density * size);
		canvas.drawLine(x, startY, x, endY, textPaint);
		
		startY = getHeight() - UIUtils.getPixelValue(4);
		endY = startY - (density * size);
		canvas.drawLine(x, startY, x, endY, textPaint);
	}
	
	/**
	 * Density comes from the application context. With density 2 this gives a radius of 10 px, a
	 * stroke of 2 px and a text size of 20 px.
	 */
	public final void initScale(){

        Context c = MapApplication.getInstance().getBaseContext();
		density = c.getResources().getDisplayMetrics().density;

		
		cornerRadius = density * 5;
		strokeWidth = 1 * density;
		textSize = 10 * density;
	}
	
	@Override
    public void onDraw(Canvas canvas){
        // init paint objects if not inited
        if(this.textPaint == null) {

            this.textY = UIUtils.getPixelValue(this.textY);
            this.scaleWidth = UIUtils.getPixelValue(this.scaleWidth);

            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setAntiAlias(true);
            this.textPaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary));
            this.textPaint.setAlpha(225);
            this.textPaint.setStrokeCap(Paint.Cap.ROUND);
            this.textPaint.setTextSize(textSize);
            this.textPaint.setStrokeWidth(strokeWidth);
            this.textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        }

        if(this.backgroundPaint == null) {
            this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.backgroundPaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleColorBackground));
            this.backgroundPaint.setAlpha(225);
        }

        if(this.linePaint == null){
            this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.linePaint.setColor(UIUtils.getThemedColor(R.attr.mapStyleColorPrimary));
            this.linePaint.setAntiAlias(true);
            this.linePaint.setStrokeWidth(strokeWidth);
            this.linePaint.setStrokeCap(Paint.Cap.ROUND);
            this.linePaint.setStyle(Paint.Style.STROKE);
        }

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		bounds.set(1, 1, width - 1, height - 1);
		int halfWidth = scaleWidth;
		
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
		if(bearing != null){
			int degree = bearing.intValue();
			// Degrees, not pixels: the left walk stops scaleWidth degrees below the bearing.
			int leftEdge = degree - halfWidth;

			int currentDegree = degree;
			
			// walk left from the center, one degree per density step
			for(int i = scaleWidth; currentDegree >= leftEdge && i >= 0; i = (int) (i - density)){
				boolean even90 = (currentDegree % 90) == 0;
				boolean even30 = (currentDegree % 30) == 0;
				boolean even10 = (currentDegree % 10) == 0;

				if(even90 || currentDegree == 0){
					drawCardinalLabel(canvas, i, currentDegree);
				} else if (even30){
					drawDegreeLabel(canvas, i, currentDegree);
				} else if(even10){
					drawTick(canvas, i, 1);
				}
				
				// wrap from 1 (or a starting 0) around to 360
				if (currentDegree == 1 || currentDegree == 0) {
					currentDegree += 360;
					leftEdge += 360;
				}
				
				currentDegree--;
			}
			
			float canvasLimit = UIUtils.getPixelValue(100) * density;
			int rightEdge = degree + halfWidth;
			currentDegree = degree;
			
			// walk right from the center, one degree per density step
			for(int i = scaleWidth; currentDegree <= rightEdge && i <= canvasLimit; i = (int) (i + density)){
				boolean even90 = (currentDegree % 90) == 0;
				boolean even30 = (currentDegree % 30) == 0;
				boolean even10 = (currentDegree % 10) == 0;

                if (even90 || currentDegree == 0) {
					drawCardinalLabel(canvas, i, currentDegree);
				} else if (even30) {
					drawDegreeLabel(canvas, i, currentDegree);
				} else if (even10) {
					drawTick(canvas, i, 1);
				}
				
				// wrap from 359 around to 0
				if (currentDegree == 359) {
					currentDegree = -1;
					rightEdge -= 360;
				}
				
				currentDegree++;
			}
		}

        // Drawn last so the border and centre line sit on top of the ticks.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, linePaint);
		canvas.drawLine(halfWidth, 0, halfWidth, height, linePaint);
	}

    // compass listener
	@Override
	public void setBearing(float degrees) {
		bearing = degrees;
		// Only a changed bearing triggers a redraw; the comparison is plain inequality.
		if(lastBearing == null || Math.abs(lastBearing - degrees) > 0){
			// Records the current size, shared across instances, and invalidates the whole view.
			lastWidth = getWidth();
			lastHeight = getHeight();
			invalidate(0, 0, lastWidth, lastHeight );
			lastBearing = degrees;
		}
	}

}
