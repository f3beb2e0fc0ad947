/*
 * Shared helpers for the editor tests. They build a photo file, walk the launcher's pick-and-start
 * flow to reach a running editor, and replay clicks, taps and drags as a finger would. Every
 * helper that acts on views ends with idle(), which drains the paused main looper so posted work
 * is done before the caller asserts. Results are read back either from an ImageView's bitmap or by
 * drawing a view onto white.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities.AUTUMN_Activity_ImageFeather;

/**
 * Opens the editor as the start does, and drives its views as a finger would.
 */
public class EditorTestSupport {
    /**
     * A PNG file of the given size, its left half one colour and its right half another.
     */
    public static File photo(int w, int h, int left, int right) throws Exception {
        // ARGB_8888 keeps each colour set below exactly, alpha included.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Columns below w / 2 take left. With w = 40, x from 0 to 19 are left and x from
                // 20 to 39 are right.
                b.setPixel(x, y, x < w / 2 ? left : right);
            }
        }
        return write(b);
    }

    public static File write(Bitmap b) throws Exception {
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the editor decodes exactly these pixels.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Launches the launcher, answers its pick with the photo and opens the editor it starts.
     */
    public static AUTUMN_Activity_ImageEditor openEditor(File photo) {
        // setup() runs the launcher through create, start and resume, and the launcher answers by
        // starting a pick intent.
        Activity launcher = Robolectric.buildActivity(AUTUMN_Activity_ImageFeather.class).setup().get();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        // The pick is answered with RESULT_OK and a file Uri, as a gallery returns its choice.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The launcher's response to the result is to start the editor. This intent is reused
        // below so the editor gets the same data and extras.
        Intent start = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AUTUMN_Activity_ImageEditor.class.getName(), start.getComponent().getClassName());
        AUTUMN_Activity_ImageEditor editor = Robolectric.buildActivity(AUTUMN_Activity_ImageEditor.class, start).setup().get();
        // Idling lets any loading the editor posted in its start-up finish.
        idle();
        return editor;
    }

    /**
     * External storage mounted, with Pictures under it as on a phone. FileProvider keeps the roots
     * it read in a static cache, which would still hold an earlier test's folders.
     */
    public static void mountExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public Pictures directory's parent becomes the storage root, so Pictures sits
        // directly under it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The private field is reached by reflection by its name, so a renamed field makes this
        // throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void idle() {
        // In paused looper mode, posted tasks wait until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        // performClick runs the listener at once; idle() then runs whatever the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps the list's item at position, once the list is laid out.
     */
    public static void tapItem(RecyclerView list, int position) {
        // Scrolling and idling first lay out the item; findViewHolderForAdapterPosition returns
        // null for an item that is not laid out, and the next line would then throw.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * A finger pressed at the first point, moved through the others and lifted at the last.
     */
    public static void drag(View view, float... xy) {
        // xy holds x,y pairs and needs at least one pair. Events are spaced 10 × index ms apart:
        // for three points (six values), DOWN is at t, MOVEs at t+20 and t+40, and UP at t+60 at
        // the last point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // With a single pair no MOVE is sent, so the UP at the same point makes a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    public static Bitmap shown(View imageView) {
        // The view must be an ImageView holding a BitmapDrawable, or a cast throws
        // ClassCastException.
        return ((BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
    }

    /**
     * The view drawn over white.
     */
    public static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Painting white first makes transparent parts of the view read as white.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return b;
    }
}
