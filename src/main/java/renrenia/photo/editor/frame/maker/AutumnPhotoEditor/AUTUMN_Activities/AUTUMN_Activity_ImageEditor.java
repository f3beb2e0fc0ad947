/*
 * Runs the last editing screen of the photo flow. The bitmap left in
 * AUTUMN_Activity_ImageFeather.editedBitmap is shown in a FilterImageView in front of a background
 * image, and tool buttons open panels for color sliders, filters, flipping, freehand brush
 * strokes, magic-brush shapes, stickers, text, a vignette and the background. Every slider and
 * filter result is redrawn from originalBitmap into a fresh bitmap. Brightness, the adjustRedScale
 * slider and temperature all write into one shared colorMatrixValues array, so each keeps entries
 * set by the others. Most tool handlers first flatten the brush layer: they snapshot
 * mainImageContainer into the static capturedBitmap, show it in brushImage and detach
 * brushDrawView. Other screens are started for a result and pass data back through static
 * EditorData fields, and SaveImageTask writes captureLayout to a timestamped PNG before opening
 * the share screen.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_CreateSticker.AUTUMN_Custom_StickerView;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Utils.AUTUMN_HorizontalListView;
import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Utils.AUTUMN_Vignette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BackgroundAdapter;
import unnamed.BlurHelper;
import unnamed.BrushColorAdapter;
import unnamed.BrushDrawView;
import unnamed.BrushSizeListAdapter;
import unnamed.BrushStyleAdapter;
import unnamed.CameraUtils;
import unnamed.DataProvider;
import unnamed.DrawableStickerItem;
import unnamed.EditorData;
import unnamed.EraserSizeAdapter;
import unnamed.FilterAdapter;
import unnamed.FilterImageView;
import unnamed.FilterRenderer;
import unnamed.MagicAdapter;
import unnamed.MagicBrushView;
import unnamed.RgbColor;
import unnamed.StickerAdapter;
import unnamed.StickerItem;
import unnamed.TextStickerItem;

/**
 * Implements five callback interfaces so that it can serve as the listener for its own lists and
 * dialog: onMagicClick, onFilterClick, onBackgroundClick, onStickerClick and onColorSelected. Each
 * adapter is built with this activity as its first argument.
 */
public class AUTUMN_Activity_ImageEditor extends FragmentActivity implements MagicAdapter.OnMagicClickListener, FilterAdapter.OnFilterClickListener, ColorPickerDialogListener, BackgroundAdapter.OnBackgroundClickListener, StickerAdapter.OnStickerClickListener {
    /**
     * Holds the activity itself so that anonymous listeners and the filter code can pass it
     * wherever a Context or Activity is needed, as in onFilterClick and in the filter and magic
     * list setup.
     */
    public Activity activity = this;
    public TextView clearLabel;
    public TextView colorLabel;
    public TextView sizeLabel;

    public TextView eraserLabel;
    public AUTUMN_HorizontalListView eraserList;
    public FrameLayout mainImageContainer;

    public FrameLayout magicBrushContainer;
    /**
     * Source for every color adjustment and filter: each slider move and filter click redraws from
     * this bitmap, so their results replace rather than stack. Only the flip button replaces it,
     * with a mirrored copy.
     */
    public Bitmap originalBitmap;

    public LinearLayout toolPanel;
    public TextView seekLabel;

    public LinearLayout secondaryPanel;

    public ImageView backgroundImage;

    public SeekBar blurSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar temperatureSeekBar;

    public RelativeLayout bottomPanel;
    public LinearLayout hdrPanel,
        brushPanel, closePanel, stickerPanel, vignettePanel;
    public ScrollView mainPanel;
    public RecyclerView backgroundList, stickerList, filterList, magicList;

    public BackgroundAdapter backgroundAdapter;

    public StickerAdapter stickerAdapter;
    public FilterAdapter filterAdapter;
    public MagicAdapter magicAdapter;

    public RelativeLayout imageContainer, captureLayout;
    public FilterImageView filterView;

    /**
     * Non-null only while a bitmap background is shown. The blur listener redraws only when it is
     * set, and choosing none or a solid color sets it to null.
     */
    public Bitmap backgroundBitmap = null;
    public AUTUMN_Custom_StickerView stickerView;

    /**
     * Shared scratch file for gallery and camera photos; its path is handed to the crop screen
     * through EditorData.imagePath. It is assigned in initViews.
     */
    public File tempPhotoFile;

    /**
     * A 4x5 color matrix in row-major order that starts as identity. Entries 0, 6 and 12 scale
     * red, green and blue, and entries 4, 9 and 14 add to them. adjustTemperature writes the three
     * scales, adjustRedScale writes entry 0 and adjustBrightness writes the three offsets. The
     * last two pass the whole array on, so each sees values left behind by the others.
     */
    public float[] colorMatrixValues = {
        1.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        1.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        1.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        1.0f,
        0.0f
    };
    /**
     * Static, so they can be reached without a reference to this activity. capturedBitmap holds
     * the latest snapshot of mainImageContainer. The four shapes hold the magic-brush set loaded
     * by loadStickerSet, scaled to 70, 45, 60 and 40 pixels.
     */
    public  static Bitmap capturedBitmap,
        magicShapeLarge,
        magicShapeSmall,
        magicShapeMedium,
        magicShapeTiny;
    /**
     * Snapshot of magicBrushContainer, taken when a magic set other than none is picked and shown
     * in magicImage.
     */
    public Bitmap lastBrushBitmap;
    public Bitmap filteredBitmap;
    /**
     * Receives randomSeed each time magic set 1, 2, 4, 5, 6, 7 or 8 is picked; set 3 and none add
     * nothing.
     */
    public ArrayList<Integer> historyList = new ArrayList<>();
    public MagicBrushView brushView;
    public BrushDrawView brushDrawView;
    public BrushSizeListAdapter brushSizeAdapter;
    public ImageView brushImage;
    public EraserSizeAdapter brushShapeAdapter;
    /**
     * Magic set that is reloaded when none (position 0) is picked. It starts at 1 and follows the
     * last set chosen.
     */
    public int currentEffect = 1;
    public BrushColorAdapter colorAdapter;

    public  AUTUMN_Vignette vignetteView;

    public AUTUMN_HorizontalListView colorList;
    public ArrayList<Integer> colorSwatches;

    public AUTUMN_HorizontalListView sizeList;
    public ArrayList<Integer> brushThumbs;

    public ArrayList<Integer> shadowThumbs;
    public BrushStyleAdapter styleAdapter;
    public AUTUMN_HorizontalListView styleList;
    public TextView styleLabel;
    public SeekBar vignetteFeatherSeekBar,
        vignetteIntensitySeekBar;
    public ImageView magicImage;
    /**
     * Only rotated and never reset, so each loadStickerSet and onMagicClick call adds to the turn
     * left by earlier calls.
     */
    public Matrix flipMatrix = new Matrix();

    /**
     * randomSeed is a non-negative value drawn on each magic click. randomAngleIndex is the last
     * index drawn into rotationAngles, and it is later also used directly as a rotation in
     * degrees.
     */
    public int randomSeed,
        randomAngleIndex = 0;
    /**
     * Inclusive at both ends: randomInRange(0, 12) yields one of 13 values, 0 through 12. max must
     * be at least min, because Random.nextInt throws for a bound of zero or less.
     */
    public static int randomInRange( int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }
    /**
     * Candidate turns in degrees for the magic shapes, indexed by randomInRange(0, 12); a draw of
     * 4 gives 150 degrees, and so does a draw of 12.
     */
    public Integer[] rotationAngles = new Integer[]{
        0,
        30,
        60,
        90,
        150,
        180,
        210,
        240,
        270,
        300,
        330,
        360,
        150,
        180,
        200

    };

