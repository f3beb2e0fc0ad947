/*
 * Shows the saved picture and shares it with other apps. The picture layout is reused, and its
 * button is relabelled as Share. A tap turns EditorData.imagePath into a FileProvider content URI
 * and offers it through a chooser with ACTION_SEND.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import java.io.File;

import unnamed.EditorData;

/**
 * Shows the saved picture at EditorData.imagePath; its button shares it.
 */
public class AUTUMN_Activity_ShareImage extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autumn_picture_activity);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(EditorData.imagePath));
        Button share = (Button) findViewById(R.id.btnDone);
        share.setText(R.string.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority must match a FileProvider declared for this app. It is built from
                // the package name plus a fixed suffix.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".my.package.name.provider", new File(EditorData.imagePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                // The type is always given as PNG, whatever the file holds.
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI without file access of its own.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
