/*
 * Backs a RecyclerView of the magic items, each a label row from FilterAdapter.labelHolder with
 * the item's drawable above its text. The context it is built with must implement
 * OnMagicClickListener, which receives the tapped position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the magic items: "New" at position 0, then each shape set's thumbnail. A tap reports its
 * position to the activity.
 */
public class MagicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Integer> items;

    public interface OnMagicClickListener {
        void onMagicClick(int position);
    }

    public MagicAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FilterAdapter.labelHolder(this.context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Rows are reused, so the other rows must set empty text, or a row once bound at position
        // 0 would keep "New".
        view.setText(position == 0 ? "New" : "");
        // Id 0 sets no top drawable, which also clears a picture left over from a reused row.
        view.setCompoundDrawablesWithIntrinsicBounds(0, this.items.get(position), 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            // Read at click time, so it follows rows that moved after binding.
            @Override
            public void onClick(View view) {
                ((OnMagicClickListener) MagicAdapter.this.context).onMagicClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