    /**
     * Saves the composed picture in three steps whose order matters. onPreExecute, on the UI
     * thread, hides the vignette, locks stickers and builds captureLayout's drawing cache.
     * doInBackground only reads that cache and writes it out. onPostExecute, back on the UI
     * thread, undoes the preparation and reports. An AsyncTask instance can execute only once, so
     * each save button creates a new one.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute. It is not cancelable, so the
         * screen stays blocked until the write ends.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

         /**
          * Ignores its arguments and returns the written file, or null when writing fails;
          * onPostExecute turns null into a toast.
          */
         @Override
         public File doInBackground( File... fileArr) {
            File directory;
            File file;


            // Reads the cache built in onPreExecute. Nothing here rebuilds it, so it shows the
            // layout as it was at that moment.
            Bitmap vBitmap = captureLayout.getDrawingCache();
            // The target folder is the app name under the public Pictures directory, with a
            // trailing separator so a file name can follow directly.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + getResources().getString(R.string.app_name) + File.separator;
            // The name pattern gives eight date digits, an underscore and six time digits. Two
            // saves within the same second get the same name, and the second overwrites the first.
            file = new File(path, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            directory = new File(path);
            // mkdir creates only the last folder level and its result is not checked; a missing
            // folder shows up as a failed write below.
            if (!directory.exists()) {
                directory.mkdir();
            }
            // PNG is lossless, so the encoder does not use the quality value of 100.
            // try-with-resources closes the stream, and any exception, including one from a null
            // cache, returns null.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                vBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                return null;
            }
            // The saved path is published in the static EditorData.imagePath before onPostExecute
            // starts the share screen.
            EditorData.imagePath = file.getAbsolutePath();
            return file;
        }

