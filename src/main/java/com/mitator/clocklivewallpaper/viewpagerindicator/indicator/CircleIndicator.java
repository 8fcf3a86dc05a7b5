/*
 * Draws a horizontal row of filled circles, one per item, as a page indicator for a ViewPager2.
 * The constructor reads the colors, gap, radius and item count from XML attributes, then builds a
 * drawer and, unless the mode is NONE, an animator through setupDrawerAndAnimator;
 * setAnimationMode rebuilds both. attachToViewPager registers a page-change callback on the pager
 * and, when asked, takes the item count from the pager's adapter and registers an observer on it.
 * onMeasure sizes the view from radius, gap and count, and onDraw hands each index to the drawer.
 */
package com.mitator.clocklivewallpaper.viewpagerindicator.indicator;

import com.mitator.clocklivewallpaper.R;

import indicatoranimation.ColorAnimation;
import indicatoranimation.IndicatorAnimation;
import indicatoranimation.IndicatorAnimationUpdateListener;
import indicatoranimation.ScaleAnimation;
import indicatoranimation.SlideAnimation;

import indicatordrawer.AnimatedIndicatorDrawer;
import indicatordrawer.IndicatorDrawer;

import indicatorsupport.AnimationMode;
import indicatorsupport.DrawUpdater;
import indicatorsupport.IndicatorCallback;

import pagercallbacks.IndicatorAdapterObserver;
import pagercallbacks.IndicatorPageChangeCallback;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

public final class CircleIndicator extends View {

    /**
     * Called once per circle from onDraw; replaced whenever setupDrawerAndAnimator runs.
     */
    public IndicatorDrawer drawer;
    /**
     * Null in NONE mode, otherwise the animation built for the current mode.
     */
    public IndicatorAnimation animator;

    public int indicatorGap;
    public int indicatorRadius;
    public int indicatorColor;
    public int indicatorSelectedColor;

    /**
     * Number of circles; it bounds onDraw's loop and getCoordinateX and sets the wrapped width in
     * onMeasure.
     */
    public int itemCount;
    public int currentPosition;
    public int nextPosition;

    public ViewPager2 viewPager;
    public final IndicatorAdapterObserver adapterObserver;

    public boolean attachedWithViewPager;
    /**
     * Set to true only by setWithViewPager; attachToViewPager does not touch it, because its
     * parameter of the same name shadows it.
     */
    public boolean usesViewPager2;

    public float progressFraction;

    public AnimationMode animationMode;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapterObserver = new IndicatorAdapterObserver(this, 1);

        currentPosition = 0;
        nextPosition = 1;

        attachedWithViewPager = false;
        usesViewPager2 = false;

        new IndicatorCallback(this, 0);

        // SLIDE is the default, so a drawer and an animator exist even if no mode is ever set.
        animationMode = AnimationMode.SLIDE;

