/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A bar chart drawn on its Canvas: each entry of each data set is a bar of the set's colour centred on the entry's x
 * (so bars placed side by side by the caller show as groups), heights scaled to the highest value, x labels from the
 * x axis' formatter below. At most the visible x range shows at once; a horizontal drag scrolls; a tap on a bar shows
 * the marker over it.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    /**
     * The legend, the description and the right axis can be fetched and set up, but nothing here
     * ever draws them, unlike MPAndroidChart, which draws each of them while it is enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private Highlight highlight;
    private BarEntry highlighted;
    private float visibleXRange = Float.MAX_VALUE, scrollX, downX, lastX;
    private boolean scaleEnabled = true, pinchZoom, drawBarShadow, drawGridBackground, dragged;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public BarData getBarData() { return data; }
    /**
     * These four setters only store their flag, which nothing reads, so there is no scaling or
     * pinch zoom, bar shadow or grid background, unlike MPAndroidChart, where these flags take
     * effect.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; invalidate(); }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    /** Recomputes the axis range and redraws after the data or its entries changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    private float xMin() {
        if (xAxis.isAxisMinCustom() || data == null) return xAxis.getAxisMinimum();
        // Starting from zero keeps zero in the range even when every bar lies to its right,
        // whereas MPAndroidChart starts the x axis at the lowest entry less half a bar width.
        float min = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) min = Math.min(min, set.getEntryForIndex(i).getX() - data.getBarWidth() / 2);
        }
        return min;
    }

    private float xMax() {
        if (xAxis.isAxisMaxCustom() || data == null) return xAxis.getAxisMaximum();
        float max = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX() + data.getBarWidth() / 2);
        }
        return max;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float range() { return Math.max(0.01f, Math.min(xMax() - xMin(), visibleXRange)); }

    private float left() { return dp(8) + (axisLeft.isEnabled() ? dp(24) : 0); }

    private float bottom() { return getHeight() - dp(24); }

    private float toPixelX(float x) { return left() + (x - xMin() - scrollX) / range() * (getWidth() - left() - dp(8)); }

    private float toPixelY(float y) {
        float top = dp(8), max = data == null || data.getYMax() <= 0 ? 1 : data.getYMax() * 1.1f;
        return bottom() - y / max * (bottom() - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0) return;
        paint.setTextSize(dp(10));
        // y axis: zero line, grid and labels
        float max = data.getYMax() <= 0 ? 1 : data.getYMax() * 1.1f;
        paint.setColor(Color.LTGRAY);
        // A grid line and label go on every whole unit up to the top, while MPAndroidChart's y
        // axis picks about six evenly spaced labels by default.
        for (int v = 0; v <= max; v++) {
            float y = toPixelY(v);
            canvas.drawLine(left(), y, getWidth() - dp(8), y, paint);
            if (axisLeft.isEnabled()) { paint.setColor(Color.GRAY); canvas.drawText(String.valueOf(v), dp(8), y, paint); paint.setColor(Color.LTGRAY); }
        }
        // bars
        canvas.save();
        canvas.clipRect(left(), 0, getWidth() - dp(8), getHeight());
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                canvas.drawRect(toPixelX(e.getX() - data.getBarWidth() / 2), toPixelY(e.getY()),
                        toPixelX(e.getX() + data.getBarWidth() / 2), toPixelY(0), paint);
            }
        }
        // x labels: centred between two steps of the axis
        paint.setColor(Color.GRAY);
        if (xAxis.getValueFormatter() != null) {
            for (int i = (int) Math.floor(xMin()); i <= Math.ceil(xMax()); i++) {
                String label = xAxis.getValueFormatter().getFormattedValue(i);
                // Each label is always drawn half a unit right of its whole x, as with centred
                // axis labels in MPAndroidChart, which otherwise puts a label on its value.
                canvas.drawText(label, toPixelX(i + 0.5f) - paint.measureText(label) / 2, getHeight() - dp(8), paint);
            }
        }
        canvas.restore();
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, highlight);
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(toPixelX(highlighted.getX()) + offset.x, toPixelY(highlighted.getY()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float units = (lastX - event.getX()) / (getWidth() - left() - dp(8)) * range();
                scrollX = Math.max(0, Math.min(xMax() - xMin() - range(), scrollX + units));
                lastX = event.getX();
                dragged |= Math.abs(event.getX() - downX) > dp(4);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) touchBar(event.getX(), event.getY());
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void touchBar(float px, float py) {
        highlighted = null;
        highlight = null;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (px >= toPixelX(e.getX() - data.getBarWidth() / 2) && px <= toPixelX(e.getX() + data.getBarWidth() / 2)
                        && py >= toPixelY(e.getY()) && py <= toPixelY(0)) {
                    highlighted = e;
                    highlight = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        invalidate();
    }
}
