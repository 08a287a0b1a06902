package com.gallatec.ync.trade.lib.animation;

/**
 * Callback pair for chart animations: one call when an animation starts and one when it finishes.
 */
public interface ChartAnimationListener {

    /**
     * Executed when animation starts.
     */
    void onAnimationStarted();

    /**
     * Executed when animation has finished.
     */
    void onAnimationFinished();
}
