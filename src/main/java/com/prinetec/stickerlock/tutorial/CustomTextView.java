/*
 * Wraps and draws the text itself instead of using the TextView layout. setText cuts the string
 * into lines that fit the padded width with Paint.breakText and keeps them in mCutStr. For a
 * height that is not exact, it also sums one line height per line. onMeasure uses that sum, onDraw
 * paints the stored lines, and text or width changes rebuild them.
 */
package com.prinetec.stickerlock.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class CustomTextView extends AppCompatTextView {
    private SpannableStringBuilder mSSB = null;
    private Paint mPaint;
    private int mAvailableWidth = 0;
    private List<String> mCutStr = new ArrayList<>();
    public int mDpi = 0;
    public float mDensity = 0;

    public CustomTextView(Context context) {
        super(context);
        if (mDpi == 0) {
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            mDpi = dm.densityDpi;
            mDensity = dm.density;
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mDpi == 0) {
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            mDpi = dm.densityDpi;
            mDensity = dm.density;
        }
    }

    /**
     * Returns the given height plus padding, or, when height is 0, that many lines' heights plus
     * padding. For example, if 280 px of usable width fits 20 characters, a 50-character string
     * gives lines of 20, 20 and 10 characters, so 3 line heights. A width of 0 or less leaves the
     * old lines in place.
     */
    private int setText(String text, int width, int height) {
        int tempHeight = height;
        mPaint = getPaint();
        mPaint.setColor(getTextColors().getDefaultColor());
        mPaint.setTextSize(getTextSize());

        if (width > 0) {
            mAvailableWidth = width - getPaddingLeft() - getPaddingRight();
            mCutStr.clear();
            int cutNumber = 0;
            do {
                // 截取文本的实际数目
                cutNumber = mPaint.breakText(text, true, mAvailableWidth, null);
                // The loop ends once the text is used up or not even one character fits, because
                // breakText then returns 0.
                if (cutNumber > 0) {
                    // 将截取部分保存
                    mCutStr.add(text.substring(0, cutNumber));
                    text = text.substring(cutNumber);
                    if (height == 0) {
                        tempHeight += getLineHeight();
                    }
                }
            } while (cutNumber > 0);
        }

        tempHeight += getPaddingTop() + getPaddingBottom();
        return tempHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawText takes a baseline y, so the first line sits one line height below the top
        // padding, and each later line sits one more line height down.
        float textY = getPaddingTop() + getLineHeight();
        for (String displayText : mCutStr) {
            canvas.drawText(displayText, getPaddingLeft(), textY, mPaint);
            textY += getLineHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is kept as it is, and 0 tells setText to compute the height from the
        // lines.
        int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        int tempHeight = setText(getText().toString(), widthSize, heightSize);

        // A height that is not exact (wrap_content) lets the text set it, plus 5dp rounded
        // (density 1.5 gives (int)(7.5 + 0.5) = 8 px), within an AT_MOST bound.
        if (heightSize == 0) {
            tempHeight += (int) (5 * mDensity + 0.5f);
            setMeasuredDimension(widthSize, resolveSize(tempHeight, heightMeasureSpec));
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        setText(text.toString(), getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Line breaks depend only on width, so a change in height alone does not re-cut the text.
        if (w != oldw) {
            setText(getText().toString(), w, h);
        }
    }
}
