/*
 * Finger drawing keeps finished strokes in the bitmap layer, drawn through layerCanvas, while the
 * stroke in progress lives in path and onDraw draws it on top. onTouchEvent builds the path from
 * touch points and commits it to the layer when the finger lifts, or on every move while erasing.
 * onSizeChanged must have made the layer before any touch reaches it. One paint serves both the
 * live path and the commit, so colour, size, style and erase mode set between strokes apply to the
 * next stroke; setStyle and setErase together decide which mask filter that paint carries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing on a transparent layer. A stroke shows while it is drawn and is kept in the
 * layer when the finger lifts; an erasing stroke clears the layer as it goes.
 */
public class BrushDrawView extends View {
    /**
     * The fifteen colours that setPaintColor picks by position.
     */
    public static final int[] COLORS = {
        0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
        0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
        0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E
    };

    /**
     * Shared by the live stroke and its commit; round joins and caps keep sharp corners off curved
     * strokes.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public Bitmap layer;
    public Canvas layerCanvas;
    /**
     * The chosen mask filter, kept apart from paint so that leaving erase mode can put it back;
     * null means plain strokes.
     */
    public MaskFilter style;
    public boolean erase;
    /**
     * The previous touch point, which becomes the control point of the next curve segment.
     */
    public float lastX, lastY;

    public BrushDrawView(Context context) {
        super(context);
        // Blur and emboss mask filters are not drawn on a hardware-accelerated canvas, so the view
        // renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(COLORS[2]);
        this.paint.setStrokeWidth(10.0f);
    }

    /**
     * position must be 0 to 14, or the array lookup throws.
     */
    public void setPaintColor(int position) {
        this.paint.setColor(COLORS[position]);
    }

    public void setBrushSize(float size) {
        this.paint.setStrokeWidth(size);
    }

    /**
     * While erasing, strokes clear what was drawn, at the brush size and with no style.
     */
    public void setErase(boolean erase) {
        this.erase = erase;
        // CLEAR makes every pixel under the stroke transparent in the layer instead of painting
        // it; null brings back normal drawing.
        this.paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        // A mask filter would blur or emboss the erased edge, so erasing strokes carry none, and
        // the stored style returns when erasing ends.
        this.paint.setMaskFilter(erase ? null : this.style);
    }

    public void clearDrawing() {
        this.path.reset();
        if (this.layer != null) {
            // Colour 0 is fully transparent, so the layer is emptied but keeps its size.
            this.layer.eraseColor(0);
        }
        invalidate();
    }

    /**
     * Plain strokes.
     */
    public void useFirstStyle() {
        setStyle(null);
    }

    /**
     * Soft strokes, blurred on both sides of their edge.
     */
    public void useSecondStyle() {
        setStyle(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * Solid strokes with a glow around them.
     */
    public void useThirdStyle() {
        setStyle(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Only the glow outside the strokes.
     */
    public void useFourthStyle() {
        setStyle(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.OUTER));
    }

    /**
     * Strokes that glow inside their edge.
     */
    public void useFifthStyle() {
        setStyle(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.INNER));
    }

    /**
     * Embossed strokes, lit from the upper left.
     */
    public void useSixthStyle() {
        setStyle(new EmbossMaskFilter(new float[]{-1.0f, -1.0f, 1.0f}, 0.4f, 6.0f, 3.5f));
    }

    public void setStyle(MaskFilter style) {
        this.style = style;
        // Running setErase again applies the new style at once; while erasing, the style waits in
        // the style field.
        setErase(this.erase);
    }

    /**
     * A new size keeps what was drawn, from the top left. The layer waits for a size that is not
     * empty.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bitmap.createBitmap rejects a zero width or height, so the old layer stays until the
        // view has a real size.
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap old = this.layer;
        this.layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.layerCanvas = new Canvas(this.layer);
        if (old != null) {
            // The old drawing is copied at the origin, so a larger view adds empty space at the
            // right and bottom, and a smaller one cuts those edges off.
            this.layerCanvas.drawBitmap(old, 0.0f, 0.0f, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.layer == null) {
            return;
        }
        canvas.drawBitmap(this.layer, 0.0f, 0.0f, null);
        // An erasing stroke goes into the layer on every move, so its effect already shows and the
        // live path is not drawn here.
        if (!this.erase) {
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.path.reset();
                this.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment curves toward the previous point and ends halfway to the current
                // one, which smooths the line: from a last point of (10, 10) to a touch at (20,
                // 30), the curve ends at (15, 20).
                this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2, (y + this.lastY) / 2);
                if (this.erase) {
                    // The whole path so far is drawn again each time; clearing the same pixels
                    // twice changes nothing.
                    this.layerCanvas.drawPath(this.path, this.paint);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap from the last midpoint to where the finger lifted; the reset then
                // stops onDraw from drawing the stroke a second time over the layer.
                this.path.lineTo(x, y);
                this.layerCanvas.drawPath(this.path, this.paint);
                this.path.reset();
                break;
            default:
                // Other actions are not consumed and leave the last point as it was.
                return false;
        }
        // Stored after every handled event, so the next move's curve starts from here.
        this.lastX = x;
        this.lastY = y;
        invalidate();
        return true;
    }
}
