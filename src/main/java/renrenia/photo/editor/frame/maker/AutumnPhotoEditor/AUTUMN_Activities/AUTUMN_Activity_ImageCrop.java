/*
 * Lets the user pick a rectangle of a photo and returns it cropped. onCreate decodes
 * EditorData.imagePath into the CropView, which fits the picture into itself and lays a movable,
 * resizable frame over it. The Done button asks the view for the framed part in the bitmap's own
 * pixels and passes it back through EditorData.resultBitmap.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import unnamed.EditorData;

/**
 * Shows the picture at EditorData.imagePath with a crop frame; confirming hands the framed part
 * back through EditorData.resultBitmap with RESULT_OK.
 */
public class AUTUMN_Activity_ImageCrop extends Activity {
    /**
     * Bound from the layout's image view, which must be a CropView for the cast to work.
     */
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autumn_crop_activity);
        this.cropView = (CropView) findViewById(R.id.image);
        // decodeFile gives null for a file it cannot decode. The view then draws nothing and
        // getCroppedBitmap returns null, which Done passes on.
        this.cropView.setImageBitmap(BitmapFactory.decodeFile(EditorData.imagePath));
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorData.resultBitmap = AUTUMN_Activity_ImageCrop.this.cropView.getCroppedBitmap();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The picture, fitted into the view, under a frame that starts on its middle half. A drag
     * inside the frame moves it; a drag from its lower right corner resizes it. The frame stays on
     * the picture.
     */
    public static class CropView extends View {
        /**
         * Radius in view pixels around the frame's lower right corner within which a touch starts
         * a resize. The drawn handle is a third of it, 16 pixels.
         */
        public static final float HANDLE = 48.0f;
        /**
         * Smallest width and height, in view pixels, that a resize leaves the frame.
         */
        public static final float MIN_SIZE = 32.0f;

        public Bitmap bitmap;
        /**
         * The fitted picture in view coordinates. The frame is clamped inside it, and the crop is
         * measured from its left and top.
         */
        public RectF imageRect = new RectF();
        public RectF frame = new RectF();
        public Paint framePaint = new Paint();
        public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Chosen on each ACTION_DOWN and kept for the rest of the gesture.
         */
        public boolean resizing;
        /**
         * Position of the previous event, so each move applies only the change since then.
         */
        public float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.framePaint.setStyle(Paint.Style.STROKE);
            this.framePaint.setStrokeWidth(4.0f);
            this.framePaint.setColor(Color.WHITE);
            this.handlePaint.setColor(Color.WHITE);
        }

        public void setImageBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // Re-runs the fit at the current size. Before the first layout that size is 0 and
            // nothing happens; the framework's own onSizeChanged call does the fit later.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Every size change, including the call from setImageBitmap, resets the frame to the
            // middle half.
            if (this.bitmap == null || w == 0 || h == 0) {
                return;
            }
            // Uses the smaller ratio so the whole picture fits. Example: a 1000x800 view and a
            // 2000x1000 bitmap give scale = min(0.5, 0.8) = 0.5. That is a 1000x500 picture, and
            // imageRect is (0, 150, 1000, 650).
            float scale = Math.min((float) w / this.bitmap.getWidth(), (float) h / this.bitmap.getHeight());
            float iw = this.bitmap.getWidth() * scale;
            float ih = this.bitmap.getHeight() * scale;
            this.imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            this.frame.set(this.imageRect);
            // Insets by a quarter on each side, leaving the middle half. For the example above the
            // frame is (250, 275, 750, 525).
            this.frame.inset(iw / 4, ih / 4);
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (this.bitmap == null) {
                return;
            }
            canvas.drawBitmap(this.bitmap, null, this.imageRect, null);
            canvas.drawRect(this.frame, this.framePaint);
            canvas.drawCircle(this.frame.right, this.frame.bottom, HANDLE / 3, this.handlePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The corner test runs before the inside test. A touch just outside the corner
                    // still resizes, and a touch near the corner never moves the frame.
                    this.resizing = Math.hypot(x - this.frame.right, y - this.frame.bottom) < HANDLE;
                    if (!this.resizing && !this.frame.contains(x, y)) {
                        // Returning false on the down means the rest of this gesture is not
                        // delivered to the view.
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    if (this.resizing) {
                        // The right edge stays between left + MIN_SIZE and the picture's right
                        // edge, and the bottom edge is handled the same way. Only the lower right
                        // corner ever moves in a resize.
                        this.frame.right = Math.max(this.frame.left + MIN_SIZE, Math.min(this.imageRect.right, this.frame.right + dx));
                        this.frame.bottom = Math.max(this.frame.top + MIN_SIZE, Math.min(this.imageRect.bottom, this.frame.bottom + dy));
                    } else {
                        // Shrinks the move so no edge leaves imageRect. With 10 pixels of room on
                        // the right, a drag of 25 moves the frame by 10.
                        dx = Math.max(this.imageRect.left - this.frame.left, Math.min(this.imageRect.right - this.frame.right, dx));
                        dy = Math.max(this.imageRect.top - this.frame.top, Math.min(this.imageRect.bottom - this.frame.bottom, dy));
                        this.frame.offset(dx, dy);
                    }
                    invalidate();
                    break;
            }
            // Updated after every event, including the down, so the first move measures from the
            // touch point.
            this.lastX = x;
            this.lastY = y;
            return true;
        }

        /**
         * The framed part of the picture, in the picture's own pixels.
         */
        public Bitmap getCroppedBitmap() {
            if (this.bitmap == null) {
                return null;
            }
            // Turns view pixels into bitmap pixels. In the example, scale = 2000 / 1000 = 2, and
            // the frame (250, 275, 750, 525) becomes left 500, top 250, width 1000 and height 500.
            float scale = this.bitmap.getWidth() / this.imageRect.width();
            int left = Math.round((this.frame.left - this.imageRect.left) * scale);
            int top = Math.round((this.frame.top - this.imageRect.top) * scale);
            // The min keeps rounding from running past the bitmap's right or bottom edge, which
            // createBitmap would reject.
            int width = Math.min(this.bitmap.getWidth() - left, Math.round(this.frame.width() * scale));
            int height = Math.min(this.bitmap.getHeight() - top, Math.round(this.frame.height() * scale));
            return Bitmap.createBitmap(this.bitmap, left, top, width, height);
        }
    }
}
