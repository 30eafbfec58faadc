package com.prinetec.stickerlock.custom;

/**
 * One tapped point on the picture. Its text form is "x:y", as LockBaseView stores a pattern.
 */
public class LockCoordinate {

    private float x;
    private float y;

    public LockCoordinate() {
    }

    public LockCoordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getCoordX() {
        return x;
    }

    public float getCoordY() {
        return y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
