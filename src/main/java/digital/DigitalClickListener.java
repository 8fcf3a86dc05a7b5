package digital;

import android.view.View;

import com.mitator.clocklivewallpaper.ui.digital.DigitalFragment;

/**
 * The digital picker's page buttons: kind 0 goes to the previous page, kind 1 to the next.
 * ViewPager2 clamps the page, so nothing moves past either end.
 */
public final class DigitalClickListener implements View.OnClickListener {
    private final DigitalFragment fragment;
    private final int kind;

    public DigitalClickListener(DigitalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.getBinding().pager.setCurrentItem(fragment.getBinding().pager.getCurrentItem() - 1);
                break;
            case 1:
                fragment.getBinding().pager.setCurrentItem(fragment.getBinding().pager.getCurrentItem() + 1);
                break;
        }
    }
}
