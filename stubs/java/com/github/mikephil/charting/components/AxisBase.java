/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range (automatic unless set), labels, grid and line. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    protected boolean customMin, customMax, drawLabels = true, drawAxisLine = true, drawGridLines = true;
    protected float axisMinimum, axisMaximum, granularity = 1f;
    protected int axisLineColor = 0xFF888888;

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * Null when none was set; MPAndroidChart creates a default formatter instead.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public boolean isAxisMinCustom() { return customMin; }
    public boolean isAxisMaxCustom() { return customMax; }
    /**
     * Stays 0 unless set; MPAndroidChart computes it from the data.
     */
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setDrawLabels(boolean draw) { drawLabels = draw; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
}
