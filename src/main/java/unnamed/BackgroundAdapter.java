/*
 * Fills a RecyclerView with one fixed-height image row per AssetItem, decoding each asset when its
 * row is bound. A tap passes the row's current position to the context, which must implement
 * OnBackgroundClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows each asset's picture; a tap reports its position to the activity.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<AssetItem> items;

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int position);
    }

    public BackgroundAdapter(Context context, ArrayList<AssetItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The cast fails with a ClassCastException at tap time if the context does not implement the
     * listener.
     */
    public void onItemClick(int position) {
        ((OnBackgroundClickListener) this.context).onBackgroundClick(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(this.context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 96 dp converted to pixels. At density 2 this is 192 px. The padding below is in raw
        // pixels.
        int size = (int) (96 * this.context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setPadding(4, 4, 4, 4);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            ((ImageView) holder.itemView).setImageBitmap(DataProvider.loadAssetBitmap(this.context, this.items.get(position).getPath()));
        } catch (IOException e) {
            AppLogger.error("Error while reading " + this.items.get(position).getPath(), e);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, so a row that has moved since binding still
                // reports where it is now.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
