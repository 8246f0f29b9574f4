/*
 * Backs a list of font asset files. Each row shows a label drawn in the typeface loaded from the
 * asset path at that position. The label is black, or the highlight color when the row index
 * equals selectedPosition. Rows are recycled through a ViewHolder kept in the view tag, so
 * inflation and the label lookup happen only for new rows.
 */
package app.font.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

public class FontFileAdapter extends BaseAdapter {
    public Context context;
    public final String[] fileNames;
    /**
     * A value of -1 highlights no row, because getView only compares non-negative values. getView
     * reads this field on each bind, so a change shows once the rows are redrawn.
     */
    public int selectedPosition = -1;

    public FontFileAdapter(Context context, String[] fileNames) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @Override
    public int getCount() {
        return this.fileNames.length;
    }

    @Override
    public Object getItem(int i) {
        return this.fileNames[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pcpe_file_item_text, null);
            viewHolder = new ViewHolder();
            viewHolder.label = view.findViewById(R.id.pcpe_txt_atoz);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The typeface is created from assets on every bind, including binds of recycled rows.
        viewHolder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fileNames[i]));
        // Black is set first because a recycled view may still carry the highlight color from the
        // row it showed before.
        viewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.black_color));
        if (this.selectedPosition >= 0 && i == this.selectedPosition) {
            viewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.text_color));
        }
        return view;
    }

    public class ViewHolder {
        public TextView label;
    }
}
