package com.prinetec.stickerlock.data;

/**
 * A speech balloon over the character. x, y and width are percentages of the screen, textColor a
 * "#RRGGBB" string.
 */
public class CharacterBalloonData {

    private int balloonImageId;
    private String textColor;
    private float x;
    private float y;
    private float width;

    public CharacterBalloonData(int balloonImageId, String textColor, float x, float y, float width) {
        this.balloonImageId = balloonImageId;
        this.textColor = textColor;
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public int getBalloonImageId() {
        return balloonImageId;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }
}
