package com.prinetec.stickerlock.data;

import com.prinetec.stickerlock.R;

/**
 * One gallery slot: a bundled sample (type 1) or the user's own photo (type 2). Stored as JSON by
 * LockDataManager through Gson.
 */
public class CharacterData {

    public static final int TYPE_SAMPLE = 1;
    public static final int TYPE_MY_PHOTO = 2;

    private int type;
    private int id;
    private int imageId;
    private int extension;
    private CharacterFailData failData;
    private CharacterBalloonData balloon;
    private String fileName;
    private String name;
    private String defaultImagePath;

    /**
     * A bundled sample; samples have no slot id.
     */
    public CharacterData(int imageId, int extension, CharacterFailData failData, String fileName, String name) {
        this.type = TYPE_SAMPLE;
        this.id = -1;
        this.imageId = imageId;
        this.extension = extension;
        this.failData = failData;
        this.fileName = fileName;
        this.name = name;
    }

    /**
     * The user's photo saved for slot id at the given file path. Its fail picture is myphoto01,
     * with no sound.
     */
    public CharacterData(int id, String defaultImagePath) {
        this.type = TYPE_MY_PHOTO;
        this.id = id;
        this.defaultImagePath = defaultImagePath;
        this.imageId = R.drawable.myphoto01;
        this.extension = 22;
        this.failData = new CharacterFailData(R.drawable.myphoto01, 22, -1, "");
        this.fileName = "";
        this.name = "";
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getExtension() {
        return extension;
    }

    public CharacterFailData getFailData() {
        return failData;
    }

    public int getFailImageId() {
        return failData.getFailImageId();
    }

    public CharacterBalloonData getBalloon() {
        return balloon;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public String getDefaultImagePath() {
        return defaultImagePath;
    }
}
