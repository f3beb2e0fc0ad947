/*
 * Backs a RecyclerView of filter names. labelHolder makes the plain label row, which MagicAdapter
 * also uses. onBindViewHolder fills in the name and sends taps to the activity, which must
 * implement OnFilterClickListener and picks the filter by the position it receives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each filter's name; a tap reports its position to the activity.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<FilterItem> items;

    /**
     * Implemented by the activity the adapter is built with; a click casts the activity to this
     * type, so any other activity throws.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public FilterAdapter(Activity activity, ArrayList<FilterItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return labelHolder(this.activity);
    }

    /**
     * A holder of a white, centred label.
     */
    public static RecyclerView.ViewHolder labelHolder(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // Raw pixels, not scaled by density.
        view.setPadding(20, 20, 20, 20);
        // The empty subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(this.items.get(position).name);
        // Set again at every bind, replacing the listener of the item the row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The position is read at click time, so it is current even if rows moved after
            // binding; it is -1 once the row has left the adapter.
            @Override
            public void onClick(View view) {
                ((OnFilterClickListener) FilterAdapter.this.activity).onFilterClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
