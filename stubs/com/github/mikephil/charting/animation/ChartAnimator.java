// Stand-in for MPAndroidChart (not served here): the animation phases a chart draws with (1 = fully shown).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f, mPhaseY = 1f;
    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseX(float v) { mPhaseX = v; }
    public void setPhaseY(float v) { mPhaseY = v; }
}
