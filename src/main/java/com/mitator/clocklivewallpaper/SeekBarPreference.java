/*
 * A preference row with a seek bar added below the standard title view, storing the chosen step as
 * an int. onCreateView creates the bar, and onBindView finds it again as the second child to set
 * its range, position and listener. Each move that the change listener accepts is persisted at
 * once.
 */
package com.mitator.clocklivewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** The "size" setting: a seek bar 0..10 under the title, stored as an int. */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(super.onCreateView(parent));
        layout.addView(new SeekBar(getContext()));
        return layout;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Child 1 is the bar added in onCreateView, so the order of the addView calls must stay as
        // it is.
        SeekBar bar = (SeekBar) ((ViewGroup) view).getChildAt(1);
        bar.setMax(10);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // When the attribute holds no int, the default is 10, the top of the bar's range.
        return a.getInt(index, 10);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        // On restore, the current value (0 unless already set) serves only as the fallback when
        // nothing is persisted.
        value = restore ? getPersistedInt(value) : (Integer) defaultValue;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If the change listener rejects the step, the value and storage stay as they were,
        // although the bar has already moved.
        if (callChangeListener(progress)) {
            value = progress;
            persistInt(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
