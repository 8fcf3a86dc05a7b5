/*
 * Shows a preview of the chosen analog clock face and lets the user resize it with a seek bar and
 * move it by dragging. onCreate loads the shared preferences, derives the clock's pixel size from
 * the stored "size" level and the screen width, and puts the face picked by the "cl" key into the
 * container through applyClockStyle. Dragging on the container writes the touch point to the "x"
 * and "y" keys as long as it stays half the clock size away from the screen edges, and the face is
 * rebuilt after each accepted y. The preferences and clockContainer must be assigned before
 * applyClockStyle runs, because it reads the first and fills the second.
 */
package com.mitator.clocklivewallpaper.ui.analog;

import clockfaces.AnalogClockStyle0;
import clockfaces.AnalogClockStyle1;
import clockfaces.AnalogClockStyle2;
import clockfaces.AnalogClockStyle3;
import clockfaces.AnalogClockStyle4;
import clockfaces.AnalogClockStyle5;
import clockfaces.AnalogClockStyle6;
import clockfaces.AnalogClockStyle7;
import clockfaces.AnalogClockStyle8;
import clockfaces.AnalogClockStyle9;
import clockfaces.ClockRefreshRunnable;

import common.ActivityClickListener;

import listeners.SizeSeekBarChangeListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mitator.clocklivewallpaper.R;

import androidx.appcompat.app.AppCompatActivity;

