/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off and has a text colour and size. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextColor(int color) { textColor = color; }
    /** Size in dp. */
    public void setTextSize(float size) { textSize = size; }
}
