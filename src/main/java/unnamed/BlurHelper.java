/*
 * Blurs a bitmap with two box-blur passes over its ARGB pixels: first along each row, then down
 * each column. boxBlur does either pass by walking a flat pixel array with a given stride, and add
 * updates the four per-channel window sums.
 */
package unnamed;

import android.graphics.Bitmap;

public class BlurHelper {
    /**
     * A new bitmap of the source, box-blurred across and then down over radius pixels on each
     * side. Radius 0 gives an unblurred copy.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            // The first pass (step 1, lineStep w) walks rows. The second (step w, lineStep 1)
            // walks columns of that result.
            pixels = boxBlur(boxBlur(pixels, w, h, radius, 1, w), w, h, radius, w, 1);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its neighbours along one direction, over a window that slides
     * along the line: step is the distance between neighbours, and each line starts lineStep
     * after the last. Edges repeat their pixel.
     */
    public static int[] boxBlur(int[] in, int w, int h, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        // With step 1 the lines are the h rows of length w. Otherwise they are the w columns of
        // length h.
        int lines = step == 1 ? h : w;
        int length = step == 1 ? w : h;
        int n = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int[] sum = new int[4];
            for (int k = -radius; k <= radius; k++) {
                // Fills the window for position 0. Indexes before the start clamp to 0, so the
                // first pixel is counted radius + 1 times.
                add(sum, in[start + Math.max(0, Math.min(length - 1, k)) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                // Example with radius 1 and a row 10, 20, 30: the window sums are 40, 60 and 80,
                // divided by n = 3, giving 13, 20 and 26 after integer division.
                out[start + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | (sum[3] / n);
                // Slides the window one pixel. The pixel at i + radius + 1 is added and the one at
                // i - radius is removed, each clamped to the line, so every output costs the same
                // whatever the radius.
                add(sum, in[start + Math.min(length - 1, i + radius + 1) * step], 1);
                add(sum, in[start + Math.max(0, i - radius) * step], -1);
            }
        }
        return out;
    }

    public static void add(int[] sum, int pixel, int sign) {
        // The unsigned shift gives alpha as 0..255 where a signed shift would give a negative
        // number.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 255);
        sum[2] += sign * ((pixel >> 8) & 255);
        sum[3] += sign * (pixel & 255);
    }
}
