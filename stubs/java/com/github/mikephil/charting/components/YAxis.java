/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    protected boolean drawZeroLine;
    protected int zeroLineColor = 0xFF888888;
    protected float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }
    public void setZeroLineColor(int color) { zeroLineColor = color; }
    /** Width in dp. */
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }
}
