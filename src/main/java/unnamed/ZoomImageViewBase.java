package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ZoomImageViewBase extends ImageViewTouchBase {
    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
