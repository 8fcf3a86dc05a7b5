/*
 * Exercises CircleIndicator inside the layout that MainActivity launches, using launch and idle
 * from MainActivityTest. ViewPager2 fake drags set a scroll offset without touch events. circles()
 * turns the indicator's drawing into comparable strings by recording each drawCircle call. The
 * tests check that the circle count tracks the adapter, that position and progress follow a drag,
 * that each animation mode draws, and that wrap-content measuring adds up correctly.
 */
package com.mitator.clocklivewallpaper.ui;

import static com.mitator.clocklivewallpaper.MainActivityTest.idle;
import static com.mitator.clocklivewallpaper.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.mitator.clocklivewallpaper.MainActivity;
import com.mitator.clocklivewallpaper.R;
import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

import clocks.Clock1Fragment;
import clocks.ClockPagerAdapter;
import indicatorsupport.AnimationMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleIndicatorTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own activity, pager
     * and indicator.
     */
    private final MainActivity activity = launch();
    private final ViewPager2 pager = activity.findViewById(R.id.view_pager);
    private final CircleIndicator indicator = activity.findViewById(R.id.circle_indicator);

    /** The circles the indicator draws, as "x r colour". */
    private List<String> circles() {
        List<String> drawn = new ArrayList<>();
        // A 1x1 bitmap is enough because only the drawCircle calls are recorded; no pixels are
        // read.
        indicator.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                // The y coordinate is left out, so only horizontal position, radius and colour are
                // compared.
                drawn.add(x + " " + radius + " " + paint.getColor());
            }
        });
        return drawn;
    }

    @Test
    public void countFollowsTheAttachedAdapter() {
        // The launched activity already gives the indicator 10 items. Adding a fragment and
        // notifying an insert at index 10 must raise the count to 11.
        assertEquals(10, indicator.getItemCount());
        indicator.attachToViewPager(pager, true);
        ClockPagerAdapter adapter = (ClockPagerAdapter) pager.getAdapter();
        adapter.fragments.add(new Clock1Fragment());
        adapter.notifyItemInserted(10);
        assertEquals(11, indicator.getItemCount());
    }

    @Test
    public void selectedCircleFollowsThePager() {
        pager.setCurrentItem(3, false);
        idle();
        assertEquals(3, indicator.getCurrentPosition());
        pager.beginFakeDrag();
        // A negative drag scrolls forward. A quarter of the width puts the pager a quarter of the
        // way from page 3 to page 4.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(3, indicator.getCurrentPosition());
        assertEquals(4, indicator.getNextPosition());
        assertEquals(0.25f, indicator.progressFraction, 0.01f);
    }

    @Test
    public void everyModeDrawsAndOnlyAnimatedOnesChangeWithTheScroll() {
        for (AnimationMode mode : AnimationMode.values()) {
            indicator.setAnimationMode(mode);
            pager.beginFakeDrag();
            List<String> still = circles();
            // Half a page of drag, so any mode that animates with scroll progress must draw
            // differently from the still frame.
            pager.fakeDragBy(-pager.getWidth() / 2f);
            List<String> moving = circles();
            // Ending the drag and idling settles the pager, so the next mode starts from a page
            // boundary.
            pager.endFakeDrag();
            idle();
            // SLIDE is expected to draw one circle more than the 10 pages; the other modes draw
            // one per page.
            assertEquals(mode == AnimationMode.SLIDE ? 11 : 10, still.size());
            if (mode == AnimationMode.NONE) {
                assertEquals(still, moving);
            } else {
                // The mode name serves as the failure message, showing which mode drew the same
                // circles twice.
                assertNotEquals(mode.name(), still, moving);
            }
        }
    }

    @Test
    public void wrapContentSizeCoversCirclesGapsAndPadding() {
        // Padding of left 3 and right 4 adds 7 to the width; top 2 and bottom 1 adds 3 to the
        // height.
        indicator.setPadding(3, 2, 4, 1);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        indicator.measure(unspecified, unspecified);
        int r = indicator.indicatorRadius;
        // Ten circles of diameter 2r, nine gaps between them, plus 7 px of side padding.
        assertEquals(10 * 2 * r + 9 * indicator.getIndicatorGap() + 7, indicator.getMeasuredWidth());
        assertEquals(2 * r + 3, indicator.getMeasuredHeight());
    }
}
