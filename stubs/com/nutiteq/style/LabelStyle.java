// Stand-in for the Nutiteq map SDK 2.x (not served here): how a label box is drawn.
package com.nutiteq.style;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class LabelStyle {
    public int borderColor = Color.BLACK, backgroundColor = Color.WHITE, titleColor = Color.BLACK, descriptionColor = Color.DKGRAY;
    public float borderSize = 2, roundedOutside = 8, roundedInside = 6, triangleSize = 16, edgePadding = 8, linePadding = 4;
    public float titleSize = 24, descriptionSize = 20;
    public Typeface titleFont = Typeface.DEFAULT_BOLD, descriptionFont = Typeface.DEFAULT;
    public Paint.Align titleAlign = Paint.Align.CENTER, descriptionAlign = Paint.Align.CENTER;
}
