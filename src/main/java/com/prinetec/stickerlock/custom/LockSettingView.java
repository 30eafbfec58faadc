/*
 * Builds a pattern from taps. While touch is allowed, each tap-down adds a point to the list kept
 * by LockBaseView, redraws the view and reports MESSAGE_POINT. Once MAX_POINT points are held,
 * further taps only report MESSAGE_MAX. onDraw paints every point in that list as a filled and
 * outlined circle with its 1-based order number centred on it. setCoordArray and clear replace or
 * empty that same list and then redraw.
 */
package com.prinetec.stickerlock.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prinetec.stickerlock.data.ConstantDatas;

import java.util.ArrayList;

/**
 * Takes taps on the picture as pattern points while touch is allowed and draws each one with
 * LockPaint, numbered in tap order.
 */
public class LockSettingView extends LockBaseView {

    /**
     * The most points a pattern may hold; a further tap is refused with MESSAGE_MAX.
     */
    public static final int MAX_POINT = 4;
    /**
     * Codes passed to onMessageListener: MESSAGE_MAX when a tap is refused because the pattern is
     * full, and MESSAGE_POINT after a point is added.
     */
    public static final int MESSAGE_MAX = 1;
    public static final int MESSAGE_POINT = 3;

    public interface onMessageListener {
        void onMessage(int code);
    }

    private boolean touchCan = true;
    private onMessageListener messageListener;
    private LockPaint circlePaint;
    private LockPaint strokePaint;
    private LockPaint textPaint;

    public LockSettingView(Context context) {
        super(context);
        initPaint();
    }

    public LockSettingView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint();
    }

    private void initPaint() {
        circlePaint = new LockPaint(getContext(), LockPaint.PAINT_TYPE_CIRCLE);
        strokePaint = new LockPaint(getContext(), LockPaint.PAINT_TYPE_STROKE);
        textPaint = new LockPaint(getContext(), LockPaint.PAINT_TYPE_TEXT);
    }

    public void setTouchCan(boolean touchCan) {
        this.touchCan = touchCan;
    }

    public void setOnMessageListener(onMessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * Shows the given points in place of the ones tapped.
     */
    public void setCoordArray(ArrayList<LockCoordinate> coordArray) {
        // Clearing first makes this a replacement, not an append; the list object itself is kept
        // and only its contents change.
        getCoordArray().clear();
        getCoordArray().addAll(coordArray);
        invalidate();
    }

    @Override
    public void clear() {
        super.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so no point is recorded and the event can
        // reach views beneath.
        if (!touchCan) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With MAX_POINT 4 and four points held, a fifth tap adds nothing and only sends
            // MESSAGE_MAX.
            if (getCoordArraySize() >= MAX_POINT) {
                sendMessage(MESSAGE_MAX);
            } else {
                getCoordArray().add(new LockCoordinate(event.getX(), event.getY()));
                invalidate();
                sendMessage(MESSAGE_POINT);
            }
        }
        // Consuming the gesture keeps its later events coming to this view, but only tap-down adds
        // a point.
        return true;
    }

    private void sendMessage(int code) {
        if (messageListener != null) {
            messageListener.onMessage(code);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = ConstantDatas.getRadius(getContext());
        ArrayList<LockCoordinate> points = getCoordArray();
        for (int i = 0; i < points.size(); i++) {
            float x = points.get(i).getCoordX();
            float y = points.get(i).getCoordY();
            // The fill is drawn before the outline so the stroke stays visible on top.
            canvas.drawCircle(x, y, radius, circlePaint);
            canvas.drawCircle(x, y, radius, strokePaint);
            String number = String.valueOf(i + 1);
            // Centres the number on the point: shift left by half the text width, and since ascent
            // is negative, ascent -30 with descent 8 moves the baseline down by 11 so the glyphs
            // straddle y.
            canvas.drawText(number, x - textPaint.measureText(number) / 2, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
