package com.gallatec.ync.trade.lib.animation;

import lecho.lib.hellocharts.model.Viewport;

/**
 * Animates a chart from a source Viewport to a target Viewport. The two-argument startAnimation
 * takes no duration, so the implementation chooses one. FAST_ANIMATION_DURATION is 300.
 */
public interface ChartViewportAnimator {

    /**
     * Fast animation duration.
     */
    int FAST_ANIMATION_DURATION = 300;

    /**
     * Starts animation from source viewport to target viewport.
     *
     * @param source viewport to animate from
     * @param targetViewport viewport to animate to
     * @param duration animation duration
     */
    void startAnimation(Viewport source, Viewport targetViewport, long duration);

    /**
     * Starts animation from source viewport to target viewport.
     *
     * @param source viewport to animate from
     * @param targetViewport viewport to animate to
     */
    void startAnimation(Viewport source, Viewport targetViewport);

    /**
     * Cancels animation.
     */
    void cancelAnimation();

    /**
     * Returns true if the animation is running.
     */
    boolean isAnimationStarted();

    /**
     * Sets animation listener.
     */
    void setChartAnimationListener(ChartAnimationListener chartAnimationListener);
}
