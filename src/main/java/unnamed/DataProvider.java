/*
 * Builds the editor's pick lists as new lists on every call: asset paths for backgrounds and
 * stickers from fixed counts, colour-matrix filters, and the drawable ids of the magic sets. The
 * two loaders decode pictures from the app's assets, one by path and one by folder and name
 * prefix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor's lists: the pictures in assets BG/ and stickers/, the filters and the magic sets.
 */
public class DataProvider {
    /**
     * Numbering starts at 1, so 8 gives BG/AUTUMN_background1.png to BG/AUTUMN_background8.png; a
     * changed count must match the files in assets.
     */
    public static final int BACKGROUND_COUNT = 8;
    public static final int STICKER_COUNT = 4;

    public static ArrayList<AssetItem> getBackgrounds() {
        ArrayList<AssetItem> list = new ArrayList<>();
        for (int i = 1; i <= BACKGROUND_COUNT; i++) {
            list.add(new AssetItem("BG/AUTUMN_background" + i + ".png"));
        }
        return list;
    }

    public static ArrayList<AssetItem> getStickers() {
        ArrayList<AssetItem> list = new ArrayList<>();
        for (int i = 1; i <= STICKER_COUNT; i++) {
            list.add(new AssetItem("stickers/AUTUMN_sticker" + i + ".png"));
        }
        return list;
    }

    /**
     * The same filters in the same order on every call, since the editor finds a clicked filter
     * by its position.
     */
    public static ArrayList<FilterItem> getFilters(Context context) {
        ArrayList<FilterItem> list = new ArrayList<>();
        // A new ColorMatrix is the identity, so Original leaves every pixel as it is.
        list.add(new FilterItem("Original", new ColorMatrix()));
        ColorMatrix gray = new ColorMatrix();
        // Saturation 0 sets every channel to the same weighted sum of red, green and blue, which
        // gives grey.
        gray.setSaturation(0.0f);
        list.add(new FilterItem("Gray", gray));
        list.add(new FilterItem("Sepia", new ColorMatrix(new float[]{
            0.393f, 0.769f, 0.189f, 0.0f, 0.0f,
            0.349f, 0.686f, 0.168f, 0.0f, 0.0f,
            0.272f, 0.534f, 0.131f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        })));
        // Each colour channel becomes 255 minus itself, and alpha is kept: 200, 150, 120 turns
        // into 55, 105, 135.
        list.add(new FilterItem("Invert", new ColorMatrix(new float[]{
            -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
            0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
            0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        })));
        ColorMatrix warm = new ColorMatrix();
        // Red is scaled up and blue down: 200, 150, 120 becomes 220, 150, 102.
        warm.setScale(1.1f, 1.0f, 0.85f, 1.0f);
        list.add(new FilterItem("Warm", warm));
        ColorMatrix cool = new ColorMatrix();
        // The mirror of Warm: 200, 150, 120 becomes 170, 150, 132.
        cool.setScale(0.85f, 1.0f, 1.1f, 1.0f);
        list.add(new FilterItem("Cool", cool));
        return list;
    }

    /**
     * Position 0 starts a new layer with the current set; positions 1 to 8 are the shape sets of
     * the editor's loadStickerSet, each shown by its first shape.
     */
    public static ArrayList<Integer> getMagicItems() {
        // The 0 at position 0 names no drawable, so that item shows only its label.
        return new ArrayList<>(Arrays.asList(0, R.drawable.autumn_hrt1, R.drawable.autumn_bub1, R.drawable.autumn_star1, R.drawable.autumn_sun1, R.drawable.autumn_frz1, R.drawable.autumn_mppl1, R.drawable.autumn_butfy1, R.drawable.autumn_cupck1));
    }

    /**
     * The decoded assets of the folder whose names start with prefix, in name order.
     */
    public static ArrayList<Bitmap> loadAssetBitmaps(Context context, String folder, String prefix) {
        ArrayList<Bitmap> list = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // Names are sorted as strings, so a name ending in 10 comes before one ending in 2,
            // and the order is the same on every device.
            Arrays.sort(names);
            for (String name : names) {
                if (name.startsWith(prefix)) {
                    // A file that cannot be decoded adds null to the list.
                    list.add(loadAssetBitmap(context, folder + "/" + name));
                }
            }
        } catch (IOException e) {
            // The bitmaps read before the failure are still returned.
            AppLogger.error("Error while reading assets of " + folder, e);
        }
        return list;
    }

    public static Bitmap loadAssetBitmap(Context context, String path) throws IOException {
        // try-with-resources closes the asset stream even when decoding throws.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
