package com.gallatec.ync.trade.lib.animation;

/**
 * Rotates a pie chart from one angle to another. startAnimation takes no duration here, and the
 * fast duration is 200.
 */
public interface PieChartRotationAnimator {

    /**
     * Fast animation for rotation.
     */
    int FAST_ANIMATION_DURATION = 200;

    /**
     * Starts animation.
     *
     * @param fromAngle
     * @param toAngle
     */
    void startAnimation(float fromAngle, float toAngle);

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
