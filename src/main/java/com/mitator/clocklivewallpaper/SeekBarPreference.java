package com.mitator.clocklivewallpaper;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/** SKELETON: to be written. */
public class SeekBarPreference extends Preference {
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
