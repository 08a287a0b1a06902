/*
 * Returns a colour filter that drops the source colour and paints every pixel in the given
 * colour's red, green and blue. It keeps each pixel's own alpha.
 */
package com.gallatec.ync.common.widget.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorUtils {

    /**
     * 根据传入的颜色返回mask
     */
    public static ColorFilter getColorFilter(int color) {
        // The first four columns are zero, so the source RGB is ignored. The fifth column adds the
        // channel value taken from color. The last row passes the source alpha through unchanged.
        float[] src = new float[] {
                0, 0, 0, 0, (color & 0xff0000) / 0xffff,
                0, 0, 0, 0, (color & 0xff00) / 0xff,
                0, 0, 0, 0, color & 0xff,
                0, 0, 0, 1, 0
        };
        ColorFilter mColorFilter = new ColorMatrixColorFilter(src);
        return mColorFilter;
    }

}
