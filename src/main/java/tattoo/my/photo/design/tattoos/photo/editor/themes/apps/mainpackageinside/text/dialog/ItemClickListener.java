package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a RecyclerView row into a callback with the row's position. Scrolls and other
 * gestures pass through to the list.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {

    public final OnItemClickListener callback;
    public final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ItemClickListener(Context context, OnItemClickListener callback) {
        this.callback = callback;
        // onDown keeps its default of false, so the down that starts a touch is never reported as
        // a tap.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector sees every event, so it only reports a tap on the up that ends one.
        if (this.gestureDetector.onTouchEvent(e) && child != null) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a child with no
            // adapter position, and the callback gets that value as it is.
            this.callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Always false, so the list still scrolls and never routes events to onTouchEvent below.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
