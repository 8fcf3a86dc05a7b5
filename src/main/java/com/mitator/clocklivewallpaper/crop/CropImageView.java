package com.mitator.clocklivewallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** SKELETON: to be written. */
public class CropImageView extends FrameLayout {
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public CropOverlayView cropOverlayView;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropOverlayView = new CropOverlayView(context);
    }

    public void setImageUri(Uri uri) {
    }

    public void setFixedAspectRatio(boolean fixed) {
    }

    public Bitmap getCroppedImage() {
        return null;
    }

    public void rotateImage(int degrees) {
    }
}
