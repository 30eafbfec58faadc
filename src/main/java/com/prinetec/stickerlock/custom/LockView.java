/*
 * Checks lock-screen taps against the saved pattern. Each tap-down appends a point, and when the
 * count reaches the size of the pattern reloaded from LockDataManager, Utils.isInCoordinateArray
 * compares the two lists. The taps are then cleared and the result goes to the listener.
 */
package com.prinetec.stickerlock.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.other.Utils;

import java.util.ArrayList;

/**
 * The lock screen's touch layer. Once as many taps as the saved pattern holds are in, it reports
 * whether they match the pattern and starts over.
 */
public class LockView extends LockBaseView {

    public interface OnPatternListener {
        void onPatternResult(boolean isSuccess);
    }

    private boolean enableTouch = true;
    private OnPatternListener patternListener;

    public LockView(Context context) {
        super(context);
    }

    public LockView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.patternListener = listener;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled the event is not consumed and no point is recorded.
        if (!enableTouch) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getCoordArray().add(new LockCoordinate(event.getX(), event.getY()));
            // The pattern is read and parsed again on every tap, so a pattern saved in the
            // meantime applies at once.
            ArrayList<LockCoordinate> pattern = JsonTextToArray(LockDataManager.getInstance(getContext()).getPattern());
            // With a 3-point pattern, the third tap triggers the check; an empty pattern makes
            // every single tap a complete attempt.
            if (getCoordArraySize() >= pattern.size()) {
                boolean isSuccess = Utils.isInCoordinateArray(getContext(), getCoordArray(), pattern);
                // Clearing before notifying means the next tap always starts a new attempt,
                // whatever the listener does.
                clear();
                if (patternListener != null) {
                    patternListener.onPatternResult(isSuccess);
                }
            }
        }
        return true;
    }
}
