// Stand-in for MPAndroidChart (not served here): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    private final AxisDependency mAxisDependency;
    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; }
    public AxisDependency getAxisDependency() { return mAxisDependency; }
}
