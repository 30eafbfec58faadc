/*
 * Keeps two process-wide flags in one lazily created shared instance: whether the phone is idle
 * and whether the screen is on. Callers set them and read them back later, and both start as true.
 */
package com.prinetec.stickerlock.data;

public class PhoneState {

    private static volatile PhoneState instance;

    public static PhoneState getInstance() {
        // Double-checked locking: the volatile field lets threads skip the lock after the first
        // creation, and still see a fully built instance.
        if (instance == null) {
            synchronized (PhoneState.class) {
                if (instance == null) {
                    instance = new PhoneState();
                }
            }
        }
        return instance;
    }

    private boolean isIdle = true;

    public boolean isIdle() {
        return isIdle;
    }

    public void setIdle(boolean idle) {
        this.isIdle = idle;
    }


    private boolean isScreenOn = true;

    public boolean isScreenOn() {
        return isScreenOn;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }

}
