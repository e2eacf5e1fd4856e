/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    protected XAxisPosition position = XAxisPosition.TOP;
    protected boolean centerAxisLabels;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }
}
