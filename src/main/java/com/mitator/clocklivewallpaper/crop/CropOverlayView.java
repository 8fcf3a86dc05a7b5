/*
 * Shows the image to crop, fitted and centred in the view, dims everything outside a crop frame,
 * and lets a drag move that frame. The frame is kept in bitmap pixels so it can be cut straight
 * from the bitmap. Drawing and touch convert between view and bitmap pixels with one scale factor
 * and the centring offsets. Every setter drops the frame, so the next getFrame rebuilds it for the
 * new image, ratio or mode, then asks for a redraw.
 */
package com.mitator.clocklivewallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {

    private Bitmap bitmap;
    private int ratioX = 1;
    private int ratioY = 1;
    private boolean fixed = true;
    // Crop frame in bitmap pixels; null means it is recomputed on next use.
    private RectF frame;
    /**
     * The previous touch point, in view pixels.
     */
    private float lastX, lastY;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        // Black at alpha 0x99, so the image stays visible through the dim.
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp border width, converted to pixels.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAspectRatioX(int aspectRatioX) {
        ratioX = aspectRatioX;
        reset();
    }

    public void setAspectRatioY(int aspectRatioY) {
        ratioY = aspectRatioY;
        reset();
    }

    void setFixed(boolean fixed) {
        this.fixed = fixed;
        reset();
    }

    void setBitmap(Bitmap b) {
        bitmap = b;
        reset();
    }

    private void reset() {
        frame = null;
        invalidate();
    }

    // The frame, by default the largest one of the ratio that fits in the bitmap, centred.
    RectF getFrame() {
        // Needs a bitmap; onDraw and onTouchEvent return early without one.
        if (frame == null) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            // For example, fixed 1:1 on a 200x100 bitmap gives r=1, w=min(200,100)=100 and h=100,
            // so the frame is 50,0 to 150,100. When not fixed, r is the bitmap's own ratio, so the
            // frame covers the whole bitmap.
            float r = fixed ? (float) ratioX / ratioY : bw / bh;
            float w = Math.min(bw, bh * r);
            float h = Math.min(bh, w / r);
            frame = new RectF((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        return frame;
    }

    // View pixels per bitmap pixel when the bitmap is fitted inside the view.
    private float scale() {
        // For example, a 1000x800 view and a 200x100 bitmap give min(5, 8) = 5.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = scale();
        // With that example the bitmap spans 1000x500 view pixels, so ox=0 and oy=(800-500)/2=150.
        float ox = (getWidth() - bitmap.getWidth() * s) / 2;
        float oy = (getHeight() - bitmap.getHeight() * s) / 2;
        canvas.save();
        canvas.translate(ox, oy);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();

        // Frame in view pixels; everything around it is dimmed.
        RectF f = getFrame();
        float l = ox + f.left * s, t = oy + f.top * s, r = ox + f.right * s, b = oy + f.bottom * s;
        // The top and bottom bands span the full width and the side bands only the frame's height,
        // so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), t, dimPaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, t, l, b, dimPaint);
        canvas.drawRect(r, t, getWidth(), b, dimPaint);
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    // A drag moves the frame with the finger, kept inside the image.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RectF f = getFrame();
            // Finger movement is converted back to bitmap pixels.
            float dx = (event.getX() - lastX) / scale();
            float dy = (event.getY() - lastY) / scale();
            // Clamped so the frame stays within the bitmap: with left at 10, a drag of -30 moves
            // it only -10.
            dx = Math.max(-f.left, Math.min(bitmap.getWidth() - f.right, dx));
            dy = Math.max(-f.top, Math.min(bitmap.getHeight() - f.bottom, dy));
            f.offset(dx, dy);
            invalidate();
        }
        // Updated on every event, including the down event, so the first move is measured from
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the gesture's move events coming to this view.
        return true;
    }
}
