package com.gallatec.ync.trade.lib.animation;

public interface ChartDataAnimator {
    /**
     * Default value for the duration argument of startAnimation, for callers that have no duration
     * of their own.
     */
    long DEFAULT_ANIMATION_DURATION = 500;

    /**
     * Starts animation.
     *
     * @param duration animation duration
     */
    void startAnimation(long duration);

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
    void setChartAnimationListener(ChartAnimationListener animationListener);
}
