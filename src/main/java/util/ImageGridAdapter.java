/*
 * Gives a grid one ImageView per path string, reusing views the grid recycles and asking the
 * shared ImageLoader to fill each view on every bind.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

/** Square thumbnails of image files for the gallery and creations grids, loaded by the app's ImageLoader. */
public class ImageGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> paths;

    public ImageGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids do not follow a path when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be an ImageView this adapter made.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width fills the column and height comes from a dimension, and centre-crop fills that
            // cell without distortion.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    this.context.getResources().getDimensionPixelSize(R.dimen.square1)));
        }
        // The file scheme turns a bare path into a Uri the loader reads, and a recycled view gets
        // the new path's request.
        ImageLoader.getInstance().displayImage("file://" + this.paths.get(position), imageView);
        return imageView;
    }
}