         /**
          * Runs on the UI thread whether or not the save worked. The cleanup lines come before the
          * null check, so a failed save still restores the screen.
          */
         @Override
         public void onPostExecute( File file) {
            // Disabling the drawing cache discards the capture, then sticker editing and the
            // vignette's full alpha are restored.
            progressDialog.dismiss();
            captureLayout.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            vignetteView.setPaintAlpha(255.0f);
            if (file == null) {
                Toast.makeText(AUTUMN_Activity_ImageEditor.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks the media scanner to index the new file so gallery apps can list it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(AUTUMN_Activity_ImageEditor.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                 @Override
                 public void onScanCompleted(String str,  Uri uri) {
                }
            });
            // The share screen gets no extras; the path travels only through EditorData.imagePath.
            startActivity(new Intent(getApplicationContext(), AUTUMN_Activity_ShareImage.class));
        }

         /**
          * AsyncTask runs this on the UI thread before doInBackground, so the cache exists by the
          * time it is read.
          */
         @Override
         public void onPreExecute() {
            progressDialog = new ProgressDialog(AUTUMN_Activity_ImageEditor.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // hide the vignette and lock the stickers while the capture layout is drawn
            vignetteView.setPaintAlpha(0.0f);
            stickerView.setLocked(true);
            // The cache is built after the alpha and lock changes above so that the captured image
            // reflects them; building it earlier would capture the state before those changes.
            captureLayout.buildDrawingCache();
        }
    }

    /**
     * Loads one of eight magic-brush shape sets into the four static bitmaps and attaches
     * brushView to magicBrushContainer. Keys 1 to 8 pick a set, and any other key keeps the
     * bitmaps from the previous call. The caller must create a new brushView and remove the old
     * one first, because adding a view that already has a parent throws IllegalStateException.
     */
    public void loadStickerSet( int posKey) {
        switch (posKey) {
            case 1:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_hrt2);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_hrt1);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_hrt3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_hrt4);
                break;
            case 2:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_bub2);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_bub1);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_bub3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_bub4);
                break;
            case 3:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_star1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_star2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_star3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_star4);
                break;
            case 4:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_sun1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_sun2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_sun3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_sun4);
                break;
            case 5:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_frz1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_frz2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_frz3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_frz4);
                break;
            case 6:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_mppl1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_mppl2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_mppl3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_mppl4);
                break;
            case 7:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_butfy1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_butfy2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_butfy3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_butfy4);
                break;
            case 8:
                magicShapeLarge = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_cupck1);
                magicShapeSmall = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_cupck2);
                magicShapeMedium = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_cupck3);
                magicShapeTiny = BitmapFactory.decodeResource(getResources(), R.drawable.autumn_cupck4);
                break;
        }
        // Each call rescales, so the sizes stay at 70, 45, 60 and 40 pixels even when the previous
        // bitmaps are reused for an unknown key.
        magicShapeLarge = Bitmap.createScaledBitmap(magicShapeLarge, 70, 70, true);
        magicShapeSmall = Bitmap.createScaledBitmap(magicShapeSmall, 45, 45, true);
        magicShapeMedium = Bitmap.createScaledBitmap(magicShapeMedium, 60, 60, true);
        magicShapeTiny = Bitmap.createScaledBitmap(magicShapeTiny, 40, 40, true);
        // The large shape is transformed before this call adds any rotation, so it carries the
        // matrix left by earlier calls. On the very first call the matrix is identity, and the
        // shape is only redrawn at 70 pixels.
        magicShapeLarge = Bitmap.createBitmap(magicShapeLarge, 0, 0, magicShapeLarge.getWidth(), magicShapeLarge.getHeight(), this.flipMatrix, true);

        // Stored in the field because onMagicClick and the last step below use it again, as a
        // number of degrees.
        this.randomAngleIndex = randomInRange(0, 12);
        int angle = this.rotationAngles[this.randomAngleIndex];
        // These rotations persist into the next call.
        // The net turn added here is 180 degrees plus one rotationAngles entry; index 3, for
        // example, adds 90 for 270 on top of whatever was already there.
        this.flipMatrix.postRotate(180.0f);
        this.flipMatrix.postRotate(angle);
        // Worked trace from an identity matrix, with a first draw of index 3 and a second draw of
        // index 5. The large shape stays unturned. Small and medium turn 180 + 90 = 270 degrees.
        // Tiny turns 270 + 180 = 450, which is 90. The last step leaves 93 in the matrix, and
        // onMagicClick adds another 3 before the next load, so the next large shape turns 96.
        magicShapeSmall = Bitmap.createBitmap(magicShapeSmall, 0, 0, magicShapeSmall.getWidth(), magicShapeSmall.getHeight(), this.flipMatrix, true);
        magicShapeMedium = Bitmap.createBitmap(magicShapeMedium, 0, 0, magicShapeMedium.getWidth(), magicShapeMedium.getHeight(), this.flipMatrix, true);
        // A second, independent draw that goes into no field; only the tiny shape is drawn with
        // it, though the turn stays in flipMatrix for later calls.
        angle = this.rotationAngles[randomInRange(0, 12)];
        this.flipMatrix.postRotate(angle);
        magicShapeTiny = Bitmap.createBitmap(magicShapeTiny, 0, 0, magicShapeTiny.getWidth(), magicShapeTiny.getHeight(), this.flipMatrix, true);
        // Adds the index itself as degrees, so index 3 adds 3 degrees, not the 90 from
        // rotationAngles.
        this.flipMatrix.postRotate((float) this.randomAngleIndex);
        // Attaches the fresh brushView only after all four shapes are ready.
        this.magicBrushContainer.addView(this.brushView);
    }

    /**
     * Returns a new bitmap with the size and config of originalBitmap, drawn through a saturation
     * matrix: 0 gives grayscale and 1 leaves colors unchanged. The slider passes progress / 256,
     * so progress 128 gives 0.5. colorMatrixValues is not used here, so brightness and temperature
     * settings are not combined with it.
     */
    public final Bitmap adjustSaturation( float saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        Bitmap ret = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
        Canvas c = new Canvas(ret);
        Paint p = new Paint();
        p.setColorFilter(f);
        c.drawBitmap(this.originalBitmap, 0.0f, 0.0f, p);
        return ret;
    }

    /**
     * Appends 37 RGB entries to the static EditorData.temperatureColors, running from bluish at
     * index 0 through white at index 18 to orange at index 36. The list is appended to and never
     * cleared, so each creation of the activity adds 37 more, while indexes 0 to 36 keep returning
     * the same entries.
     */
    public void initTemperatureTable() {
        EditorData.temperatureColors.add(new RgbColor(161, 183, 255));
        EditorData.temperatureColors.add(new RgbColor(166, 187, 255));
        EditorData.temperatureColors.add(new RgbColor(171, 191, 255));
        EditorData.temperatureColors.add(new RgbColor(176, 195, 255));
        EditorData.temperatureColors.add(new RgbColor(181, 199, 255));
        EditorData.temperatureColors.add(new RgbColor(186, 203, 255));
        EditorData.temperatureColors.add(new RgbColor(191, 207, 255));
        EditorData.temperatureColors.add(new RgbColor(196, 210, 255));
        EditorData.temperatureColors.add(new RgbColor(201, 214, 255));
        EditorData.temperatureColors.add(new RgbColor(206, 217, 255));
        EditorData.temperatureColors.add(new RgbColor(211, 221, 255));
        EditorData.temperatureColors.add(new RgbColor(216, 224, 255));
        EditorData.temperatureColors.add(new RgbColor(221, 228, 255));
        EditorData.temperatureColors.add(new RgbColor(227, 232, 255));
        EditorData.temperatureColors.add(new RgbColor(236, 238, 255));
        EditorData.temperatureColors.add(new RgbColor(241, 241, 255));
        EditorData.temperatureColors.add(new RgbColor(247, 245, 255));
        EditorData.temperatureColors.add(new RgbColor(254, 250, 255));
        // Index 18 is the neutral point: all three scales become 1.0 in adjustTemperature.
        EditorData.temperatureColors.add(new RgbColor(255, 255, 255));
        EditorData.temperatureColors.add(new RgbColor(255, 248, 248));
        EditorData.temperatureColors.add(new RgbColor(255, 244, 242));
        EditorData.temperatureColors.add(new RgbColor(255, 243, 234));
        EditorData.temperatureColors.add(new RgbColor(255, 240, 228));
        EditorData.temperatureColors.add(new RgbColor(255, 235, 220));
        EditorData.temperatureColors.add(new RgbColor(255, 232, 213));
        EditorData.temperatureColors.add(new RgbColor(255, 231, 204));
        EditorData.temperatureColors.add(new RgbColor(255, 223, 194));
        EditorData.temperatureColors.add(new RgbColor(255, 219, 186));
        EditorData.temperatureColors.add(new RgbColor(255, 215, 177));
        EditorData.temperatureColors.add(new RgbColor(255, 209, 163));
        EditorData.temperatureColors.add(new RgbColor(255, 204, 153));
        EditorData.temperatureColors.add(new RgbColor(255, 199, 143));
        EditorData.temperatureColors.add(new RgbColor(255, 193, 132));
        EditorData.temperatureColors.add(new RgbColor(255, 187, 120));
        EditorData.temperatureColors.add(new RgbColor(255, 177, 101));
        EditorData.temperatureColors.add(new RgbColor(255, 169, 87));
        EditorData.temperatureColors.add(new RgbColor(255, 161, 72));
    }

    /**
     * Passes the scratch photo's path through EditorData.imagePath and starts the crop screen with
     * request 4. That result becomes the background bitmap, not the edited photo.
     */
    public final void openCropScreen() {
        EditorData.imagePath = this.tempPhotoFile.getPath();
        startActivityForResult(new Intent(getApplicationContext(), AUTUMN_Activity_ImageCrop.class), 4);
    }

    /**
     * Looks up the sticker's asset path by list position and hands it to the sticker screen
     * through EditorData.selectedAssetPath. Request 5 then adds the returned bitmap to
     * stickerView. The log call prints that path at error level.
     */
    public final void openStickerScreen( int position) {
        EditorData.selectedAssetPath = DataProvider.getStickers().get(position).getPath();
        Log.e("#BG_PATH", EditorData.selectedAssetPath);
        startActivityForResult(new Intent(getApplicationContext(), AUTUMN_Activity_Stickers.class), 5);
    }

    /**
     * Handles a pick in the magic list. Position 0 clears the committed magic image and rebuilds
     * the current set. Positions 1 to 8 first commit what was drawn into lastBrushBitmap, then
     * load the chosen set. Any other position only resets the counters and draws a seed.
     */
    @Override
    public void onMagicClick( int i) {
        // Both counters are static on MagicBrushView, so they are reset on every pick, before the
        // new view is created.
        MagicBrushView.touchCount = 0;
        MagicBrushView.stickerCount = 0;
        this.randomSeed = new Random().nextInt();
        // keep the seed non-negative
        if (this.randomSeed < 0) {
            // Subtracting twice a negative value flips its sign: -5 - (-10) = 5.
            this.randomSeed -= this.randomSeed * 2;
        }
        switch (i) {
            case 0:
                if (this.brushView != null) {
                    this.brushView.setIs_touch("false");
                }
                MagicBrushView.stickerCount = 0;
                // Clears the committed magic layer on screen; lastBrushBitmap still holds the
                // previous snapshot.
                this.magicImage.setImageBitmap(null);
                this.magicBrushContainer.invalidate();
                // The old view must leave the container before loadStickerSet adds the new one.
                this.magicBrushContainer.removeView(this.brushView);
                // System.gc only requests a collection; nothing after it depends on one running.
                System.gc();
                this.brushView = new MagicBrushView(this);
                // Reloads currentEffect rather than i, so none redraws with the last set picked,
                // which is 1 at the start.
                loadStickerSet( this.currentEffect);
                return;
            case 1:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                // The snapshot is taken before the old brushView is removed, so the shapes drawn
                // on it stay in the image.
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                // Uses the index from the previous loadStickerSet call; the load below then draws
                // a new one.
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                // Remembered so that a later none reloads this set.
                this.currentEffect = i;
                return;
            // Same steps as set 1, for set 2.
            case 2:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            // Set 3 differs from the others: no seed goes into historyList, and flipMatrix gets no
            // extra turn before the load.
            case 3:
                MagicBrushView.stickerCount = 0;
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            // Cases 4 to 8 repeat the set 1 steps with their own set number.
            case 4:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            case 5:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            case 6:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            case 7:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            case 8:
                MagicBrushView.stickerCount = 0;
                this.historyList.add(Integer.valueOf(this.randomSeed));
                this.lastBrushBitmap = captureStickerBitmap();
                this.magicImage.setImageBitmap(this.lastBrushBitmap);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.brushView);
                this.flipMatrix.postRotate((float) this.randomAngleIndex);
                this.brushView = new MagicBrushView(this);
                loadStickerSet( i);
                this.currentEffect = i;
                return;
            default:
                return;
        }
    }

    /**
     * Fifteen entries that use the same drawable. Only the position matters, since a click passes
     * the position, not the drawable, to setPaintColor.
     */
    public final void initColorSwatches() {
        this.colorSwatches = new ArrayList<>();
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
        this.colorSwatches.add(Integer.valueOf(R.drawable.autumn_white));
    }

    /**
     * Six thumbnails, from bthumb6 down to bthumb1, used by the eraser list; initBrushSizePicker
     * maps positions to sizes.
     */
    public final void initBrushSizeThumbs() {
        this.brushThumbs = new ArrayList<>();
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb6));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb5));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb4));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb3));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb2));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb1));
    }

    /**
     * Builds a second list with the same six thumbnails. The field is replaced on each call, so
     * the size list and eraser list adapters, built one after the other in initViews, each receive
     * their own list object.
     */
    public final void initBrushShapeThumbs() {
        this.brushThumbs = new ArrayList<>();
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb6));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb5));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb4));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb3));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb2));
        this.brushThumbs.add(Integer.valueOf(R.drawable.autumn_bthumb1));
    }

    /**
     * Six shadow thumbnails for the brush style list, one per style that initFilterStyles maps.
     */
    public final void initShadowThumbs() {
        this.shadowThumbs = new ArrayList<>();
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow1));
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow2));
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow3));
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow4));
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow5));
        this.shadowThumbs.add(Integer.valueOf(R.drawable.autumn_bshadow6));
    }

    /**
     * Renders the chosen filter over originalBitmap, so picking another filter replaces the
     * previous one instead of stacking. Moving any color slider afterwards rebuilds filteredBitmap
     * from originalBitmap and drops the filter.
     */
    @Override
    public void onFilterClick( int i) {
        FilterRenderer renderer = new FilterRenderer(this.activity);
        renderer.setImage(this.originalBitmap);
        // Fetches the filter list again from DataProvider and indexes it with the position
        // reported by the adapter.
        renderer.setFilter(DataProvider.getFilters(this.activity).get(i).getFilter());
        this.filteredBitmap = renderer.getFilteredBitmap();
        this.filterView.setFilterProgress(this.filteredBitmap);
    }

    /**
     * Wires the whole screen. It must run after setContentView because it looks up views by id.
     * The temperature table is filled first so that the temperature slider can index it.
     */
    public final void initViews() {
        initTemperatureTable();
        // Without external storage, the temporary photo lives in app-private storage instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Both storage cases use the fixed name temp_photo.jpg, so each gallery or camera pick
            // overwrites the last one.
            this.tempPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        // FIT_IF_BIGGER scales a large image down to fit but does not enlarge a smaller one.
        this.vignetteView = (AUTUMN_Vignette) findViewById(R.id.iv_ImageView_Vignette);
        this.vignetteView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        this.vignetteView.setPaintAlpha(255.0f);
        this.vignetteIntensitySeekBar = (SeekBar) findViewById(R.id.seekBar_Vignette1);
        this.vignetteFeatherSeekBar = (SeekBar) findViewById(R.id.seekBar_Vignette2);
        this.magicBrushContainer = (FrameLayout) findViewById(R.id.fl_Magic_Brush_Container);
        this.brushImage = (ImageView) findViewById(R.id.brush_image);
        this.magicImage = (ImageView) findViewById(R.id.magic_image);
        this.seekLabel = (TextView) findViewById(R.id.textSeek);
        this.mainPanel = (ScrollView) findViewById(R.id.lay1);
        this.secondaryPanel = (LinearLayout) findViewById(R.id.lay2);
        this.stickerPanel = (LinearLayout) findViewById(R.id.laysticker);
        this.toolPanel = (LinearLayout) findViewById(R.id.lay3);
        this.closePanel = (LinearLayout) findViewById(R.id.layClose);
        this.hdrPanel = (LinearLayout) findViewById(R.id.layHDR);
        this.vignettePanel = (LinearLayout) findViewById(R.id.ll_Vignette_Panel);
        this.brushPanel = (LinearLayout) findViewById(R.id.layBrushDraw);
        this.bottomPanel = (RelativeLayout) findViewById(R.id.bottomLay);
        this.imageContainer = (RelativeLayout) findViewById(R.id.relImage);
        this.captureLayout = (RelativeLayout) findViewById(R.id.layCapture);
        this.backgroundImage = (ImageView) findViewById(R.id.imgBg);
        this.backgroundList = (RecyclerView) findViewById(R.id.recyclerViewBG);
        this.stickerList = (RecyclerView) findViewById(R.id.recyclerviewSticker);
        this.filterList = (RecyclerView) findViewById(R.id.recyclerViewFilter);
        this.magicList = (RecyclerView) findViewById(R.id.recyclerViewMagic);
        this.blurSeekBar = (SeekBar) findViewById(R.id.seekBlur);
        this.mainImageContainer = (FrameLayout) findViewById(R.id.fl_Main_Image_Containrs2);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek_Bright);
        this.contrastSeekBar = (SeekBar) findViewById(R.id.seek_Contrast);
        this.saturationSeekBar = (SeekBar) findViewById(R.id.seek_Saturation);
        this.temperatureSeekBar = (SeekBar) findViewById(R.id.seek_Temprature);
        this.styleLabel = (TextView) findViewById(R.id.tv_B_Style);
        this.colorLabel = (TextView) findViewById(R.id.tv_B_Color);
        this.sizeLabel = (TextView) findViewById(R.id.tv_B_Size);
        this.eraserLabel = (TextView) findViewById(R.id.tv_B_Eraser);
        this.clearLabel = (TextView) findViewById(R.id.tv_B_Clear);
        this.styleList = (AUTUMN_HorizontalListView) findViewById(R.id.ll_B_Style_Panel);
        this.colorList = (AUTUMN_HorizontalListView) findViewById(R.id.ll_B_Coler_Panel);
        this.sizeList = (AUTUMN_HorizontalListView) findViewById(R.id.ll_B_Size_Panel);
        this.eraserList = (AUTUMN_HorizontalListView) findViewById(R.id.ll_B_Eraser_Panel);
        // The style tab starts selected: its list is visible and its label is in the accent color,
        // while the other labels are white.
        this.styleList.setVisibility(View.VISIBLE);
        this.colorList.setVisibility(View.GONE);
        this.sizeList.setVisibility(View.GONE);
        this.eraserList.setVisibility(View.GONE);
        this.styleLabel.setTextColor(getResources().getColor(R.color.colorAccent));
        this.colorLabel.setTextColor(Color.WHITE);
        this.sizeLabel.setTextColor(Color.WHITE);
        this.eraserLabel.setTextColor(Color.WHITE);
        initFilterStyles();
        initColorPicker();
        initBrushShapePicker();
        initBrushSizePicker();
        // Created here but attached to mainImageContainer only by the brush button. The picker
        // listeners above use it only when clicked, so it need only exist before the first click.
        brushDrawView = new BrushDrawView(this);
        // The default background is the seventh bitmap (index 6) of the BG asset folder, so that
        // folder must supply at least seven.
        this.backgroundBitmap = DataProvider.loadAssetBitmaps(this, "BG", "AUTUMN_background").get(6);
        this.backgroundImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
        // Clears the container before adding filterView, so filterView is its only child.
        this.imageContainer.removeAllViews();
        this.filterView = new FilterImageView(this, null);
        this.imageContainer.addView(this.filterView);
        // The three fields start as the same bitmap object. Flip and the sliders later replace
        // filteredBitmap and originalBitmap with new bitmaps, while capturedBitmap changes only
        // when a snapshot is taken.
        Bitmap editedBitmap = AUTUMN_Activity_ImageFeather.editedBitmap;
        this.filteredBitmap = editedBitmap;
        capturedBitmap = editedBitmap;
        this.originalBitmap = editedBitmap;
        this.filterView.initImage(getApplicationContext(), new BitmapDrawable(getResources(), this.filteredBitmap));
        this.seekLabel.setText("Saturation");
        // The background and sticker lists scroll vertically, and the filter and magic lists
        // scroll horizontally.
        this.backgroundList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.backgroundAdapter = new BackgroundAdapter(this, DataProvider.getBackgrounds());
        this.backgroundList.setAdapter(this.backgroundAdapter);
        this.stickerList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.stickerAdapter = new StickerAdapter(this, DataProvider.getStickers());
        this.stickerList.setAdapter(this.stickerAdapter);
        this.filterList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.filterAdapter = new FilterAdapter(this.activity, DataProvider.getFilters(this.activity));
        this.filterList.setAdapter(this.filterAdapter);
        this.magicList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.magicAdapter = new MagicAdapter(this, DataProvider.getMagicItems());
        this.magicList.setAdapter(this.magicAdapter);
        // The sticker view starts unlocked and constrained; the save task locks it only while the
        // picture is captured.
        this.stickerView = (AUTUMN_Custom_StickerView) findViewById(R.id.stickerView);
        // The same white sets the inactive label color below.
        this.stickerView.setBackgroundColor(Color.WHITE);
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        // Every operation callback is empty, so sticker actions have no effect outside the sticker
        // view.
        this.stickerView.setOnStickerOperationListener(new AUTUMN_Custom_StickerView.OnStickerOperationListener() {
             @Override
             public void onStickerAdded( StickerItem sticker) {
            }

             @Override
             public void onStickerClicked( StickerItem sticker) {
            }

             @Override
             public void onStickerDeleted( StickerItem sticker) {
            }

             @Override
             public void onStickerDragFinished( StickerItem sticker) {
            }

             @Override
             public void onStickerDoubleTapped( StickerItem sticker) {
            }

             @Override
             public void onStickerFlipped( StickerItem sticker) {
            }

             @Override
             public void onStickerTouchedDown( StickerItem sticker) {
            }

             @Override
             public void onStickerZoomFinished( StickerItem sticker) {
            }
        });
        // The four brush tabs follow one pattern: each highlights its own label, shows one list
        // and hides the other three. Style, color and size turn erasing off; only the eraser tab
        // turns it on.
        this.styleLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.styleLabel.setTextColor(AUTUMN_Activity_ImageEditor.this.getResources().getColor(R.color.colorAccent));
                AUTUMN_Activity_ImageEditor.this.colorLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.sizeLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.eraserLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.brushDrawView.setErase(false);
                AUTUMN_Activity_ImageEditor.this.styleList.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.colorList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.sizeList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.eraserList.setVisibility(View.GONE);
            }
        });
        this.colorLabel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.styleLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.colorLabel.setTextColor(AUTUMN_Activity_ImageEditor.this.getResources().getColor(R.color.colorAccent));
                AUTUMN_Activity_ImageEditor.this.sizeLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.eraserLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.brushDrawView.setErase(false);
                AUTUMN_Activity_ImageEditor.this.styleList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.colorList.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.sizeList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.eraserList.setVisibility(View.GONE);
            }
        });
        // Clear keeps the current tab and erase mode. It empties both the flattened image in
        // brushImage and the live strokes.
        this.clearLabel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(null);
                AUTUMN_Activity_ImageEditor.this.brushDrawView.clearDrawing();
            }
        });
        this.sizeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.styleLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.colorLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.sizeLabel.setTextColor(AUTUMN_Activity_ImageEditor.this.getResources().getColor(R.color.colorAccent));
                AUTUMN_Activity_ImageEditor.this.eraserLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.brushDrawView.setErase(false);
                AUTUMN_Activity_ImageEditor.this.styleList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.colorList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.sizeList.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.eraserList.setVisibility(View.GONE);
            }
        });
        this.eraserLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.styleLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.colorLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.sizeLabel.setTextColor(Color.WHITE);
                AUTUMN_Activity_ImageEditor.this.eraserLabel.setTextColor(AUTUMN_Activity_ImageEditor.this.getResources().getColor(R.color.colorAccent));
                AUTUMN_Activity_ImageEditor.this.brushDrawView.setErase(true);
                AUTUMN_Activity_ImageEditor.this.styleList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.colorList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.sizeList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.eraserList.setVisibility(View.VISIBLE);
            }
        });
        // The four adjustment tabs only switch which slider is visible and change the label text.
        // Each slider keeps its own progress, and the picture shows whichever slider moved last.
        findViewById(R.id.laySaturation).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.seekLabel.setText("Saturation");
                AUTUMN_Activity_ImageEditor.this.brightnessSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.contrastSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.saturationSeekBar.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.temperatureSeekBar.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.layContrast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.seekLabel.setText("Contrast");
                AUTUMN_Activity_ImageEditor.this.brightnessSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.contrastSeekBar.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.saturationSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.temperatureSeekBar.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.layBrightness).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.seekLabel.setText("Brightness");
                AUTUMN_Activity_ImageEditor.this.brightnessSeekBar.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.contrastSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.saturationSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.temperatureSeekBar.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.layTemprature).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.seekLabel.setText("Temprature");
                AUTUMN_Activity_ImageEditor.this.brightnessSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.contrastSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.saturationSeekBar.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.temperatureSeekBar.setVisibility(View.VISIBLE);
            }
        });
        // Returns from the background or sticker panels to the main tool panel.
        findViewById(R.id.layClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.closePanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.mainPanel.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.secondaryPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.stickerPanel.setVisibility(View.GONE);
            }
        });
        // Flattens the brush layer before anything else. Capturing mainImageContainer while
        // brushDrawView is still attached bakes the strokes into capturedBitmap. That bitmap is
        // shown in brushImage and also serves as the vignette source.
        findViewById(R.id.layVignette).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // The snapshot is taken before removeView so that the strokes are included.
                // Removing a view that is not attached does nothing.
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                // A second press closes the vignette panel and view; the snapshot above is still
                // taken on that press.
                if (AUTUMN_Activity_ImageEditor.this.vignettePanel.getVisibility() == View.VISIBLE) {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
                } else {
                    // The vignette view shows capturedBitmap, the snapshot just taken, not
                    // filteredBitmap.
                    AUTUMN_Activity_ImageEditor.this.vignetteView.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                }
                // Most tool handlers pass the string "false" to setIs_touch on the magic brush
                // view when switching tools.
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
            }
        });
        // Toggles the brush panel. brushDrawView is attached first on every press. When the panel
        // is already open the view is still attached, so addView throws IllegalStateException,
        // which is caught and printed. The close branch then snapshots the container and detaches
        // the view.
        findViewById(R.id.layBrush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                try {
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.addView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AUTUMN_Activity_ImageEditor.this.brushPanel.getVisibility() == View.VISIBLE) {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                    // Flattening happens only on closing; while the panel is open, the strokes
                    // stay live on brushDrawView.
                    if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                        AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                        AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                        AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                    }
                } else {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                }
                // The vignette view is hidden either way, since drawing takes place on
                // mainImageContainer.
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
            }
        });
        // The magic button delegates to toggleMagicPanel, which also flattens the brush layer and
        // hides the vignette.
        findViewById(R.id.layArt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.toggleMagicPanel();
            }
        });
        // Toggles the filter list and hides the other panels when opening. The brush layer is
        // flattened on both presses.
        findViewById(R.id.layFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (AUTUMN_Activity_ImageEditor.this.filterList.getVisibility() == View.VISIBLE) {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                } else {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                }
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
            }
        });
        // Same toggle pattern as the filter button, for hdrPanel.
        findViewById(R.id.layHdrview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (AUTUMN_Activity_ImageEditor.this.hdrPanel.getVisibility() == View.VISIBLE) {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                } else {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                }
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
            }
        });
        // Uses the same logic as the system back button, closing one panel at a time.
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.onBackPressed();
            }
        });
        // Opens the background tools: hides the main scroll panel and shows the secondary panel
        // with a close button. onBackPressed and layClose undo this.
        findViewById(R.id.layBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.closePanel.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.mainPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.secondaryPanel.setVisibility(View.VISIBLE);
                AUTUMN_Activity_ImageEditor.this.stickerPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
            }
        });
        // Mirrors both filteredBitmap and originalBitmap, so later sliders and filters keep the
        // mirror. Unlike the other buttons it opens no panel, though it still flattens the brush
        // layer.
        findViewById(R.id.layFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // Mirroring filteredBitmap directly keeps any filter or slider effect already on
                // screen. Each press creates two new bitmaps.
                AUTUMN_Activity_ImageEditor.this.filteredBitmap = AUTUMN_Activity_ImageEditor.this.flipBitmap(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
                AUTUMN_Activity_ImageEditor.this.originalBitmap = AUTUMN_Activity_ImageEditor.this.flipBitmap(AUTUMN_Activity_ImageEditor.this.originalBitmap);
                AUTUMN_Activity_ImageEditor.this.filterView.setFilterProgress(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
                AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
            }
        });
        // Opening the sticker list also swaps the main panel for the close panel, like the
        // background button does. Closing only hides the list and the bottom panel.
        findViewById(R.id.laySticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (AUTUMN_Activity_ImageEditor.this.stickerList.getVisibility() == View.VISIBLE) {
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.GONE);
                } else {
                    AUTUMN_Activity_ImageEditor.this.closePanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.mainPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.bottomPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.stickerPanel.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.stickerList.setVisibility(View.VISIBLE);
                    AUTUMN_Activity_ImageEditor.this.filterList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.toolPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.hdrPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                    AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                }
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.layText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.magicList.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.brushPanel.setVisibility(View.GONE);
                AUTUMN_Activity_ImageEditor.this.vignettePanel.setVisibility(View.GONE);
                if (AUTUMN_Activity_ImageEditor.this.brushView != null) {
                    AUTUMN_Activity_ImageEditor.this.brushView.setIs_touch("false");
                }
                if (AUTUMN_Activity_ImageEditor.this.mainImageContainer != null) {
                    AUTUMN_Activity_ImageEditor.capturedBitmap = AUTUMN_Activity_ImageEditor.this.getViewBitmap(AUTUMN_Activity_ImageEditor.this.mainImageContainer);
                    AUTUMN_Activity_ImageEditor.this.brushImage.setImageBitmap(AUTUMN_Activity_ImageEditor.capturedBitmap);
                    AUTUMN_Activity_ImageEditor.this.mainImageContainer.removeView(AUTUMN_Activity_ImageEditor.this.brushDrawView);
                }
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVisibility(View.GONE);
                // Request 6 returns the text as a ready sticker in EditorData.textSticker, which
                // onActivityResult adds to stickerView.
                AUTUMN_Activity_ImageEditor.this.startActivityForResult(new Intent (AUTUMN_Activity_ImageEditor.this.getApplicationContext(), AUTUMN_Activity_TextSticker.class), 6);
            }
        });
        // Both save buttons start a fresh task; the empty array only fills the varargs parameter.
        findViewById(R.id.laySave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                new SaveImageTask().execute(new File[0]);
            }
        });
        findViewById(R.id.laySaveImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                new SaveImageTask().execute(new File[0]);
            }
        });
        // Removes the background bitmap. Blur is disabled because backgroundBitmap is now null and
        // the blur listener would skip it anyway.
        findViewById(R.id.layNone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.backgroundBitmap = null;
                AUTUMN_Activity_ImageEditor.this.backgroundImage.setBackground(null);
                AUTUMN_Activity_ImageEditor.this.blurSeekBar.setProgress(0);
                AUTUMN_Activity_ImageEditor.this.blurSeekBar.setEnabled(false);
            }
        });
        // Opens the color dialog starting at black with an alpha slider; the chosen color arrives
        // in onColorSelected.
        findViewById(R.id.layColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                builder.setDialogType(0);
                builder.setDialogId(0);
                builder.setShowAlphaSlider(true);
                builder.setColor(Color.BLACK);
                builder.show(AUTUMN_Activity_ImageEditor.this);
            }
        });
        findViewById(R.id.layGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.openGallery();
            }
        });
        findViewById(R.id.layCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                AUTUMN_Activity_ImageEditor.this.openCamera();
            }
        });
        // Each change blurs the unblurred backgroundBitmap again, so blur does not accumulate
        // across slider moves.
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                if (AUTUMN_Activity_ImageEditor.this.backgroundBitmap != null) {
                    Bitmap blurred = BlurHelper.blur(AUTUMN_Activity_ImageEditor.this.backgroundBitmap, i);
                    AUTUMN_Activity_ImageEditor.this.backgroundImage.setBackground(new BitmapDrawable(AUTUMN_Activity_ImageEditor.this.getResources(), blurred));
                }
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.vignetteIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Maps progress to intensity as i * 2 - 100: 0 gives -100, 50 gives 0 and 100
                // gives 100.
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVignetteIntensity(i * 2 - 100);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.vignetteFeatherSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Feather is progress over 100, so a progress of 40 gives 0.4.
                AUTUMN_Activity_ImageEditor.this.vignetteView.setVignetteFeather(((float) i) / 100.0f);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Adds 150 here, and adjustBrightness subtracts 255, for a net offset of progress
                // - 105. Progress 105 adds nothing, 0 subtracts 105 and 200 adds 95.
                AUTUMN_Activity_ImageEditor.this.filteredBitmap = AUTUMN_Activity_ImageEditor.this.adjustBrightness(i + 150);
                AUTUMN_Activity_ImageEditor.this.filterView.setFilterProgress(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Sets the red channel scale through adjustRedScale: progress 255 gives 1.0 and
                // 128 gives about 0.5.
                AUTUMN_Activity_ImageEditor.this.filteredBitmap = AUTUMN_Activity_ImageEditor.this.adjustRedScale(i);
                AUTUMN_Activity_ImageEditor.this.filterView.setFilterProgress(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Passes progress / 256, so 256 leaves saturation unchanged and 0 gives grayscale.
                AUTUMN_Activity_ImageEditor.this.filteredBitmap = AUTUMN_Activity_ImageEditor.this.adjustSaturation(((float) i) / 256.0f);
                AUTUMN_Activity_ImageEditor.this.filterView.setFilterProgress(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
        this.temperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int i, boolean z) {
                // Progress is an index into EditorData.temperatureColors, so it must stay within
                // the table, 0 to 36 after one fill.
                AUTUMN_Activity_ImageEditor.this.filteredBitmap = AUTUMN_Activity_ImageEditor.this.adjustTemperature(i);
                AUTUMN_Activity_ImageEditor.this.filterView.setFilterProgress(AUTUMN_Activity_ImageEditor.this.filteredBitmap);
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar) {
            }
        });
    }

    /**
     * Toggles the magic list the same way the other tool buttons toggle theirs. Closing also calls
     * setIs_touch("false"), but opening does not. The brush layer is flattened and the vignette
     * hidden on both presses.
     */
    public final void toggleMagicPanel() {
        if (this.magicList.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.magicList.setVisibility(View.GONE);
            if (this.brushView != null) {
                this.brushView.setIs_touch("false");
            }
        } else {
            this.bottomPanel.setVisibility(View.VISIBLE);
            this.magicList.setVisibility(View.VISIBLE);
            this.filterList.setVisibility(View.GONE);
            this.stickerList.setVisibility(View.GONE);
            this.toolPanel.setVisibility(View.GONE);
            this.hdrPanel.setVisibility(View.GONE);
            this.brushPanel.setVisibility(View.GONE);
            this.vignettePanel.setVisibility(View.GONE);
        }
        if (this.mainImageContainer != null) {
            capturedBitmap = getViewBitmap(this.mainImageContainer);
            this.brushImage.setImageBitmap(capturedBitmap);
            this.mainImageContainer.removeView(this.brushDrawView);
        }
        this.vignetteView.setVisibility(View.GONE);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. Neither stream is closed here;
     * the caller owns both. A 2500-byte source is usually written as 1024, 1024 and 452 bytes.
     */
    public void copyStream( InputStream inputStream,  OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Opens the sticker screen for the tapped position.
     */
    @Override
    public void onStickerClick( int i) {
        openStickerScreen( i);
    }

    /**
     * Scales red, green and blue by the table entry over 255. Index 0, (161, 183, 255), gives
     * about 0.63, 0.72 and 1.0, and index 36, (255, 161, 72), gives 1.0, 0.63 and 0.28. The scales
     * are also saved into colorMatrixValues, so later brightness and red-scale calls start from
     * them.
     */
    public final Bitmap adjustTemperature( int i) {
        int red = EditorData.temperatureColors.get(i).getRed();
        int green = EditorData.temperatureColors.get(i).getGreen();
        int blue = EditorData.temperatureColors.get(i).getBlue();
        ColorMatrix cm = new ColorMatrix();
        this.colorMatrixValues[0] = red / 255.0f;
        this.colorMatrixValues[6] = green / 255.0f;
        this.colorMatrixValues[12] = blue / 255.0f;
        // only the channel scales are applied here, without the stored brightness offsets
        cm.set(new float[]{
            this.colorMatrixValues[0], 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, this.colorMatrixValues[6], 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, this.colorMatrixValues[12], 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        // Drawn from originalBitmap, never from the current filteredBitmap, so earlier brightness
        // or filter results are not carried in.
        Bitmap ret = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
        Canvas c2 = new Canvas(ret);
        Paint p = new Paint();
        p.setColorFilter(f);
        c2.drawBitmap(this.originalBitmap, 0.0f, 0.0f, p);
        return ret;
    }

    /**
     * Returns a new, horizontally mirrored bitmap. preScale(-1, 1) flips x about the left edge,
     * and createBitmap shifts the result back into its bounds, so the size is unchanged.
     */
    public Bitmap flipBitmap( Bitmap source) {
        Matrix m = new Matrix();
        m.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Opens the background screen for the tapped position.
     */
    @Override
    public void onBackgroundClick( int i) {
        openBackgroundScreen( i);
    }

    /**
     * Hands the background's asset path over in EditorData.selectedAssetPath and starts the
     * background screen with request 1. A bitmap returned in EditorData.resultBitmap then replaces
     * the background.
     */
    public final void openBackgroundScreen( int position) {
        EditorData.selectedAssetPath = DataProvider.getBackgrounds().get(position).getPath();
        Log.e("#BG_PATHff", EditorData.selectedAssetPath);
        startActivityForResult(new Intent(getApplicationContext(), AUTUMN_Activity_ImageBg.class), 1);
    }

    /**
     * Snapshots a view through its drawing cache. The cache is enabled, copied into a new bitmap
     * and disabled again; the copy is needed because disabling the cache discards the cached
     * bitmap.
     */
    public final Bitmap getViewBitmap( View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Other screens return their results through static EditorData fields rather than through
     * data; only RESULT_OK is handled. Request codes: 1 background screen, 2 gallery pick, 3
     * camera, 4 crop, 5 sticker, 6 text.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Case 1 and case 4 run the same code, because the background screen and the
                    // crop screen both return a background bitmap through EditorData.resultBitmap.
                    // Whatever that static field holds at this moment is used.
                    if (EditorData.resultBitmap != null) {
                        this.backgroundBitmap = EditorData.resultBitmap;
                        this.backgroundImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
                        this.blurSeekBar.setProgress(0);
                        this.blurSeekBar.setEnabled(true);
                    }
                    break;
                case 2:
                    // data.getData() is the picked image's content URI, and its bytes are copied
                    // into tempPhotoFile. Any failure, including a null data intent, shows a toast
                    // and skips the crop screen.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(this.tempPhotoFile)) {
                        copyStream(inputStream, fileOutputStream);
                        openCropScreen();
                    } catch (Exception e) {
                        Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // With external storage mounted, the camera wrote into tempPhotoFile, the file
                    // the crop screen is pointed at.
                    openCropScreen();
                    break;
                case 4:
                    if (EditorData.resultBitmap != null) {
                        this.backgroundBitmap = EditorData.resultBitmap;
                        this.backgroundImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
                        this.blurSeekBar.setProgress(0);
                        this.blurSeekBar.setEnabled(true);
                    }
                    break;
                case 5:
                    // The returned bitmap becomes a new drawable sticker on stickerView.
                    if (EditorData.resultBitmap != null) {
                        this.stickerView.addSticker(new DrawableStickerItem(new BitmapDrawable(getResources(), EditorData.resultBitmap)));
                    }
                    break;
                case 6:
                    // The text arrives as a ready sticker object in a static field.
                    TextStickerItem textSticker = EditorData.textSticker;
                    if (textSticker != null) {
                        this.stickerView.addSticker(textSticker);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes one open panel per press, checked in a fixed order: close panel, stickers, filters,
     * HDR, magic, brush, vignette. Only when none of these is visible does the default back
     * behavior finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (this.closePanel.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.toolPanel.setVisibility(View.GONE);
            this.closePanel.setVisibility(View.GONE);
            this.mainPanel.setVisibility(View.VISIBLE);
            this.secondaryPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.stickerList.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.stickerList.setVisibility(View.GONE);
        } else if (this.filterList.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.filterList.setVisibility(View.GONE);
        } else if (this.hdrPanel.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.hdrPanel.setVisibility(View.GONE);
        } else if (this.magicList.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.magicList.setVisibility(View.GONE);
            if (this.brushView != null) {
                this.brushView.setIs_touch("false");
            }
        } else if (this.brushPanel.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.brushPanel.setVisibility(View.GONE);
            // Closing the brush panel with back flattens the strokes the same way the brush button
            // does.
            if (this.mainImageContainer != null) {
                capturedBitmap = getViewBitmap(this.mainImageContainer);
                this.brushImage.setImageBitmap(capturedBitmap);
                this.mainImageContainer.removeView(this.brushDrawView);
            }
        } else if (this.vignettePanel.getVisibility() == View.VISIBLE) {
            this.bottomPanel.setVisibility(View.GONE);
            this.vignettePanel.setVisibility(View.GONE);
            this.vignetteView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView; requesting it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.autumn_edit_image_activity);
        // initViews needs the layout in place, since it resolves every view by id.
        initViews();
    }

    /**
     * Same snapshot steps as getViewBitmap, applied to magicBrushContainer.
     */
    public final Bitmap captureStickerBitmap() {
        this.magicBrushContainer.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(this.magicBrushContainer.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        this.magicBrushContainer.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Resolves a content URI to a file path from the MediaStore DATA column. A null cursor gives
     * null; otherwise the first row's value is returned and the cursor is closed.
     */
    public String getPathFromUri( Uri contentUri) {
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // On an empty cursor moveToFirst returns false, and the getString call that follows
        // throws.
        cursor.moveToFirst();
        String s = cursor.getString(columnIndex);
        cursor.close();
        return s;
    }

    /**
     * Request code 3. With external storage mounted, the camera writes to tempPhotoFile, which the
     * result handler then passes to the crop screen. The
     * same provider authority is built in both branches. When no camera app is installed,
     * ActivityNotFoundException is caught and nothing happens.
     */
    public final void openCamera() {
        File file;
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // The same scratch file the gallery path uses, so the crop screen finds the photo
                // there.
                file = tempPhotoFile;
                i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", file));
            } else {
                // Without external storage, the target path comes from CameraUtils.captureUri.
                file = new File(getPathFromUri(CameraUtils.captureUri));
                i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", file));
            }
            startActivityForResult(i, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Lets the user pick any image. The result arrives as request 2 and is copied into
     * tempPhotoFile.
     */
    public final void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, 2);
    }

    /**
     * Nothing needs to happen when the color dialog closes without a pick.
     */
    @Override
    public void onDialogDismissed( int dialogId) {
    }

    /**
     * A solid color replaces any bitmap background. Nulling backgroundBitmap keeps the blur
     * listener from redrawing it, and the blur slider is reset and disabled. The dialog id
     * is not read.
     */
    @Override
    public void onColorSelected( int dialogId, int color) {
        this.backgroundBitmap = null;
        this.backgroundImage.setBackgroundColor(color);
        this.blurSeekBar.setProgress(0);
        this.blurSeekBar.setEnabled(false);
    }

    /**
     * Sets the three color offsets to value - 255 and draws originalBitmap through the whole
     * shared matrix, so the red, green and blue scales last set by temperature or the red-scale
     * slider still apply. Value 255 adds nothing, and value 200 subtracts 55 from each channel,
     * clamped at 0.
     */
    public final Bitmap adjustBrightness( int value) {
        float b = (float) (value - 255);
        this.colorMatrixValues[4] = b;
        this.colorMatrixValues[9] = b;
        this.colorMatrixValues[14] = b;
        // Takes the array as it stands, including entries written by the other adjustment methods.
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(this.colorMatrixValues);
        Bitmap ret = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
        Canvas c = new Canvas(ret);
        Paint p = new Paint();
        p.setColorFilter(f);
        c.drawBitmap(this.originalBitmap, 0.0f, 0.0f, p);
        return ret;
    }

    /**
     * Fills the color list. A click marks the position as selected and passes the position itself
     * as the paint color argument.
     */
    public final void initColorPicker() {
        initColorSwatches();
        this.colorAdapter = new BrushColorAdapter(this, this.colorSwatches);
        this.colorList.setAdapter(this.colorAdapter);
        this.colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick( AdapterView<?> adapterView,  View view, int i, long l) {
                AUTUMN_Activity_ImageEditor.this.colorAdapter.setSelectedPosition(i);
                AUTUMN_Activity_ImageEditor.this.colorAdapter.notifyDataSetChanged();
                AUTUMN_Activity_ImageEditor.this.brushDrawView.setPaintColor(i);
            }
        });
    }

    /**
     * Eraser list: positions 0 to 5 set brush sizes 2, 6, 10, 15, 20 and 25, and any other
     * position only moves the selection mark. The size list sets the same values through the same
     * call, so the last pick from either list wins.
     */
    public final void initBrushSizePicker() {
        initBrushSizeThumbs();
        this.brushShapeAdapter = new EraserSizeAdapter(this, this.brushThumbs);
        this.eraserList.setAdapter(this.brushShapeAdapter);
        this.eraserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick( AdapterView<?> adapterView,  View view, int i, long l) {
                AUTUMN_Activity_ImageEditor.this.brushShapeAdapter.setSelectedPosition(i);
                AUTUMN_Activity_ImageEditor.this.brushShapeAdapter.notifyDataSetChanged();
                if (i == 0) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(2.0f);
                } else if (i == 1) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(6.0f);
                } else if (i == 2) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(10.0f);
                } else if (i == 3) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(15.0f);
                } else if (i == 4) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(20.0f);
                } else if (i == 5) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(25.0f);
                }
            }
        });
    }

    /**
     * Wires sizeList with the thumbnails from initBrushShapeThumbs; its positions map to the same
     * six sizes as the eraser list.
     */
    public final void initBrushShapePicker() {
        initBrushShapeThumbs();
        this.brushSizeAdapter = new BrushSizeListAdapter(this, this.brushThumbs);
        this.sizeList.setAdapter(this.brushSizeAdapter);
        this.sizeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick( AdapterView<?> adapterView,  View view, int i, long l) {
                AUTUMN_Activity_ImageEditor.this.brushSizeAdapter.setSelectedPosition(i);
                AUTUMN_Activity_ImageEditor.this.brushSizeAdapter.notifyDataSetChanged();
                if (i == 0) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(2.0f);
                } else if (i == 1) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(6.0f);
                } else if (i == 2) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(10.0f);
                } else if (i == 3) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(15.0f);
                } else if (i == 4) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(20.0f);
                } else if (i == 5) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.setBrushSize(25.0f);
                }
            }
        });
    }

    /**
     * Wires the style list: positions 0 to 5 select one of six brushDrawView styles, and other
     * positions only move the selection mark.
     */
    public final void initFilterStyles() {
        initShadowThumbs();
        this.styleAdapter = new BrushStyleAdapter(this, this.shadowThumbs);
        this.styleList.setAdapter(this.styleAdapter);
        this.styleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick( AdapterView<?> adapterView,  View view, int i, long l) {
                AUTUMN_Activity_ImageEditor.this.styleAdapter.setSelectedPosition(i);
                AUTUMN_Activity_ImageEditor.this.styleAdapter.notifyDataSetChanged();
                if (i == 0) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useFirstStyle();
                } else if (i == 1) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useSecondStyle();
                } else if (i == 2) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useThirdStyle();
                } else if (i == 3) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useFourthStyle();
                } else if (i == 4) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useFifthStyle();
                } else if (i == 5) {
                    AUTUMN_Activity_ImageEditor.this.brushDrawView.useSixthStyle();
                }
            }
        });
    }

    /**
     * Sets only the red scale, entry 0, to value / 255 and reuses the rest of the shared array, so
     * the brightness offsets and the temperature green and blue scales stay in effect. Value 255
     * gives 1.0, and 128 gives about 0.50.
     */
    public final Bitmap adjustRedScale( int value) {
        this.colorMatrixValues[0] = ((float) value) / 255.0f;
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(this.colorMatrixValues);
        Bitmap ret = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
        Canvas c = new Canvas(ret);
        Paint p = new Paint();
        p.setColorFilter(f);
        c.drawBitmap(this.originalBitmap, 0.0f, 0.0f, p);
        return ret;
    }
}
