/*
 * Shows and marks thumbnails exactly as BrushStyleAdapter does and adds nothing of its own.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class BrushSizeListAdapter extends BrushStyleAdapter {
    public BrushSizeListAdapter(Context context, ArrayList<Integer> items) {
        super(context, items);
    }
}
