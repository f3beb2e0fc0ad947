/*
 * setImage and setFilter store the source and the colour matrix, and both must be set before
 * getFilteredBitmap is called. That call only reads them, so the same image can be rendered again
 * under another filter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Draws an image through a filter on Android's Canvas.
 */
public class FilterRenderer {
    public Bitmap image;
    public ColorMatrix filter;

    /**
     * The Canvas needs no context; the editor hands its activity.
     */
    public FilterRenderer(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
    }

    /**
     * A new bitmap of the image's size, the image drawn through the filter.
     */
    public Bitmap getFilteredBitmap() {
        // A new bitmap on every call, owned by the caller. Under the Invert matrix, a pixel of
        // 200, 150, 120 comes out as 55, 105, 135.
        Bitmap ret = Bitmap.createBitmap(this.image.getWidth(), this.image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(this.filter));
        new Canvas(ret).drawBitmap(this.image, 0.0f, 0.0f, p);
        return ret;
    }
}
