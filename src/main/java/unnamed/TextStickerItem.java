/*
 * A StickerItem whose box is measured from its text at 64 pixels: the width is the text's advance
 * rounded up, and the height is the font's line spacing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A text drawn in white, with a dark shadow that keeps it readable on any picture.
 */
public class TextStickerItem extends StickerItem {
    public String text;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerItem(String text) {
        this.text = text;
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(64.0f);
        this.paint.setShadowLayer(4.0f, 2.0f, 2.0f, Color.BLACK);
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(this.paint.measureText(this.text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(this.paint.getFontSpacing());
    }

    @Override
    public void drawContent(Canvas canvas) {
        // ascent is negative, so a baseline at minus the ascent puts the top of the text at y 0:
        // with an ascent of -59, the baseline is at 59.
        canvas.drawText(this.text, 0.0f, -this.paint.ascent(), this.paint);
    }
}
