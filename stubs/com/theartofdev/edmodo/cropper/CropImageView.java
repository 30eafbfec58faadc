/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper): only the
 * option enums the app passes to CropImage.ActivityBuilder; not a View.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
