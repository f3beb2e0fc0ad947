/*
 * A sticker that draws a Drawable at its intrinsic size, placed by the matrix it inherits from
 * StickerItem.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableStickerItem extends StickerItem {
    public Drawable drawable;

    public DrawableStickerItem(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are set once, from the intrinsic size read now, so drawContent draws the
        // whole drawable from the origin. The field must be assigned first because getWidth reads
        // it.
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        this.drawable.draw(canvas);
    }
}
