/*
 * Keeps BackgroundAdapter's rows and changes only where a tap goes: the context, which must
 * implement OnStickerClickListener or the cast throws.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each sticker's picture as BackgroundAdapter does; a tap reports its position to the
 * activity.
 */
public class StickerAdapter extends BackgroundAdapter {
    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    public StickerAdapter(Context context, ArrayList<AssetItem> items) {
        super(context, items);
    }

    @Override
    public void onItemClick(int position) {
        ((OnStickerClickListener) this.context).onStickerClick(position);
    }
}
