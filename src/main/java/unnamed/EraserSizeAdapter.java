/*
 * Adds nothing to BrushStyleAdapter; it shows and marks thumbnails the same way.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class EraserSizeAdapter extends BrushStyleAdapter {
    public EraserSizeAdapter(Context context, ArrayList<Integer> items) {
        super(context, items);
    }
}
