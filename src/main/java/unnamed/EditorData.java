/*
 * Static fields, so each value lasts as long as the process and every screen sees it; the tests
 * read imagePath and resultBitmap after a screen finishes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What the editor and its screens hand each other.
 */
public class EditorData {
    public static String imagePath;
    public static String selectedAssetPath;
    public static Bitmap resultBitmap;
    public static TextStickerItem textSticker;
    public static ArrayList<RgbColor> temperatureColors = new ArrayList<>();
}
