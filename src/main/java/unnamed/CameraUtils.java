/*
 * Holds one camera output URI in a static field that any code can set and read.
 */
package unnamed;

import android.net.Uri;

public class CameraUtils {
    /**
     * Where the camera writes when external storage is not mounted.
     */
    public static Uri captureUri;
}