        // Without attrs the colors, gap, radius and item count keep their default of 0, and the
        // drawer is built with radius 0.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.CircleIndicator,
                    0,
                    0
            );
            try {
                // Unset colors fall back to the platform's darker gray and dark holo blue; gap,
                // radius and count fall back to 0.
                indicatorColor = typedArray
                        .getColor(
                                R.styleable.CircleIndicator_ci_color,
                                getResources().getColor(android.R.color.darker_gray)
                        );

                indicatorSelectedColor = typedArray
                        .getColor(
                                R.styleable.CircleIndicator_ci_selectedColor,
                                getResources().getColor(android.R.color.holo_blue_dark)
                        );

                indicatorGap = typedArray
                        .getDimensionPixelSize(R.styleable.CircleIndicator_ci_gap, 0);

                indicatorRadius = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_radius, 0);

                itemCount = typedArray.getInt(R.styleable.CircleIndicator_ci_itemCount, 0);
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle();
            }
        }

        // Must run after the attributes are read, because the drawer and the animation holders
        // receive the colors and radius as they stand at this moment.
        setupDrawerAndAnimator();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getNextPosition() {
        return nextPosition;
    }

    /**
     * Walks the row from the left padding: each circle adds its radius to reach its centre, then
     * its radius plus the gap to reach the next circle's edge. With padding 0, radius 10 and gap
     * 5, index 0 gives 10, index 1 gives 35 and index 2 gives 60.
     */
    public final int getCoordinateX(int index) {
        int x = getPaddingLeft();

        for (int i = 0; i < getItemCount(); i++) {
            x = x + indicatorRadius;
            if (i == index) {
                return x;
            }
            x = x + indicatorRadius + indicatorGap;
        }

        // An index outside 0 to count - 1 gets padding + count * (2 * radius + gap), which is 75
        // for 3 items in the example above.
        return x;
    }

    /**
     * All circles share one centre line, one radius below the top padding.
     */
    public int getCoordinateY() {
        return getPaddingTop() + indicatorRadius;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public int getIndicatorGap() {
        return indicatorGap;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * requestLayout as well as invalidate, because the wrapped width in onMeasure depends on the
     * count.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        invalidate();
        requestLayout();
    }

    public void setWithViewPager(androidx.viewpager.widget.PagerAdapter adapter) {
        // marks the indicator as used with a ViewPager
        usesViewPager2 = true;
        throw null;
    }

    public void setWithViewPager2(ViewPager2 viewPager) {
        attachToViewPager(viewPager, true);
    }

    /**
     * Takes a color resource id rather than a color value and resolves it through the resources;
     * setIndicatorSelectedColor does the same.
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = getResources().getColor(color);
        invalidate();
    }

    public void setIndicatorSelectedColor(int color) {
        this.indicatorSelectedColor = getResources().getColor(color);
        invalidate();
    }

    public void setIndicatorGap(int indicatorGap) {
        this.indicatorGap = indicatorGap;
        invalidate();
    }

    /**
     * Replaces both drawer and animator for the new mode. In NONE mode setupDrawerAndAnimator leaves
     * animator null.
     */
    public void setAnimationMode(AnimationMode animationMode) {
        this.animationMode = animationMode;
        setupDrawerAndAnimator();

        // Any mode other than NONE must leave an animator behind; requireNonNull throws
        // NullPointerException otherwise.
        if (animationMode != AnimationMode.NONE) {
            Objects.requireNonNull(animator);
        }
    }

    /**
     * Each call registers a fresh page-change callback on the given pager.
     */
    public final void attachToViewPager(ViewPager2 viewPager, boolean usesViewPager2) {
        this.viewPager = viewPager;
        // Stores the parameter, not the field of the same name.
        this.attachedWithViewPager = usesViewPager2;

        final IndicatorPageChangeCallback onPageChangeListener = new IndicatorPageChangeCallback(this, 2);
        viewPager.registerOnPageChangeCallback(onPageChangeListener);

        if (usesViewPager2) {
            final RecyclerView.Adapter adapter = this.viewPager.getAdapter();
            // With no adapter the count drops to 0 and no observer is registered, while the
            // page-change callback registered above stays in place.
            if (adapter == null) {
                setItemCount(0);
                return;
            }

            setItemCount(adapter.getItemCount());
            // The observer is registered after the initial count is taken, so later adapter
            // changes reach adapterObserver.
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With zero items nothing is drawn; otherwise indexes go to the current drawer in
        // ascending order.
        for (int i = 0; i < getItemCount(); i++) {
            drawer.draw(canvas, i);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super stores a measured size first; the setMeasuredDimension call below overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight;
        int measuredWidth;

        // Wrapped width is count * 2r + gap * (count - 1). For 3 items, radius 10 and gap 5 that
        // is 70.
        if ( getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // matches parent
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // wraps content
            measuredWidth = (indicatorRadius * 2 * getItemCount())
                + (indicatorGap * (getItemCount() - 1));
        } else {
            // A fixed layout size in pixels is used as given.
            measuredWidth = getLayoutParams().width;
        }

        if ( getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // matches parent
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // wraps content
            measuredHeight = indicatorRadius * 2;
        } else {
            measuredHeight = getLayoutParams().height;
        }

        // Padding is added in every branch, including MATCH_PARENT, before resolveSize reconciles
        // the result with the parent's spec: an EXACTLY spec wins outright and an AT_MOST spec
        // caps the value.
        measuredWidth += getPaddingLeft() + getPaddingRight();
        measuredHeight += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec)
        );
    }

    /**
     * Uses a fresh fill Paint on each call. Each mode builds its drawer with the current colors
     * and radius and, except NONE, an animation whose update listener holds that animation and a
     * DrawUpdater for this view.
     */
    public final void setupDrawerAndAnimator() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        switch (animationMode) {
            case SLIDE: {
                drawer = new AnimatedIndicatorDrawer(
                        paint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        2
                );

                final DrawUpdater drawUpdater = new DrawUpdater(this, 0);

                final IndicatorAnimation slideAnimation = new SlideAnimation(0);
                slideAnimation.animator
                        .addUpdateListener(new IndicatorAnimationUpdateListener(slideAnimation, drawUpdater, 2));
                animator = slideAnimation;

                break;
            }

            case SCALE: {
                drawer = new AnimatedIndicatorDrawer(
                        paint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        1
                );

                // 80 percent of the full radius, truncated: radius 10 gives 8, and radius 7 gives
                // 5.6, stored as 5.
                final int smallRadius = (int) (indicatorRadius * 0.8F);
                final DrawUpdater drawUpdater = new DrawUpdater(this, 1);

                final IndicatorAnimation scaleAnimation = new ScaleAnimation(0);
                scaleAnimation.animator
                        .addUpdateListener(new IndicatorAnimationUpdateListener(scaleAnimation, drawUpdater, 1));

                // ArgbEvaluator interpolates each color channel separately instead of the packed
                // int. The forward holders run from the selected to the normal color and from the
                // full to the small radius, and the reverse holders run the opposite way.
                final PropertyValuesHolder colorHolder =
                        PropertyValuesHolder.ofInt("animate_color", indicatorSelectedColor, indicatorColor);
                colorHolder.setEvaluator(new ArgbEvaluator());
                final PropertyValuesHolder reverseColorHolder =
                        PropertyValuesHolder.ofInt("animate_color_reverse", indicatorColor, indicatorSelectedColor);
                reverseColorHolder.setEvaluator(new ArgbEvaluator());
                final PropertyValuesHolder radiusHolder =
                        PropertyValuesHolder.ofInt("animate_radius", indicatorRadius, smallRadius);
                final PropertyValuesHolder reverseRadiusHolder =
                        PropertyValuesHolder.ofInt("animate_radius_reverse", smallRadius, indicatorRadius);
                scaleAnimation.animator
                        .setValues(colorHolder, reverseColorHolder, radiusHolder, reverseRadiusHolder);
                animator = scaleAnimation;

                break;
            }

            case COLOR: {
                drawer = new AnimatedIndicatorDrawer(
                        paint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        0
                );

                final DrawUpdater drawUpdater = new DrawUpdater(this, 2);

                final IndicatorAnimation colorAnimation = new ColorAnimation(0);
                colorAnimation.animator
                        .addUpdateListener(new IndicatorAnimationUpdateListener(colorAnimation, drawUpdater, 0));

                final PropertyValuesHolder colorHolder =
                        PropertyValuesHolder.ofInt("animate_color", indicatorSelectedColor, indicatorColor);
                colorHolder.setEvaluator(new ArgbEvaluator());
                final PropertyValuesHolder reverseColorHolder =
                        PropertyValuesHolder.ofInt("animate_color_reverse", indicatorColor, indicatorSelectedColor);
                reverseColorHolder.setEvaluator(new ArgbEvaluator());
                // Only the two color holders are set here; this mode has no radius values.
                colorAnimation.animator.setValues(colorHolder, reverseColorHolder);
                animator = colorAnimation;

                break;
            }
            case NONE: {
                // NONE mode has no animator and draws with a plain IndicatorDrawer.
                animator = null;

                drawer = new IndicatorDrawer(
                        paint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this
                );

                break;
            }
        }
    }
}
