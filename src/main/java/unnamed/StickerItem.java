/*
 * Base of the stickers: subclasses give a size and draw their content from the origin, and draw
 * places that content with matrix. A new matrix is the identity, so a new sticker sits at the top
 * left.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * What the sticker view draws and moves: content of a given size, placed by its matrix.
 */
public abstract class StickerItem {
    public Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content at its own size, from the origin; the caller applies the matrix.
     */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep the matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(this.matrix);
        drawContent(canvas);
        canvas.restore();
    }
}
