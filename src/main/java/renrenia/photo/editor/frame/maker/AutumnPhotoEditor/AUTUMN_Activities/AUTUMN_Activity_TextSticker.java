/*
 * Collects a line of text for a text sticker. Done reads the EditText and stores a
 * TextStickerItem, or null, in EditorData.textSticker for the caller, then finishes with
 * RESULT_OK.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import unnamed.EditorData;
import unnamed.TextStickerItem;

/**
 * The user types a text; confirming hands it back as EditorData.textSticker, or null for an
 * empty text, with RESULT_OK.
 */
public class AUTUMN_Activity_TextSticker extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autumn_text_activity);
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = ((EditText) findViewById(R.id.editText)).getText().toString();
                // Only the emptiness test uses the trimmed text. For example, "   " gives null,
                // while " hi " is kept with its spaces.
                EditorData.textSticker = text.trim().isEmpty() ? null : new TextStickerItem(text);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
