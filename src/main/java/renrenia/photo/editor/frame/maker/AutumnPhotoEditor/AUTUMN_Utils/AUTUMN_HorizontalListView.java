/*
 * A one-row, sideways-scrolling list of an adapter's views. setAdapter registers an observer that
 * drops all child views and asks for a layout. onLayout then builds one child per adapter
 * position, measures them, clamps the scroll and places them left to right. A GestureDetector
 * turns drags into changes of scrollOffset and taps into performItemClick.
 */
package renrenia.photo.editor.frame.maker.AutumnPhotoEditor.AUTUMN_Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows its adapter's items in one row that a finger scrolls sideways, and reports a tap on an
 * item to its OnItemClickListener.
 */
public class AUTUMN_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels scrolled from the row's start. onLayout keeps it between 0 and the content width
     * minus the view width.
     */
    public int scrollOffset;
    public GestureDetector gestureDetector;
    /**
     * On any data change, all children are removed so the next onLayout rebuilds them from the
     * adapter.
     */
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public AUTUMN_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what lets the detector receive the moves and the up that
                // follow. Without it, onTouchEvent would return false and the gesture would stop
                // here.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x. Moving the finger left makes it
                // positive, which raises the offset and shifts the items left.
                AUTUMN_HorizontalListView.this.scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position because onLayout adds one child per position
                // in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, AUTUMN_HorizontalListView.this.adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregisters from the old adapter so its later changes no longer reset this view.
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        this.adapter = adapter;
        // The new adapter is used without a null check, so setAdapter needs a non-null argument.
        adapter.registerDataSetObserver(this.observer);
        this.observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, so there is no selected view and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Makes the item views when there are none, then places them side by side, shifted by the
     * scroll, which stays within the row.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        int height = bottom - top;
        // Children are made only when there are none, after the first layout or after the observer
        // cleared them. Scrolling only moves the existing ones.
        if (getChildCount() == 0) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                View child = this.adapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
                // Width is unspecified so each item takes its natural width. Height is capped at
                // the row's height.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        // Example: five 100-pixel items in a 300-pixel view allow offsets from 0 to 200, so 250
        // becomes 200. When the items are narrower than the view, the limit is negative and the
        // offset becomes 0.
        this.scrollOffset = Math.max(0, Math.min(width - (right - left), this.scrollOffset));
        int x = -this.scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
}
