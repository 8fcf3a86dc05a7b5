package listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalFragment;

/**
 * The digital picker's apply button (kind 2): stores the current page as "dg" and opens the
 * digital size and position screen.
 */
public final class PagerNavigator implements View.OnClickListener {
    private final DigitalFragment fragment;
    private final ViewPager2 viewPager;
    private final int kind;

    public PagerNavigator(DigitalFragment fragment, ViewPager2 viewPager, int kind) {
        this.fragment = fragment;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            fragment.getPreferencesEditor().putInt("dg", viewPager.getCurrentItem()).apply();
            fragment.startActivity(new Intent(fragment.requireContext(), DigitalClockSizeandPosition.class));
        }
    }
}
