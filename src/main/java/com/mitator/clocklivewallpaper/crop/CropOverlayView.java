package com.mitator.clocklivewallpaper.crop;

import android.content.Context;
import android.view.View;

/** SKELETON: to be written. */
public class CropOverlayView extends View {
    public CropOverlayView(Context context) {
        super(context);
    }

    public void setAspectRatioX(int aspectRatioX) {
    }

    public void setAspectRatioY(int aspectRatioY) {
    }
}
