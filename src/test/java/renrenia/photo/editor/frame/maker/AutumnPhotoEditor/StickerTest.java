/*
 * Checks stickers placed over the picture: chosen from the list, returned through the sticker
 * screen, drawn, dragged and framed. It also checks text typed on the text screen becoming a
 * sticker. Sticker-screen results come back through BackgroundTest.confirm, and typeText drives
 * the text screen by hand in the same way. getBounds gives each sticker's on-screen rectangle, and
 * the colours drawn there are read with EditorTestSupport.draw.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.BackgroundTest.confirm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_Stickers;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_TextSticker;
import unnamed.TextStickerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    @Test
    public void aChosenStickerIsDrawnOverThePictureAndDragged() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        click(e, R.id.laySticker);
        tapItem(e.stickerList, 0);
        confirm(e, AUTUMN_Activity_Stickers.class, 5);
        // One confirmed choice adds exactly one sticker to the view's list.
        assertEquals(1, e.stickerView.stickers.size());
        RectF at = e.stickerView.getBounds(e.stickerView.stickers.get(0));
        assertEquals(Color.rgb(255, 80, 0), draw(e.stickerView).getPixel((int) at.centerX(), (int) at.centerY()));
        // A drag from the sticker's centre by (+30, +20) moves its bounds by exactly that amount,
        // so the sticker follows the finger one to one.
        drag(e.stickerView, at.centerX(), at.centerY(), at.centerX() + 30, at.centerY() + 20);
        RectF moved = e.stickerView.getBounds(e.stickerView.stickers.get(0));
        assertEquals(at.left + 30, moved.left, 0.01f);
        assertEquals(at.top + 20, moved.top, 0.01f);
    }

    /**
     * The frame shows at the selected sticker's corner, where the round sticker lets the black
     * photo through.
     */
    @Test
    public void aLockedViewDrawsNoFrame() throws Exception {
        // Over a black photo, any bright pixel near the round sticker's corner can only come from
        // the frame.
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.BLACK, Color.BLACK));
        // Calling openStickerScreen(0) directly opens the same screen that tapping the first list
        // item does.
        e.openStickerScreen(0);
        confirm(e, AUTUMN_Activity_Stickers.class, 5);
        RectF at = e.stickerView.getBounds(e.stickerView.stickers.get(0));
        // A red channel above 150, one pixel inside the top-left corner, shows the frame is drawn
        // around the selected sticker.
        assertTrue(Color.red(draw(e.stickerView).getPixel((int) at.left + 1, (int) at.top + 1)) > 150);
        // Once the view is locked, the same pixel is plain black: no frame is drawn.
        e.stickerView.setLocked(true);
        assertEquals(Color.BLACK, draw(e.stickerView).getPixel((int) at.left + 1, (int) at.top + 1));
    }

    @Test
    public void aTypedTextIsAddedAsASticker() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        assertEquals("Hello", typeText(e, "Hello").text);
        assertEquals("Hello", ((TextStickerItem) e.stickerView.stickers.get(0)).text);
        // Empty text gives no sticker: typeText returns null and the count stays at 1.
        assertNull(typeText(e, ""));
        assertEquals(1, e.stickerView.stickers.size());
    }

    public static TextStickerItem typeText(AUTUMN_Activity_ImageEditor e, String text) {
        click(e, R.id.layText);
        // The editor starts the text screen for a result, and the same intent is used to hand the
        // result back.
        Intent started = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(AUTUMN_Activity_TextSticker.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AUTUMN_Activity_TextSticker.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        screen.findViewById(R.id.btnDone).performClick();
        // The result carries no data; the new sticker is read from the static
        // EditorData.textSticker instead.
        shadowOf(e).receiveResult(started, shadowOf(screen).getResultCode(), null);
        idle();
        return unnamed.EditorData.textSticker;
    }
}
