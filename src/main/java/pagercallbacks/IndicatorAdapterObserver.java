/*
 * Keeps the indicator's dot count in step with its pager's adapter: a full change, an insert or a
 * removal each re-reads the adapter's item count and passes it to setItemCount. Only kind 1 acts,
 * and nothing happens while the indicator has no pager or the pager has no adapter.
 */
package pagercallbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

/** Keeps the indicator's item count equal to the attached pager adapter's (kind 1). */
public final class IndicatorAdapterObserver extends RecyclerView.AdapterDataObserver {
    private final CircleIndicator indicator;
    private final int kind;

    public IndicatorAdapterObserver(CircleIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        if (kind == 1 && indicator.viewPager != null && indicator.viewPager.getAdapter() != null) {
            indicator.setItemCount(indicator.viewPager.getAdapter().getItemCount());
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
