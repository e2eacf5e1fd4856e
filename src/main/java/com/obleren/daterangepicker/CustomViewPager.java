/*
 * Lets a pager wrap its content height: when the height spec is AT_MOST, the first child is
 * measured with no height limit and its measured height becomes an exact spec for the normal pager
 * measure.
 */
package com.obleren.daterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Only AT_MOST triggers the resize; other modes reach super unchanged.
            boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;

            if (wrapHeight) {
                View child = getChildAt(0);

                if (child != null) {
                    // first, measure with no height constraint
                    int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    child.measure(widthMeasureSpec, height);

                    // Not clamped to the AT_MOST bound: a 900px child under AT_MOST 600 gives
                    // EXACTLY 900.
                    height = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    heightMeasureSpec = height;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
