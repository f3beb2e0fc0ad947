/*
 * Stamps shapes into the inherited layer instead of drawing strokes: a touch-down stamps at the
 * finger, and a move stamps again once the finger is SPACING pixels from the last stamp. The
 * shapes are the editor's static bitmaps, which must be loaded before any touch, and the static
 * counters are shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;

/**
 * A layer on which a finger stamps the editor's four magic shapes in turn along its path, one
 * every SPACING pixels.
 */
public class MagicBrushView extends BrushDrawView {
    public static final float SPACING = 60.0f;
    /**
     * Touch events handled, and shapes stamped; the editor resets both.
     */
    public static int touchCount;
    public static int stickerCount;
    public String is_touch = "true";

    public MagicBrushView(Context context) {
        super(context);
    }

    /**
     * "false" stops the stamping; what is stamped stays.
     */
    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // layerCanvas stays null until the view has had a size that is not empty.
        if ("false".equals(this.is_touch) || this.layerCanvas == null) {
            return false;
        }
        // Counts every handled event, whether it stamps or not.
        touchCount++;
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        // lastX and lastY change only on a stamp, so spacing is measured from the last shape: from
        // a stamp at (0, 0), a move to (36, 48) is 60 away and stamps.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE && Math.hypot(x - this.lastX, y - this.lastY) >= SPACING) {
            Bitmap[] shapes = {AUTUMN_Activity_ImageEditor.magicShapeLarge, AUTUMN_Activity_ImageEditor.magicShapeMedium, AUTUMN_Activity_ImageEditor.magicShapeSmall, AUTUMN_Activity_ImageEditor.magicShapeTiny};
            // The count picks the sizes in turn, from large to tiny and back again; because it is
            // static, it carries on across instances until the editor resets it.
            Bitmap shape = shapes[stickerCount % shapes.length];
            // Shifted by half the shape's size so the shape is centred on the finger.
            this.layerCanvas.drawBitmap(shape, x - shape.getWidth() / 2.0f, y - shape.getHeight() / 2.0f, null);
            stickerCount++;
            this.lastX = x;
            this.lastY = y;
            invalidate();
        }
        // Every event is consumed while stamping is on, so the moves of a gesture keep arriving.
        return true;
    }
}
