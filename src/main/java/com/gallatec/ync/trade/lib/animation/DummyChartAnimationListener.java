package com.gallatec.ync.trade.lib.animation;

/**
 * Dummy animation listener that does nothing.
 */
public class DummyChartAnimationListener implements ChartAnimationListener {

    /**
     * Both methods are empty. Use it wherever a ChartAnimationListener is required but no reaction
     * is wanted.
     */
    @Override
    public void onAnimationStarted() {
        // dummy, do nothing
    }

    @Override
    public void onAnimationFinished() {
        // dummy, do nothing
    }
}
