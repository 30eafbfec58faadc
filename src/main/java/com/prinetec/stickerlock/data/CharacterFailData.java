package com.prinetec.stickerlock.data;

/**
 * What the lock screen shows and plays on a wrong pattern. Type 3 is a picture with a sound;
 * failSoundId -1 means no sound.
 */
public class CharacterFailData {

    public static final int TYPE_IMAGE_SOUND = 3;

    private int type;
    private int failImageId;
    private int extension;
    private int failSoundId;
    private String fileName;

    public CharacterFailData(int failImageId, int extension, int failSoundId, String fileName) {
        this.type = TYPE_IMAGE_SOUND;
        this.failImageId = failImageId;
        this.extension = extension;
        this.failSoundId = failSoundId;
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public int getFailImageId() {
        return failImageId;
    }

    public int getExtension() {
        return extension;
    }

    public int getFailSoundId() {
        return failSoundId;
    }

    public String getFileName() {
        return fileName;
    }
}
