/*
 * Lets the user confirm one picture from the app's assets. onCreate loads
 * EditorData.selectedAssetPath into bitmap and shows it. The Done button puts that same bitmap
 * into EditorData.resultBitmap and finishes with RESULT_OK, so the caller reads the result from
 * the shared EditorData and not from an intent.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import java.io.IOException;

import unnamed.AppLogger;
import unnamed.DataProvider;
import unnamed.EditorData;

/**
 * Shows the asset at EditorData.selectedAssetPath; confirming hands its bitmap back through
 * EditorData.resultBitmap with RESULT_OK. Back leaves with RESULT_CANCELED.
 */
public class AUTUMN_Activity_ImageBg extends Activity {
    /**
     * Set once in onCreate. If reading the asset throws, the error is logged and this stays null,
     * so the image view shows nothing and Done hands back null.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autumn_picture_activity);
        try {
            this.bitmap = DataProvider.loadAssetBitmap(this, EditorData.selectedAssetPath);
        } catch (IOException e) {
            AppLogger.error("Error while reading " + EditorData.selectedAssetPath, e);
        }
        ((ImageView) findViewById(R.id.image)).setImageBitmap(this.bitmap);
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorData.resultBitmap = AUTUMN_Activity_ImageBg.this.bitmap;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
