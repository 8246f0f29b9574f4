/*
 * Reuses ColorAdapter's cell layout and ViewHolder to show a drawable in each cell instead of a
 * colour. Only the cell image is set, so the check mark keeps the visibility its layout gives it.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

/**
 * A row of overlay textures, one cell per drawable id.
 */
public class OverlayAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    public Context context;
    public final int[] drawableIds;

    public OverlayAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public ColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pcpe_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorAdapter.ViewHolder holder, int position) {
        // Each id must name a drawable resource. The image goes into the view itself, whereas
        // ColorAdapter sets the background.
        holder.cell.setImageResource(this.drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return this.drawableIds.length;
    }
}
