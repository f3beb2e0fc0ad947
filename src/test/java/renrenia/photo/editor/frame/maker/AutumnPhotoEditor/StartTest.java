/*
 * Covers how the editor starts and how its panels open and close. It checks that the picked photo
 * reaches the editor and that a cancelled pick starts nothing. It also checks how toolbar buttons
 * and the back button show and hide the editor's panels. Panel state is read only through
 * visibility, and assertShown names a failing view by its resource entry name.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageFeather;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void thePickedPhotoOpensInTheEditor() throws Exception {
        // The left half is red and the right half blue. A 60 × 40 result shows the photo is not
        // scaled, and a red pixel at (0,0) shows it is not mirrored.
        AUTUMN_Activity_ImageEditor editor = openEditor(photo(60, 40, Color.RED, Color.BLUE));
        Bitmap shown = shown(editor.filterView);
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(0, 0));
    }

    @Test
    public void aCancelledPickStartsNothing() {
        Activity launcher = Robolectric.buildActivity(AUTUMN_Activity_ImageFeather.class).setup().get();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick comes back with null data, and the launcher then finishes without
        // starting the editor.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void eachToolbarButtonOpensAndClosesItsPanel() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(60, 40, Color.RED, Color.BLUE));
        // The background button shows the bottom, tool, close and secondary panels and hides the
        // main one; close reverses all of that.
        click(e, R.id.layBg);
        assertShown(true, e.bottomPanel, e.toolPanel, e.closePanel, e.secondaryPanel);
        assertShown(false, e.mainPanel);
        click(e, R.id.layClose);
        assertShown(false, e.bottomPanel, e.toolPanel, e.closePanel, e.secondaryPanel);
        assertShown(true, e.mainPanel);
        int[] buttons = {R.id.layFilter, R.id.layArt, R.id.layBrush, R.id.layHdrview, R.id.layVignette};
        View[] panels = {e.filterList, e.magicList, e.brushPanel, e.hdrPanel, e.vignettePanel};
        // Each of these buttons toggles: a second click hides its panel and the bottom panel
        // again.
        for (int i = 0; i < buttons.length; i++) {
            click(e, buttons[i]);
            assertShown(true, e.bottomPanel, panels[i]);
            click(e, buttons[i]);
            assertShown(false, e.bottomPanel, panels[i]);
        }
        // The sticker button, like the background button, swaps the main panel for the close
        // panel.
        click(e, R.id.laySticker);
        assertShown(true, e.bottomPanel, e.stickerList, e.closePanel);
        assertShown(false, e.mainPanel);
    }

    @Test
    public void backClosesOnePanelPerPressThenLeaves() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(60, 40, Color.RED, Color.BLUE));
        click(e, R.id.laySticker);
        // Each press undoes one step. The first press hides the close panel and brings back the
        // main panel while the list stays. The second press hides the list and the bottom panel.
        // Only the third press finishes the activity.
        e.onBackPressed();
        assertShown(false, e.closePanel);
        assertShown(true, e.stickerList, e.mainPanel);
        e.onBackPressed();
        assertShown(false, e.stickerList, e.bottomPanel);
        assertFalse(e.isFinishing());
        e.onBackPressed();
        assertTrue(e.isFinishing());
    }

    public static void assertShown(boolean shown, View... views) {
        for (View v : views) {
            // getResourceEntryName throws Resources.NotFoundException for a view with no id, so
            // every view passed in needs one.
            assertEquals(v.getResources().getResourceEntryName(v.getId()), shown, v.getVisibility() == View.VISIBLE);
        }
    }
}
