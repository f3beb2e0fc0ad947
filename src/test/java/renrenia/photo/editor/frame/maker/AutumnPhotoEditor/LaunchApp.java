/*
 * Runs the whole start flow on a photo from disk and saves a picture of the editor's window. The
 * launcher comes from the package manager rather than a named class, so it follows whatever the
 * manifest declares. It then walks the same pick result and editor start as openEditor. The fixed
 * screen qualifier gives the window a phone-sized layout, so the screenshot has known dimensions.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app: launches the manifest's launcher, answers its pick with the photo named by
 * -Dphoto as a gallery would, and writes a screenshot of the editor it opens. Not a *Test class,
 * so only this runs it:
 *   mvn -B test -Dtest=LaunchApp -Dphoto=/path/to/photo.jpg
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // The photo arrives as a system property from the -D option on the Maven command line.
        String photo = System.getProperty("photo");
        assertNotNull("name a photo: -Dphoto=/path/to/photo.jpg", photo);
        assertTrue("no such photo: " + photo, new File(photo).isFile());
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(cls, launch).setup().get();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        // The pick is answered as a gallery would, with RESULT_OK and the photo's file Uri.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        Intent start = shadowOf(launcher).getNextStartedActivity();
        // start is null when the launcher did not open a screen after the pick.
        assertNotNull("the launcher opened nothing with " + photo, start);
        Class<? extends Activity> editorClass = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        Activity editor = Robolectric.buildActivity(editorClass, start).setup().get();
        // Idling lets the editor finish its posted work before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = editor.getWindow().getDecorView();
        // The decor view's size follows the qualifier: 360 × 640 dp at xhdpi's 2× density gives
        // 720 × 1280 px.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // When basedir is not set, the path is taken from the working directory.
        File out = new File(System.getProperty("basedir", "."), "target/screenshots/editor.png");
        // mkdirs' result is not checked; if the folder can't be made, the FileOutputStream below
        // throws.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Started " + editorClass.getName() + " with " + photo + "; screenshot -> " + out.getAbsolutePath());
    }
}
