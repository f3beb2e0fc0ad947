/*
 * Drives the editor's two brush tools with real clicks, taps and drags, and reads back rendered
 * pixels, which native graphics mode makes exact. Each test opens the editor on a fresh white
 * photo, toggles a toolbar button that attaches a brush view to its container, then drags across
 * the sticker view, whose touches reach the brush. Strokes are checked on the brush's own layer
 * while the tool is open. After the tool closes, they are checked in the image view's bitmap, into
 * which the layer has been flattened.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import unnamed.BrushDrawView;
import unnamed.MagicBrushView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushTest {
    /**
     * A tap on the horizontal list at the middle of its item.
     */
    public static void tapRow(View list, int position) {
        // The item is found by child index, so position must be one of the currently laid-out
        // children, and the list must be a ViewGroup or the cast throws.
        View item = ((android.view.ViewGroup) list).getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2.0f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t, and y is a fixed 10 px, so the tap hits the item only if
        // the row is at least that tall.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 10, 0));
        // Idling lets any work the tap posted finish before the caller asserts.
        idle();
    }

    @Test
    public void theBrushDrawsErasesClearsAndIsFlattened() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        // The first click on the brush button attaches brushDrawView to the main image container;
        // the second click, further down, detaches it.
        click(e, R.id.layBrush);
        BrushDrawView brush = e.brushDrawView;
        assertSame(e.mainImageContainer, brush.getParent());
        click(e, R.id.tv_B_Color);
        tapRow(e.colorList, 4);
        assertEquals(4, e.colorAdapter.selectedPosition);
        click(e, R.id.tv_B_Size);
        tapRow(e.sizeList, 5);
        // The stroke runs from (20,50) through (60,50) to (100,50). The pixel at (60,60) also
        // taking the colour shows that size item 5 paints at least 10 px beyond the stroke's line.
        drag(e.stickerView, 20, 50, 60, 50, 100, 50);
        assertEquals(BrushDrawView.COLORS[4], brush.layer.getPixel(60, 50));
        assertEquals(BrushDrawView.COLORS[4], brush.layer.getPixel(60, 60));
        // In eraser mode the same stroke leaves fully transparent pixels, read as 0.
        click(e, R.id.tv_B_Eraser);
        drag(e.stickerView, 20, 50, 60, 50, 100, 50);
        assertEquals(0, brush.layer.getPixel(60, 50));
        // The stroke drawn after switching style only gives Clear something to remove.
        click(e, R.id.tv_B_Style);
        drag(e.stickerView, 20, 50, 60, 50, 100, 50);
        click(e, R.id.tv_B_Clear);
        assertEquals(0, brush.layer.getPixel(60, 50));
        // This last stroke must paint again in colour 4, not erase, for the final check on the
        // flattened image to pass.
        drag(e.stickerView, 20, 50, 60, 50, 100, 50);
        // Closing the brush detaches its view and copies the layer into brushImage at the same
        // coordinates.
        click(e, R.id.layBrush);
        assertNull(brush.getParent());
        assertEquals(BrushDrawView.COLORS[4], shown(e.brushImage).getPixel(60, 50));
    }

    @Test
    public void theMagicBrushStampsItsSetsLayerByLayer() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        click(e, R.id.layArt);
        // Choosing set 1 creates a MagicBrushView and attaches it to magicBrushContainer.
        tapItem(e.magicList, 1);
        MagicBrushView first = e.brushView;
        assertSame(e.magicBrushContainer, first.getParent());
        // A three-point drag stamps three stickers. stickerCount is static, so it belongs to the
        // class, not to this view.
        drag(e.stickerView, 50, 50, 120, 50, 190, 50);
        assertEquals(3, MagicBrushView.stickerCount);
        assertNotEquals(0, first.layer.getPixel(50, 50));
        // Choosing another set detaches the first view, flattens its layer into magicImage and
        // makes 2 the current effect.
        tapItem(e.magicList, 2);
        assertNull(first.getParent());
        assertNotEquals(0, shown(e.magicImage).getPixel(50, 50));
        assertEquals(2, e.currentEffect);
        // With touch switched off on the new view, a drag leaves the count at 0, so the count was
        // reset when the new set took over.
        e.brushView.setIs_touch("false");
        drag(e.stickerView, 50, 50, 120, 50);
        assertEquals(0, MagicBrushView.stickerCount);
    }

    @Test
    public void aNewLayerAsTheFirstTapUsesTheFirstSet() throws Exception {
        // The static shape is cleared first, so the editor starts as if no set had been loaded
        // before.
        AUTUMN_Activity_ImageEditor.magicShapeLarge = null;
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        click(e, R.id.layArt);
        tapItem(e.magicList, 0);
        assertSame(e.magicBrushContainer, e.brushView.getParent());
        // A single point is a tap: DOWN then UP at the same place, which stamps exactly one
        // sticker.
        drag(e.stickerView, 50, 50);
        assertEquals(1, MagicBrushView.stickerCount);
    }
}