public class ClockSizeandPosition extends AppCompatActivity implements View.OnTouchListener {
    public int screenWidth;
    public int screenHeight;
    /**
     * Pixel size of the clock, computed once in onCreate from sizeLevel and the screen width;
     * onTouch uses half of it as the margin the drag point must keep from each edge.
     */
    public int clockSizePx;
    /**
     * Level read from the "size" key, 10 when unset; the seek bar offers 0 to 10.
     */
    public int sizeLevel;
    public SeekBar sizeSeekBar;
    public RelativeLayout clockContainer;
    public AnalogClockStyle0 face0View;
    public AnalogClockStyle1 face1View;
    public AnalogClockStyle2 face2View;
    public AnalogClockStyle3 face3View;
    public AnalogClockStyle4 face4View;
    public AnalogClockStyle5 face5View;
    public AnalogClockStyle6 face6View;
    public AnalogClockStyle7 face7View;
    public AnalogClockStyle8 face8View;
    public AnalogClockStyle9 face9View;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_position);

        // here we intiate preference.
        prefs = getApplicationContext().getSharedPreferences(
                getApplicationContext().getString(R.string.app_pref), Context.MODE_PRIVATE);
        // One editor is kept for the activity's lifetime and reused by every drag event in
        // onTouch.
        prefsEditor = prefs.edit();
        // here we get size from preferences
        sizeLevel = prefs.getInt("size", 10);

        // Each face is built with the application context and the arguments true and false;
        // applyClockStyle later replaces the field of the chosen style with a fresh instance.
        face0View = new AnalogClockStyle0(this.getApplicationContext(), true, false);
        face1View = new AnalogClockStyle1(this.getApplicationContext(), true, false);
        face2View = new AnalogClockStyle2(this.getApplicationContext(), true, false);
        face3View = new AnalogClockStyle3(this.getApplicationContext(), true, false);
        face4View = new AnalogClockStyle4(this.getApplicationContext(), true, false);
        face5View = new AnalogClockStyle5(this.getApplicationContext(), true, false);
        face6View = new AnalogClockStyle6(this.getApplicationContext(), true, false);
        face7View = new AnalogClockStyle7(this.getApplicationContext(), true, false);
        face8View = new AnalogClockStyle8(this.getApplicationContext(), true, false);
        face9View = new AnalogClockStyle9(this.getApplicationContext(), true, false);

        // Full display size in pixels from the system resources; onTouch compares raw,
        // screen-relative touch coordinates against these.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Level maps to (level + 1) thirteenths of the screen width: the default 10 on a
        // 1080-pixel-wide screen gives 11 / 13 * 1080 = 913.8, truncated to 913, and level 0 gives
        // 83.
        clockSizePx = (int) (((float) (sizeLevel + 1) / 13) * screenWidth);
        clockContainer = findViewById(R.id.content_main);
        // Needs prefs and clockContainer assigned above, since it reads "cl" and fills the
        // container.
        applyClockStyle();
        Handler clockStyleHandler = new Handler();
        // Posts a ClockRefreshRunnable holding this activity, the same handler and 0, to run once
        // after 1000 ms on the thread that created the handler.
        clockStyleHandler.postDelayed(new ClockRefreshRunnable(ClockSizeandPosition.this, clockStyleHandler, 0), 1000);
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ActivityClickListener(this, 4));

        sizeSeekBar = findViewById(R.id.seekbar_size);
        sizeSeekBar.setMax(10);
        sizeSeekBar.setKeyProgressIncrement(1);
        sizeSeekBar.setProgress(prefs.getInt("size", 10));
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarChangeListener(this, 1));

        clockContainer.setOnTouchListener(this);
    }


    /**
     * Returns true for every action so the container keeps receiving the move events that follow a
     * down; only ACTION_MOVE is acted on.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // Each axis is checked and saved on its own. With clockSizePx 913 on a 1080-wide
                // screen, x is kept only when 456 < x < 624, so a point outside that band leaves
                // the stored x unchanged while y may still be saved.
                if ((curX > (clockSizePx / 2)) && (curX < (screenWidth - (clockSizePx / 2)))) {
                    prefsEditor.putInt("x", curX);
                    prefsEditor.commit();
                    prefsEditor.apply();

                    Log.e("X" + curX, "Y" + curY);
                }
                // Only an accepted y leads to applyClockStyle, which rebuilds and re-adds the face
                // view after the write.
                if ((curY > (clockSizePx / 2)) && (curY < (screenHeight - (clockSizePx / 2)))) {
                    prefsEditor.putInt("y", curY);
                    prefsEditor.commit();
                    prefsEditor.apply();
                    applyClockStyle();

                    Log.e("X" + curX, "Y" + curY);
                }
                break;
        }
        return true;
    }

    /**
     * Picks the face by the "cl" key (0 when unset), builds a fresh view for it and makes it the
     * container's only child by removing all views first. A value outside 0 to 9 matches no
     * branch, so the container keeps its current children and is only invalidated.
     */
    public final void applyClockStyle() {
        if (prefs.getInt("cl", 0) == 0) {
            face0View = new AnalogClockStyle0(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face0View);
            face0View.invalidate();
        } else if (prefs.getInt("cl", 0) == 1) {
            face1View = new AnalogClockStyle1(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face1View);
            face1View.invalidate();

        } else if (prefs.getInt("cl", 0) == 2) {
            face2View = new AnalogClockStyle2(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face2View);
            face2View.invalidate();

        } else if (prefs.getInt("cl", 0) == 3) {
            face3View = new AnalogClockStyle3(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face3View);
            face3View.invalidate();

        } else if (prefs.getInt("cl", 0) == 4) {
            face4View = new AnalogClockStyle4(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face4View);
            face4View.invalidate();
        } else if (prefs.getInt("cl", 0) == 5) {
            face5View = new AnalogClockStyle5(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face5View);
            face5View.invalidate();
        } else if (prefs.getInt("cl", 0) == 6) {
            face6View = new AnalogClockStyle6(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face6View);
            face6View.invalidate();
        } else if (prefs.getInt("cl", 0) == 7) {
            face7View = new AnalogClockStyle7(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face7View);
            face7View.invalidate();
        } else if (prefs.getInt("cl", 0) == 8) {
            face8View = new AnalogClockStyle8(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face8View);
            face8View.invalidate();
        } else if (prefs.getInt("cl", 0) == 9) {
            face9View = new AnalogClockStyle9(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face9View);
            face9View.invalidate();
        }
        clockContainer.invalidate();
    }
}
