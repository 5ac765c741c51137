/*
 * Stand-in for the image crop library's view, which no registry here serves: an image view that
 * shows its picture scaled to fill it and crops the picture to the part that it shows.
 */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Returns the part of the picture that the view shows (all of it before the view is laid
     * out), or null when it shows no picture.
     */
    public Bitmap getCroppedImage() {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // The library lets users zoom and pan; here the crop stays centred.
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.max((float) getWidth() / width, (float) getHeight() / height);
            width = Math.min(width, Math.round(getWidth() / scale));
            height = Math.min(height, Math.round(getHeight() / scale));
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
