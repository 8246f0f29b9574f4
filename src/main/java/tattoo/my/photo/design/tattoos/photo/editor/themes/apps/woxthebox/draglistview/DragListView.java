package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layer panel's list: a RecyclerView that the editor gives its layout manager and adapter.
 */
public class DragListView extends RecyclerView {
    public DragListView(Context context, AttributeSet attrs) {
        // Adds nothing to RecyclerView. Layout inflation needs this two-argument constructor.
        super(context, attrs);
    }
}
