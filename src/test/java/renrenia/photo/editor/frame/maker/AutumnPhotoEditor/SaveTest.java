/*
 * Checks the vignette's shading and the save-then-share path. The save tests mount external
 * storage and make AsyncTasks run inline, so clicking Save writes the file, and reaches the share
 * screen or a toast, before the click returns. The static EditorData.imagePath carries the written
 * file's path from the editor to the assertions. The share screen is then built from the intent
 * the editor started, and its Done button is followed to the chooser.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ShareImage;
import unnamed.EditorData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    @Test
    public void theVignetteDarkensTheCornersAtFullIntensity() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        click(e, R.id.layVignette);
        // At intensity 100 the corner pixel (2,2) turns black while the centre stays white. At 50,
        // the same corner stays white.
        e.vignetteIntensitySeekBar.setProgress(100);
        Bitmap shaded = draw(e.vignetteView);
        assertEquals(Color.BLACK, shaded.getPixel(2, 2));
        assertEquals(Color.WHITE, shaded.getPixel(shaded.getWidth() / 2, shaded.getHeight() / 2));
        e.vignetteIntensitySeekBar.setProgress(50);
        assertEquals(Color.WHITE, draw(e.vignetteView).getPixel(2, 2));
    }

    @Test
    public void savingWritesThePictureAndTheShareScreenSendsIt() throws Exception {
        mountExternalStorage();
        // An executor that calls run directly makes each AsyncTask's work and its completion
        // happen on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A colour that is neither white nor black, so the centre pixel shows that the photo
        // itself was saved.
        int photoColour = Color.rgb(10, 120, 240);
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, photoColour, photoColour));
        click(e, R.id.laySave);
        File saved = new File(EditorData.imagePath);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), e.getString(R.string.app_name));
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG takes captureLayout's size, not the photo's 40 × 30, so what is saved is the
        // laid-out view.
        assertEquals(e.captureLayout.getWidth(), png.getWidth());
        assertEquals(e.captureLayout.getHeight(), png.getHeight());
        assertEquals(photoColour, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // The sticker view is unlocked again after saving; the failure test checks the same.
        assertFalse(e.stickerView.locked);

        Intent started = shadowOf(e).getNextStartedActivity();
        assertEquals(AUTUMN_Activity_ShareImage.class.getName(), started.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(AUTUMN_Activity_ShareImage.class, started).setup().get();
        assertEquals(png.getWidth(), shown(share.findViewById(R.id.image)).getWidth());
        share.findViewById(R.id.btnDone).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through a content Uri, which is why mountExternalStorage clears
        // FileProvider's root cache.
        assertEquals("content", stream.getScheme());
        // Equal byte counts show the decoded picture has the same dimensions and config as the
        // saved one; pixels are not compared.
        assertEquals(png.getByteCount(), BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream)).getByteCount());
    }

    @Test
    public void aFailedSaveOpensNoShareScreenAndSaysSo() throws Exception {
        mountExternalStorage();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.WHITE, Color.WHITE));
        // a file where the picture's folder should be: the folder can't be made
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), e.getString(R.string.app_name));
        // createNewFile returns true only if nothing existed there, so this also shows the folder
        // had not been made earlier.
        assertTrue(folder.createNewFile());
        // Resetting the static path keeps an earlier test's path from making the null check fail.
        EditorData.imagePath = null;
        click(e, R.id.laySave);
        assertNull(EditorData.imagePath);
        assertNull(shadowOf(e).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(e.stickerView.locked);
    }
}
