// Stand-in for budiyev's CircularProgressBar (com.budiyev.android:circular-progress-bar, not served): a view that
// draws the progress, 0 to 100, as an arc over a faint full ring. Only the members the app calls.
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mForeground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private float mProgress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mBackground, mForeground}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // Fixed colours and a 3 dp stroke: unlike the library, which reads them from the layout's
        // attributes, this stub ignores any that are set in XML.
        mBackground.setColor(0x33000000);
        mForeground.setColor(0xFFFF6F00);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mForeground.getStrokeWidth() / 2;
        mArc.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
                getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(mArc, mBackground);
        canvas.drawArc(mArc, -90f, 360f * mProgress / 100f, false, mForeground);
    }
}
