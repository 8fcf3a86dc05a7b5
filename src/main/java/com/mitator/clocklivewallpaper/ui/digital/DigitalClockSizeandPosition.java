/*
 * Same size-and-position screen for the digital faces. onCreate loads the preferences, derives the
 * clock's pixel size from the stored "size" level and screen width, and shows the face chosen by
 * the "dg" key. Dragging on the container stores the touch point under "x" and "y" when it stays
 * half the clock size away from each screen edge. It reads and writes the same "size", "x" and "y"
 * keys in the same preferences file as the analog screen.
 */
package com.mitator.clocklivewallpaper.ui.digital;

import clockfaces.ClockRefreshRunnable;

import common.ActivityClickListener;

import digitalclocks.DigitalClockStyle0;
import digitalclocks.DigitalClockStyle1;
import digitalclocks.DigitalClockStyle2;
import digitalclocks.DigitalClockStyle3;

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

public class DigitalClockSizeandPosition extends AppCompatActivity implements View.OnTouchListener {
    public int screenWidth;
    public int screenHeight;
    public int clockSizePx;
    public int sizeLevel;
    public SeekBar sizeSeekBar;
    public RelativeLayout clockContainer;
    public DigitalClockStyle0 face0View;
    public DigitalClockStyle1 face1View;
    public DigitalClockStyle2 face2View;
    public DigitalClockStyle3 face3View;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_position);

        prefs = getApplicationContext().getSharedPreferences(
                getApplicationContext().getString(R.string.app_pref), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        sizeLevel = prefs.getInt("size", 10);

        // These instances are replaced by applyClockStyle for whichever style is selected.
        face0View = new DigitalClockStyle0(this.getApplicationContext(), true, false);
        face1View = new DigitalClockStyle1(this.getApplicationContext(), true, false);
        face2View = new DigitalClockStyle2(this.getApplicationContext(), true, false);
        face3View = new DigitalClockStyle3(this.getApplicationContext(), true, false);

        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Example: level 5 on a 720-pixel-wide screen gives 6 / 13 * 720 = 332.3, so 332 pixels
        // and a drag margin of 166 in onTouch.
        clockSizePx = (int) (((float) (sizeLevel + 1) / 13) * screenWidth);
        clockContainer = findViewById(R.id.content_main);
        applyClockStyle();
        Handler clockStyleHandler = new Handler();
        // Posts a ClockRefreshRunnable with this activity, the handler and 1, run once after 1000
        // ms; the analog screen passes 0 here.
        clockStyleHandler.postDelayed(new ClockRefreshRunnable(DigitalClockSizeandPosition.this, clockStyleHandler, 1), 1000);
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ActivityClickListener(this, 5));

        sizeSeekBar = findViewById(R.id.seekbar_size);
        sizeSeekBar.setMax(10);
        sizeSeekBar.setKeyProgressIncrement(1);
        sizeSeekBar.setProgress(prefs.getInt("size", 10));
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarChangeListener(this, 2));

        clockContainer.setOnTouchListener(this);
    }


    /**
     * True is returned for every action so move events keep arriving after a down; only
     * ACTION_MOVE is handled, and each axis is bounded and saved independently against the screen
     * size.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if ((curX > (clockSizePx / 2)) && (curX < (screenWidth - (clockSizePx / 2)))) {
                    prefsEditor.putInt("x", curX);
                    prefsEditor.commit();
                    prefsEditor.apply();
                    Log.e("X" + curX, "Y" + curY);
                }
                // The face is rebuilt only after an accepted y, not after an x on its own.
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
     * Picks from the "dg" key (0 when unset), creates a new view and makes it the only child of
     * the container; a value outside 0 to 3 leaves the children as they are before the container
     * is invalidated.
     */
    public final void applyClockStyle() {
        if (prefs.getInt("dg", 0) == 0) {
            face0View = new DigitalClockStyle0(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face0View);
            face0View.invalidate();
        } else if (prefs.getInt("dg", 0) == 1) {
            face1View = new DigitalClockStyle1(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face1View);
            face1View.invalidate();

        } else if (prefs.getInt("dg", 0) == 2) {
            face2View = new DigitalClockStyle2(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face2View);
            face2View.invalidate();

        } else if (prefs.getInt("dg", 0) == 3) {
            face3View = new DigitalClockStyle3(this.getApplicationContext(), true, false);
            clockContainer.removeAllViews();
            clockContainer.addView(face3View);
            face3View.invalidate();

        }
        clockContainer.invalidate();
    }
}
