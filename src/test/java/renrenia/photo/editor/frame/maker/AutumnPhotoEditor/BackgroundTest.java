/*
 * Robolectric tests of the editor's backgrounds: a listed asset, blur, none, a colour, a gallery
 * photo and a camera photo, and the crop frame. The editor and its screens pass pictures through
 * EditorData and activity results. confirm builds the screen the editor started, taps its done
 * button and passes RESULT_OK back to the editor.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static renrenia.photo.editor.frame.maker.AutumnPhotoEditor.EditorTestSupport.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageBg;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageCrop;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import unnamed.EditorData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    /**
     * The cast throws unless the background is a BitmapDrawable.
     */
    public static Bitmap background(AUTUMN_Activity_ImageEditor e) {
        return ((BitmapDrawable) e.backgroundImage.getBackground()).getBitmap();
    }

    /**
     * Runs the screen that the editor started for the request code, lets it confirm, and hands
     * its result back to the editor.
     */
    public static <T extends Activity> void confirm(AUTUMN_Activity_ImageEditor e, Class<T> screen, int requestCode) {
        // Takes the next intent started for a result, so each call uses up one start, in order.
        ShadowActivity.IntentForResult started = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The screen receives the intent the editor sent; its picture comes back through
        // EditorData, which is why receiveResult passes no data.
        T activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        // Lets posted work finish before the done button is pressed.
        idle();
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(e).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void aListedBackgroundBecomesTheBackground() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.RED));
        click(e, R.id.layNone);
        click(e, R.id.layBg);
        // Position 2 is the third background, whose asset path is stored in EditorData for the
        // background screen.
        tapItem(e.backgroundList, 2);
        assertEquals("BG/AUTUMN_background3.png", EditorData.selectedAssetPath);
        // Request code 1 is the background screen.
        confirm(e, AUTUMN_Activity_ImageBg.class, 1);
        assertSame(EditorData.resultBitmap, background(e));
        assertEquals(240, background(e).getWidth());
        // A picture background enables the blur slider again after layNone disabled it.
        assertTrue(e.blurSeekBar.isEnabled());
    }

    @Test
    public void theBlurSliderBlursThePictureBackground() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.RED));
        // The photo itself starts as a picture background, so there is a bitmap to blur.
        Bitmap sharp = background(e);
        assertEquals(sharp.getPixel(0, 10), sharp.getPixel(115, 10));
        e.blurSeekBar.setProgress(10);
        Bitmap blurred = background(e);
        assertNotEquals(sharp.getPixel(115, 10), blurred.getPixel(115, 10));
        assertEquals(sharp.getPixel(0, 10), blurred.getPixel(0, 10));
        e.blurSeekBar.setProgress(0);
        // Progress 0 brings back the sharp pixel, so each blur starts from the unblurred bitmap
        // and not from the last result.
        assertEquals(sharp.getPixel(115, 10), background(e).getPixel(115, 10));
    }

    @Test
    public void noneAndAColourReplaceThePictureBackground() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.RED));
        click(e, R.id.layNone);
        assertNull(e.backgroundImage.getBackground());
        assertFalse(e.blurSeekBar.isEnabled());
        click(e, R.id.layColor);
        // The colour picker is found by its fragment tag; its positive button accepts black.
        DialogFragment dialog = (DialogFragment) e.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLACK, ((ColorDrawable) e.backgroundImage.getBackground()).getColor());
        // A colour background drops the kept bitmap.
        assertNull(e.backgroundBitmap);
    }

    @Test
    public void aGalleryPhotoIsCroppedIntoTheBackground() throws Exception {
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.RED));
        File picked = photo(60, 40, Color.GREEN, Color.BLUE);
        click(e, R.id.layGallery);
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        // Request code 2 is the gallery pick.
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file is copied byte for byte into tempPhotoFile, which the crop screen then
        // reads.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(e.tempPhotoFile.toPath()));
        // Request code 4 is the crop screen.
        confirm(e, AUTUMN_Activity_ImageCrop.class, 4);
        assertSame(EditorData.resultBitmap, background(e));
        assertEquals(30, background(e).getWidth());
        // The cropped background keeps the picked photo's corner colours: green at the top left
        // and blue at the bottom right.
        assertEquals(Color.GREEN, background(e).getPixel(0, 0));
        assertEquals(Color.BLUE, background(e).getPixel(29, 19));
    }

    @Test
    public void theCameraWritesTheTempPhotoForTheCropScreen() throws Exception {
        // With external storage mounted, the capture goes to a content URI of the app's file
        // provider and not to CameraUtils.captureUri.
        mountExternalStorage();
        AUTUMN_Activity_ImageEditor e = openEditor(photo(40, 30, Color.RED, Color.RED));
        click(e, R.id.layCamera);
        ShadowActivity.IntentForResult capture = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Request code 3 is the camera.
        assertEquals(3, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(e.getPackageName() + ".my.package.name.provider", output.getAuthority());
        // Writes a photo to the output URI before the result arrives, as a camera app does.
        Files.copy(photo(20, 20, Color.GREEN, Color.GREEN).toPath(), e.getContentResolver().openOutputStream(output));
        shadowOf(e).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // After the capture, EditorData.imagePath points at tempPhotoFile, and the crop screen is
        // started with a plain start, not for a result.
        assertEquals(e.tempPhotoFile.getPath(), EditorData.imagePath);
        assertEquals(AUTUMN_Activity_ImageCrop.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each pixel of the picture holds its own position, so the crop's first pixel tells where it
     * was taken from.
     */
    @Test
    public void theMovedAndResizedFrameGivesThatPartOfThePicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                // Red holds x and green holds y, so the crop's top-left pixel gives the corner it
                // came from.
                picture.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        EditorData.imagePath = write(picture).getPath();
        AUTUMN_Activity_ImageCrop crop = Robolectric.buildActivity(AUTUMN_Activity_ImageCrop.class).setup().get();
        idle();
        AUTUMN_Activity_ImageCrop.CropView view = crop.cropView;
        // View pixels per picture pixel, so the drags below are written in picture coordinates.
        float scale = view.imageRect.width() / 200;
        float left = view.imageRect.left;
        float top = view.imageRect.top;
        // Dragging from inside the frame moves it 10 right and 10 up; the checks below show that
        // it then spans 60 to 160 across and 15 to 65 down.
        drag(view, left + 100 * scale, top + 50 * scale, left + 110 * scale, top + 40 * scale);
        // Dragging the bottom-right corner from (160, 65) to (170, 85) stretches the frame to
        // those edges.
        drag(view, left + 160 * scale, top + 65 * scale, left + 170 * scale, top + 85 * scale);
        crop.findViewById(R.id.btnDone).performClick();
        Bitmap cropped = EditorData.resultBitmap;
        // The top-left pixel is (60, 15), and the frame is 170 − 60 = 110 wide and 85 − 15 = 70
        // high.
        assertEquals(Color.rgb(60, 15, 0), cropped.getPixel(0, 0));
        assertEquals(110, cropped.getWidth());
        assertEquals(70, cropped.getHeight());
    }
}
