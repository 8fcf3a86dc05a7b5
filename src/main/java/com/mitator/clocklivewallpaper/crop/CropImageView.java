package com.mitator.clocklivewallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

    // CropActivity sets these together with the overlay's ratio; the overlay's copy shapes the frame.
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    // Draws the image and the crop frame over the whole view.
    public CropOverlayView cropOverlayView;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Decodes the picked image; if it cannot be read there is no image and no crop.
    public void setImageUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            setBitmap(null);
        }
    }

    // true keeps the frame at aspectRatioX:aspectRatioY; false makes it the whole image.
    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.setFixed(fixed);
    }

    // The part of the bitmap under the frame, in bitmap pixels; null without an image.
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF frame = cropOverlayView.getFrame();
        int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(frame.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(frame.height())));
        int x = Math.max(0, Math.min(bitmap.getWidth() - w, Math.round(frame.left)));
        int y = Math.max(0, Math.min(bitmap.getHeight() - h, Math.round(frame.top)));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    // Turns the bitmap clockwise by degrees; e.g. 90 makes 200x100 into 100x200. The frame
    // starts again centred on the turned image.
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    private void setBitmap(Bitmap b) {
        bitmap = b;
        cropOverlayView.setBitmap(b);
    }
}
