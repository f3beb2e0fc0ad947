/*
 * Draws a vignette over the bitmap that the ImageViewTouchBase base class shows. Each onDraw
 * builds a radial gradient on a unit circle, stretches it with a local matrix to an oval inset 10%
 * from every side, and fills the whole view with it. It then outlines the oval. The setters only
 * store a value and redraw, so changes appear on the next frame.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Shows its bitmap and shades its whole area outside a centred oval: darker toward black for an
 * intensity above 0, lighter toward white below 0. The feather softens the oval's edge inward, and
 * a guide outline marks the oval.
 */
public class AUTUMN_Vignette extends ImageViewTouchBase {
    /**
     * Kept as a float from the int setter. The sign picks black or white, and the size sets the
     * alpha.
     */
    public float intensity = 0.0f;
    public float feather = 0.5f;
    public Paint shadePaint = new Paint();
    /**
     * Stroked white outline of the oval. setPaintAlpha controls how much it shows.
     */
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AUTUMN_Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(2.0f);
        this.outlinePaint.setColor(Color.WHITE);
    }

    /**
     * -100 to 100; 0 shades nothing.
     */
    public void setVignetteIntensity(int intensity) {
        this.intensity = intensity;
        invalidate();
    }

    /**
     * 0 to 1: the part of the oval's radius, inward from its edge, over which the shade fades.
     */
    public void setVignetteFeather(float feather) {
        this.feather = feather;
        invalidate();
    }

    /**
     * The alpha of the oval's guide outline, 0 to 255; 0 hides it.
     */
    public void setPaintAlpha(float alpha) {
        this.outlinePaint.setAlpha((int) alpha);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        RectF oval = new RectF(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        if (this.intensity != 0) {
            // Maps 0..100 onto alpha 0..255. An intensity of 50 or -50 gives 50 * 255 / 100 = 127.
            int alpha = (int) (Math.abs(this.intensity) * 255 / 100);
            int shade = this.intensity > 0 ? Color.argb(alpha, 0, 0, 0) : Color.argb(alpha, 255, 255, 255);
            // The radius is 1 at the origin; the matrix below gives its real size. The stops are
            // clear from the centre to 1 - feather, fade to the full shade at the edge, and CLAMP
            // keeps the full shade outside the oval. With feather 0.5 the inner half stays clear.
            // Masking with 0xFFFFFF keeps the colour at zero alpha, so the fade does not pass
            // through grey.
            RadialGradient gradient = new RadialGradient(0, 0, 1, new int[]{shade & 0xFFFFFF, shade & 0xFFFFFF, shade}, new float[]{0, 1 - this.feather, 1}, Shader.TileMode.CLAMP);
            Matrix local = new Matrix();
            // Unequal x and y scales make the circle an ellipse that matches the oval exactly.
            local.setScale(oval.width() / 2, oval.height() / 2);
            local.postTranslate(oval.centerX(), oval.centerY());
            gradient.setLocalMatrix(local);
            this.shadePaint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, this.shadePaint);
        }
        // Drawn even when the intensity is 0. An alpha of 0 is what hides it.
        canvas.drawOval(oval, this.outlinePaint);
    }
}
