/*
 * Draws a row of dots along the upper half of a circle over the view's image, marking progress
 * through them. The circle's center sits at the bottom middle of the padded content area, and its
 * radius fits the image's aspect ratio to that area. A stroke arc runs from the left end up to the
 * current dot, dots up to and including the current one take progressColor, and an optional
 * drawable takes the current dot's place. Each setter stores its value and invalidates the view,
 * so onDraw recomputes everything from the fields.
 */
package com.telrovio.learningcoursedominos;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SemiCircleClass extends AppCompatImageView {

    public final Paint paint = new Paint();
    /**
     * Degrees left empty at each end of the half circle, before the first dot and after the last.
     */
    public int angOffset = 10;
    public int dotRadius = 10;
    public int dotColor = Color.parseColor("#98D5E3");
    public Drawable progressDrawable;
    public int progressColor = Color.parseColor("#4C9900");
    public int progressArcColor = Color.parseColor("#006491");
    public int numDots;
    /**
     * 1-based index of the current dot; the default -1 leaves every dot in dotColor.
     */
    public int progress = -1;
    public int progressDrawableSize = -1; // dotRadius is used if this value is not set

    /**
     * The view has only this inflation constructor, so it is created from layout XML.
     */
    public SemiCircleClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(){
        // Only requests a redraw, so each new value shows on the next onDraw.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        float circleCenterX = getPaddingLeft() + viewWidth / 2;
        float circleCenterY = getPaddingTop() + viewHeight;

        // The image's intrinsic size sets the radius, so the view needs an image drawable set
        // before it draws.
        float sourceHeight = getDrawable().getIntrinsicHeight();
        float sourceWidth = getDrawable().getIntrinsicWidth();
        float radius;

        // Picks the limiting dimension: content 200 high by 400 wide with a 100 by 100 image gives
        // 2 <= 4, so the image width scaled to that height is 200 and the radius is 100; otherwise
        // the radius is half the content width.
        if(viewHeight / sourceHeight <= viewWidth / sourceWidth){
            float scaledWidth = viewHeight * sourceWidth / sourceHeight;
            radius = scaledWidth / 2;
        }else{
            radius = viewWidth / 2;
        }

        double angBetweenPoints = Math.PI - Math.toRadians(angOffset) * 2;
        // Dots are spread evenly across the remaining angle, and a single dot uses step 0 to avoid
        // dividing by zero. For example angOffset 10 with 5 dots gives 160 degrees and a 40-degree
        // step.
        double stepSize = numDots == 1 ? 0 : angBetweenPoints / (numDots - 1);

        double x;
        double y;

        paint.setColor(progressArcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);

        RectF rectF = new RectF();

        rectF.left = circleCenterX - radius;
        rectF.right = circleCenterX + radius;
        rectF.top = circleCenterY - radius;
        rectF.bottom = circleCenterY + radius;

        // The sweep reduces to angOffset plus (progress - 1) steps in degrees, starting from the
        // left at -180; with the example above and progress 3 it is 10 + 80 = 90 degrees, ending
        // at the top where dot 3 sits.
        canvas.drawArc(rectF, -180f , 180f + (float) Math.toDegrees(Math.toRadians(angOffset) + (progress - 1) * stepSize - Math.PI), false, paint);
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        for(int i = 0; i < numDots; i++){
            // Negative angles place points above the center because screen y grows downward; the
            // example gives -170, -130, -90, -50 and -10 degrees.
            double angBetweenPointsi = Math.toRadians(angOffset) + i * stepSize - Math.PI;
            paint.setColor(i <= progress - 1? progressColor : dotColor);
            // The current dot is skipped when a drawable will be drawn in its place.
            if(i !=  progress - 1 || progressDrawable == null) {
                x = circleCenterX + radius * Math.cos(angBetweenPointsi);
                y = circleCenterY + radius * Math.sin(angBetweenPointsi);
                canvas.drawCircle((float) x, (float) y, dotRadius, paint);
            }

        }

        if(progressDrawable != null){
            double angBetweenPointsi = Math.toRadians(angOffset) + stepSize * (progress - 1) - Math.PI;
            x = circleCenterX + radius * Math.cos(angBetweenPointsi);
            y = circleCenterY + radius * Math.sin(angBetweenPointsi);
            Rect dRect = new Rect();
            float xMin, xMax, yMin, yMax;
            // A square of progressDrawableSize, or twice dotRadius when unset, centered on the
            // current dot; the bounds are truncated to whole pixels.
            float size = progressDrawableSize == -1 ? dotRadius * 2 : progressDrawableSize;

            xMin = (float) x - size / 2;
            xMax = (float) x + size / 2;
            yMin = (float) y - size / 2;
            yMax = (float) y + size / 2;

            dRect.left = (int) xMin;
            dRect.right = (int) xMax;
            dRect.top = (int) yMin;
            dRect.bottom = (int) yMax;

            progressDrawable.setBounds(dRect);

            progressDrawable.draw(canvas);
        }
    }

    public void setAngOffset(int angOffset) {
        this.angOffset = angOffset;
        init();
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
        init();
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
        init();
    }

    /**
     * Same effect as setNumDots.
     */
    public void setIntValue(int intValue){
        this.numDots =intValue;
        init();
    }

    public void setNumDots(int numDots) {
        this.numDots = numDots;
        init();
    }

    public void setProgress(int progress){
        this.progress = progress;
        init();
    }

    public void setProgressArcColor(int progressArcColor) {
        this.progressArcColor = progressArcColor;
        init();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        init();
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        init();
    }

    public void setProgressDrawableSize(int size) {
        this.progressDrawableSize = size;
        init();
    }
}
