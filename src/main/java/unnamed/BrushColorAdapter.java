/*
 * Reuses BrushStyleAdapter's views and tints each swatch with BrushDrawView.COLORS at its
 * position, so the item count must not exceed that array's length.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each swatch in the colour that its position selects in BrushDrawView.
 */
public class BrushColorAdapter extends BrushStyleAdapter {
    public BrushColorAdapter(Context context, ArrayList<Integer> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes the superclass returns an ImageView for every position.
        ImageView view = (ImageView) super.getView(position, convertView, parent);
        view.setColorFilter(BrushDrawView.COLORS[position]);
        return view;
    }
}
