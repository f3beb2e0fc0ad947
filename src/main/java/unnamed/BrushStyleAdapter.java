/*
 * Backs a list of drawable thumbnails held as resource ids. getView builds a fixed-size square
 * image for each id, and setSelectedPosition chooses which one is drawn on the accent colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.AutumnPhotoEditor.R;

import java.util.ArrayList;

/**
 * Shows each thumbnail of a horizontal list; the selected one stands on the accent colour.
 */
public class BrushStyleAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> items;
    /**
     * -1 matches no position, so at first nothing is marked. setSelectedPosition does not notify
     * the list, so a new mark shows only after the list redraws.
     */
    public int selectedPosition = -1;

    public BrushStyleAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(this.context);
        // 48 density-independent pixels in real pixels: at density 2, the square is 96 pixels
        // wide.
        int size = (int) (48 * this.context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The padding is in raw pixels, so it does not grow with density.
        view.setPadding(8, 8, 8, 8);
        view.setImageResource(this.items.get(position));
        view.setBackgroundColor(position == this.selectedPosition ? this.context.getResources().getColor(R.color.colorAccent) : Color.TRANSPARENT);
        return view;
    }
}
