/*
 * Lays stickers over a stack of child views and lets the user arrange them. addSticker fits and
 * centres a sticker in its matrix. dispatchDraw paints the children, then the stickers, then a
 * frame around the selected one. onInterceptTouchEvent picks the sticker under a new touch, and
 * onTouchEvent then drags it with one finger or scales it with two. The listener is told about
 * adds, touches, clicks, double taps, finished drags and finished zooms.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_CreateSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.StickerItem;

/**
 * The picture's layers are its children; its stickers are drawn above them. A touch on a
 * sticker selects it (a frame shows around it), a drag moves it and two fingers zoom it. Other
 * touches go to the children.
 */
public class AUTUMN_Custom_StickerView extends FrameLayout {
    /**
     * Gesture state. DRAG is set on the first finger, and ZOOM when a second finger lands. NONE is
     * set when any finger lifts, so the remaining finger does nothing until a new gesture.
     */
    public static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2;

    /**
     * Drawing order: later entries are drawn on top, and the hit test scans from the end to match.
     */
    public ArrayList<StickerItem> stickers = new ArrayList<>();
    /**
     * Set by addSticker and by every down that the view intercepts. A down on empty space clears
     * it.
     */
    public StickerItem selected;
    public boolean locked;
    public boolean constrained;
    public OnStickerOperationListener listener;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mode = MODE_NONE;
    /**
     * downX/downY are the gesture's start, used for the click test. lastX/lastY are the previous
     * move, used for drag deltas. startDistance, midX and midY are taken when the second finger
     * lands.
     */
    public float downX, downY, lastX, lastY, startDistance, midX, midY;
    /**
     * Copy of the sticker's matrix when the zoom began. Each move rebuilds from it, so the scale
     * does not accumulate.
     */
    public Matrix startMatrix = new Matrix();
    /**
     * Event time of the last click, compared with the next click to detect a double tap.
     */
    public long lastClickTime;

    public interface OnStickerOperationListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerDoubleTapped(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);
    }

    public AUTUMN_Custom_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(3.0f);
        this.framePaint.setColor(Color.WHITE);
    }

    /**
     * Locked, the view draws no frame and leaves every touch to its children.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        // Redraws so the selection frame appears or disappears at once.
        invalidate();
    }

    /**
     * Constrained, a dragged sticker keeps its centre inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Places the sticker in the middle, scaled down to at most half the view's size, and selects
     * it.
     */
    public void addSticker(StickerItem sticker) {
        // Shrinks to at most half the view on each axis but never enlarges. Example: an 800x600
        // view and a 1000x400 sticker give min(1, min(0.4, 0.75)) = 0.4, so the sticker is 400x160
        // and is translated to (200, 220).
        float scale = Math.min(1.0f, Math.min(getWidth() / 2.0f / sticker.getWidth(), getHeight() / 2.0f / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        this.stickers.add(sticker);
        this.selected = sticker;
        invalidate();
        if (this.listener != null) {
            this.listener.onStickerAdded(sticker);
        }
    }

    /**
     * Where the sticker lies in the view.
     */
    public RectF getBounds(StickerItem sticker) {
        // Maps the sticker's own rectangle through its matrix. The result is the axis-aligned box
        // that is hit-tested and framed.
        RectF r = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.matrix.mapRect(r);
        return r;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always lie above the picture layers.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : this.stickers) {
            sticker.draw(canvas);
        }
        if (!this.locked && this.selected != null) {
            canvas.drawRect(getBounds(this.selected), this.framePaint);
        }
    }

    /**
     * Takes a gesture that starts on a sticker, the top one where several overlap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a new gesture is examined. When false is returned, the rest of that gesture goes to
        // the children.
        if (this.locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Cleared before the search, so a down that misses every sticker also removes the
        // selection frame.
        this.selected = null;
        for (int i = this.stickers.size() - 1; i >= 0 && this.selected == null; i--) {
            if (getBounds(this.stickers.get(i)).contains(event.getX(), event.getY())) {
                this.selected = this.stickers.get(i);
            }
        }
        invalidate();
        // True takes the whole gesture away from the children and sends it to onTouchEvent.
        return this.selected != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No selection or locked: this view does not handle the touch itself.
        if (this.locked || this.selected == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.mode = MODE_DRAG;
                this.downX = this.lastX = x;
                this.downY = this.lastY = y;
                if (this.listener != null) {
                    this.listener.onStickerTouchedDown(this.selected);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    this.mode = MODE_ZOOM;
                    this.startDistance = distance(event);
                    this.startMatrix.set(this.selected.matrix);
                    this.midX = (event.getX(0) + event.getX(1)) / 2;
                    this.midY = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == MODE_DRAG) {
                    // Moves by the change since the last event, so rounding does not build up into
                    // drift from the start point.
                    this.selected.matrix.postTranslate(x - this.lastX, y - this.lastY);
                    if (this.constrained) {
                        RectF r = getBounds(this.selected);
                        // Shifts the sticker back by however far its centre lies outside the view.
                        // A centre at x = -30 is moved by +30.
                        this.selected.matrix.postTranslate(Math.max(0, Math.min(getWidth(), r.centerX())) - r.centerX(), Math.max(0, Math.min(getHeight(), r.centerY())) - r.centerY());
                    }
                    this.lastX = x;
                    this.lastY = y;
                } else if (this.mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    // Scale is relative to the finger spread when the zoom began. Fingers twice as
                    // far apart double the size, taken around the midpoint where the zoom started.
                    float scale = distance(event) / this.startDistance;
                    // Resets to the starting matrix, so postScale applies the total scale and not
                    // a compounded one.
                    this.selected.matrix.set(this.startMatrix);
                    this.selected.matrix.postScale(scale, scale, this.midX, this.midY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (this.mode == MODE_ZOOM && this.listener != null) {
                    this.listener.onStickerZoomFinished(this.selected);
                }
                // Any lifted finger ends the gesture mode. The up that follows a zoom is then not
                // counted as a click or a drag.
                this.mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (this.mode == MODE_DRAG && this.listener != null) {
                    // A lift within the touch slop of the start counts as a click. A longer move
                    // counts as a finished drag. The click time is kept only while a listener is
                    // set.
                    if (Math.hypot(x - this.downX, y - this.downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        this.listener.onStickerClicked(this.selected);
                        // The second of two clicks within the double-tap timeout is reported both
                        // as a click and as a double tap.
                        if (event.getEventTime() - this.lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            this.listener.onStickerDoubleTapped(this.selected);
                        }
                        this.lastClickTime = event.getEventTime();
                    } else {
                        this.listener.onStickerDragFinished(this.selected);
                    }
                }
                this.mode = MODE_NONE;
                break;
        }
        return true;
    }

    public static float distance(MotionEvent event) {
        // Uses the first two pointers only. A third finger does not change the zoom.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
