/*
 * Starts the editing flow. It opens the system image picker once, decodes the chosen photo into
 * the static editedBitmap, and starts AUTUMN_Activity_ImageEditor only when decoding gave a
 * bitmap. It finishes after every result.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppLogger;

/**
 * The start: asks for a photo, opens the editor with it and finishes. A cancelled pick finishes.
 */
public class AUTUMN_Activity_ImageFeather extends Activity {
    /**
     * The photo the editor opens with.
     */
    public static Bitmap editedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has a saved state. Skipping the launch then avoids opening a second
        // picker over the first.
        if (savedInstanceState == null) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");
            startActivityForResult(pickPhoto, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Cleared first so that a failed read or decode does not leave the previous photo in
            // place, and the editor is not started.
            editedBitmap = null;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data it cannot decode, which also skips the
                // editor.
                editedBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                AppLogger.error("Error while reading the picked photo", e);
            }
            if (editedBitmap != null) {
                startActivity(new Intent(getApplicationContext(), AUTUMN_Activity_ImageEditor.class));
            }
        }
        // Runs for every result, so cancelling the pick ends the activity too. The request code is
        // not checked.
        finish();
    }
}
