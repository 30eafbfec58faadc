/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android Image Cropper): lets
 * the user pick an image (ACTION_GET_CONTENT), crops the largest centred rectangle of the asked
 * aspect ratio without a cropping UI, saves it as a JPEG in the cache folder and returns its Uri
 * in a CropImage.ActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image through ACTION_GET_CONTENT, then crops it with no cropping window: unlike the
 * library activity, where the user drags the crop frame, this stub takes the largest centred
 * rectangle of the fixed ratio, saves it as a cache JPEG and returns its Uri or the error.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                        PICK_IMAGE_REQUEST_CODE);
            } catch (RuntimeException e) {
                // For example no app on the device can pick an image.
                finishWithError(e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Uri picked = data == null ? null : data.getData();
            if (picked == null) {
                throw new IOException("No image was picked");
            }
            File file = crop(picked);
            Intent result = new Intent();
            result.putExtra(CropImage.EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private File crop(Uri picked) throws IOException {
        Bitmap source;
        InputStream in = getContentResolver().openInputStream(picked);
        if (in == null) {
            throw new IOException("Cannot open " + picked);
        }
        try {
            source = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (source == null) {
            throw new IOException("Cannot decode an image from " + picked);
        }

        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        Intent options = getIntent();
        int ratioX = options.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
        int ratioY = options.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
        if (options.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)
                && ratioX > 0 && ratioY > 0) {
            // With ratio 1:1, a 400x300 image gives 400 > 300, so the crop is 300x300 starting at
            // x 50.
            if ((long) width * ratioY > (long) height * ratioX) {
                // Wider than the ratio: keep the full height.
                cropWidth = (int) Math.max(1, (long) height * ratioX / ratioY);
            } else {
                // Taller than the ratio: keep the full width.
                cropHeight = (int) Math.max(1, (long) width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);

        File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(null, error));
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
