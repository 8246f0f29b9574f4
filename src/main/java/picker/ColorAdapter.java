/*
 * Binds each hex string to one cell. The cell's background is the parsed colour, and the check
 * mark is visible only where the string equals selectedColor. selectColor replaces that string and
 * redraws every cell, so callers move the mark through it rather than by setting the field.
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

/**
 * A row of colour cells from hex strings. The cell of the selected hex shows a check mark.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    public Context context;
    public final String[] colors;
    /**
     * "-1" matches no cell, so no check mark shows.
     */
    public String selectedColor = "-1";

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * Any string may be passed. One that matches no entry, such as "-1", clears the mark. The
     * whole list is rebound because two cells change: the one that loses the mark and the one that
     * gains it.
     */
    public void selectColor(String hex) {
        this.selectedColor = hex;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pcpe_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be in a form it accepts, such as "#FF0000".
        holder.cell.setBackgroundColor(Color.parseColor(this.colors[position]));
        // The match is plain string equality, so "#ff0000" and "#FF0000" are different cells to
        // this test.
        holder.check.setVisibility(this.colors[position].equals(this.selectedColor) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cell, check;

        public ViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.pcpe_img_cell);
            this.check = view.findViewById(R.id.pcpe_img_check);
        }
    }
}
