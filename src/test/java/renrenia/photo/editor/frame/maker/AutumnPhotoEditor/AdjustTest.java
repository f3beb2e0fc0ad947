/*
 * Robolectric tests with native graphics that open the editor on a photo of flat colours, change
 * its sliders, filters and flip, and then read a pixel of the bitmap the filter view shows.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustTest {
    public static final int PHOTO = Color.rgb(200, 150, 120);

    public static void assertShows(AUTUMN_Activity_ImageEditor e, int r, int g, int b) {
        int p = shown(e.filterView).getPixel(1, 1);
        String seen = Color.red(p) + "," + Color.green(p) + "," + Color.blue(p);
        // Each channel may be off by one, to allow for rounding in the colour matrix.
        assertTrue(seen, Math.abs(Color.red(p) - r) <= 1 && Math.abs(Color.green(p) - g) <= 1 && Math.abs(Color.blue(p) - b) <= 1);
    }

    /**
     * The sliders share one colour matrix: contrast leaves its red scale for brightness, and
     * temperature applies its scales without the brightness offsets.
     */
    @Test
    public void theSlidersRedrawThePhoto() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, PHOTO, PHOTO));
        click(e, R.id.layHdrview);
        // The sliders keep their settings, so each check below sees every earlier change.
        e.saturationSeekBar.setProgress(0);
        int grey = Color.red(shown(e.filterView).getPixel(1, 1));
        assertShows(e, grey, grey, grey);
        // A weighted grey of 200, 150 and 120 must fall between the smallest and the largest of
        // them.
        assertTrue(grey > 120 && grey < 200);
        // Progress 256 gives back the unchanged photo.
        e.saturationSeekBar.setProgress(256);
        assertShows(e, 200, 150, 120);
        e.contrastSeekBar.setProgress(0);
        assertShows(e, 0, 150, 120);
        e.brightnessSeekBar.setProgress(0);
        // Green and blue each drop by 105, from 150 to 45 and from 120 to 15, while red stays at
        // 0.
        assertShows(e, 0, 45, 15);
        e.temperatureSeekBar.setProgress(0);
        // Red becomes 200 times 161/255, which is 126, and green 150 times 183/255, which is 107;
        // blue is kept.
        assertShows(e, 200 * 161 / 255, 150 * 183 / 255, 120);
    }

    @Test
    public void aTappedFilterRedrawsThePhoto() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, PHOTO, PHOTO));
        click(e, R.id.layFilter);
        // Position 3 is Invert in DataProvider.getFilters: 255 minus 200, 150 and 120 gives 55,
        // 105 and 135.
        tapItem(e.filterList, 3);
        assertShows(e, 55, 105, 135);
        // Position 1 is Gray, so all three channels must equal red.
        tapItem(e.filterList, 1);
        int p = shown(e.filterView).getPixel(1, 1);
        assertShows(e, Color.red(p), Color.red(p), Color.red(p));
    }

    @Test
    public void flipMirrorsThePhotoAndFlipsBack() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.BLUE));
        click(e, R.id.layFlip);
        // One flip puts the blue of the right edge at the left and the red at the right; a second
        // flip restores them.
        assertEquals(Color.BLUE, shown(e.filterView).getPixel(0, 0));
        assertEquals(Color.RED, shown(e.filterView).getPixel(39, 0));
        click(e, R.id.layFlip);
        assertEquals(Color.RED, shown(e.filterView).getPixel(0, 0));
    }
}
