package tools;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.editor.StickerView;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.woxthebox.draglistview.DragListView;

/**
 * The editor's layer panel. The editor fills itemList (child index and view of each layer,
 * topmost first), lockStates (by child index) and lockMode each time it slides the panel in; the
 * panel lists the layers and locks or frees their touch.
 */
public class ToolFragment extends Fragment {
    public FrameLayout stickerContainer, sliderContainer;
    public Button unlockButton;
    /**
     * first is the layer's child index, which indexes lockStates. It is not the row position in
     * this list.
     */
    public ArrayList<Pair<Long, View>> itemList = new ArrayList<>();
    /**
     * True means locked, that is touch disabled. It must be long enough for every child index in
     * itemList.
     */
    public boolean[] lockStates = new boolean[0];
    /**
     * updateLockMode sets one of three values: "Lock_All" when none are locked, "UnLock_All" when
     * all are, "Lock_Mixed" otherwise.
     */
    public String lockMode = "Lock_All";
    public TextView emptyView;
    public LinearLayout listLayout;
    public ImageView lockAllImage;
    public DragListView dragListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_file_layers, container, false);
        this.emptyView = (TextView) view.findViewById(R.id.pcpe_txt_no_layers);
        this.listLayout = (LinearLayout) view.findViewById(R.id.pcpe_lin_layers);
        this.lockAllImage = (ImageView) view.findViewById(R.id.pcpe_img_lock_all);
        this.dragListView = (DragListView) view.findViewById(R.id.pcpe_drag_list);
        // The list is read again on every layout, which the editor starts by setting a new layout
        // manager after it rebuilds itemList.
        this.dragListView.setAdapter(new LayerAdapter());
        this.lockAllImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // "UnLock_All" (every layer locked) frees all; otherwise all get locked.
                boolean enable = ToolFragment.this.lockMode.equals("UnLock_All");
                for (Pair<Long, View> item : ToolFragment.this.itemList) {
                    if (item.second instanceof StickerView) {
                        // setTouchEnabled returns the touch state, and its negation is stored, so
                        // true here means locked.
                        ToolFragment.this.lockStates[item.first.intValue()] = !((StickerView) item.second).setTouchEnabled(enable);
                    }
                }
                ToolFragment.this.updateLockMode();
            }
        });
        // The editor's layer button toggles the panel, so closing goes through it.
        view.findViewById(R.id.pcpe_btn_close_layers).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ToolFragment.this.unlockButton.performClick();
            }
        });
        return view;
    }

    /**
     * Sets lockMode and the lock-all image from lockStates, as the editor does when it opens the
     * panel, and redraws the rows.
     */
    public void updateLockMode() {
        int locked = 0;
        for (boolean state : this.lockStates) {
            if (state) {
                locked++;
            }
        }
        // With an empty lockStates, locked and length are both 0. The zero test comes first, so
        // the mode is "Lock_All".
        this.lockMode = locked == 0 ? "Lock_All" : (locked == this.lockStates.length ? "UnLock_All" : "Lock_Mixed");
        // A mixed state shows check_on, the same as all locked.
        this.lockAllImage.setImageResource(locked == 0 ? R.drawable.check_off : R.drawable.check_on);
        // Rebinds every row, so each lock image matches lockStates.
        this.dragListView.getAdapter().notifyDataSetChanged();
    }

    public static class LayerHolder extends RecyclerView.ViewHolder {
        public final ImageView image, lock;

        public LayerHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.pcpe_img_layer);
            this.lock = (ImageView) view.findViewById(R.id.pcpe_img_layer_lock);
        }
    }

    public class LayerAdapter extends RecyclerView.Adapter<LayerHolder> {
        @Override
        public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pcpe_file_layer_item, parent, false));
        }

        @Override
        public void onBindViewHolder(LayerHolder holder, int position) {
            final Pair<Long, View> item = ToolFragment.this.itemList.get(position);
            // The child index, which stays with the layer when rows are reordered.
            final int index = item.first.intValue();
            if (item.second instanceof StickerView) {
                holder.image.setImageBitmap(((StickerView) item.second).meshView.bitmap);
            }
            holder.lock.setImageResource(ToolFragment.this.lockStates[index] ? R.drawable.check_on : R.drawable.check_off);
            // The listener is set again on every bind because holders are reused. It acts on the
            // item and index of this bind.
            holder.lock.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (item.second instanceof StickerView) {
                        // setTouchEnabled returns the new state: a locked layer comes back free,
                        // a free one locked.
                        ToolFragment.this.lockStates[index] = !((StickerView) item.second).setTouchEnabled(ToolFragment.this.lockStates[index]);
                        ToolFragment.this.updateLockMode();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ToolFragment.this.itemList.size();
        }
    }
}
