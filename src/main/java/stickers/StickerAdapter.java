/*
 * Grid adapter that turns each sticker name into a cell showing an image decoded from the bytes
 * read for that name. getView reuses cells through a tagged ViewHolder and builds a Glide request
 * with disk and memory caching off, a small thumbnail pass, still frames and a center-outside
 * crop. It always hides the lock icon. The most recent holder is kept in a public field so that
 * the owning fragment can cancel its load.
 */
package stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import bitmap.CropTransformation;
import bitmap.DownsampleMode;

import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import gif.GifDecodeOptions;

import options.BaseOptions;
import options.LoadOptions;

import resources.ResourceLoader;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.image.utils.ImageView1;

@SuppressLint("InflateParams")
public class StickerAdapter extends BaseAdapter {
    /**
     * Overwritten on each getView call, so it refers only to the last cell bound and not to every
     * cell.
     */
    public ViewHolder holder = null;
    public Context context;
    public String[] names;
    public class ViewHolder {
        public ImageView1 image;
        public ImageView lock;
    }
    public StickerAdapter(Context context, String[] names, SharedPreferences prefs) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return this.names.length;
    }
    @Override
    public Object getItem(int position) {
        return this.names[position];
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated and its holder is stored as the view's tag; a recycled cell gets
        // its holder back from that tag.
        if (convertView == null) {
            convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pcpe_file_item_img, null);
            holder = new ViewHolder();
            holder.image = (ImageView1)convertView.findViewById(R.id.pcpe_img_square);
            holder.lock = (ImageView)convertView.findViewById(R.id.pcpe_img_lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        String name = names[position];
        RequestManager requestManager = Glide.with(context);
        // The image is loaded from these bytes rather than from a path, so each bind reads the
        // name's data again.
        byte[] bytes = ResourceLoader.readBytes(context, name);
        RequestBuilder<Drawable> builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).loadGeneric(bytes);
        // Apply the no-disk-cache and skip-memory-cache defaults unless already set
        if (!builder.isSet(BaseOptions.DISK_CACHE_STRATEGY)) {
            builder = builder.apply(LoadOptions.diskCacheStrategyOf(CacheStrategy.NONE));
        }
        if (!builder.isSet(BaseOptions.SKIP_MEMORY_CACHE)) {
            // The skip-memory-cache options are built once, stored in a static field and then
            // reused by every later bind.
            if (LoadOptions.skipMemoryCacheOptions == null) {
                LoadOptions skipOptions = new LoadOptions().skipMemoryCache(true);
                skipOptions.autoClone();
                LoadOptions.skipMemoryCacheOptions = skipOptions;
            }
            builder = builder.apply(LoadOptions.skipMemoryCacheOptions);
        }
        // Sets both cache options explicitly once more and asks for a thumbnail at one tenth of
        // the full size, which is shown first.
        RequestBuilder<Drawable> thumbnailOptions = builder.diskCacheStrategy(CacheStrategy.NONE).skipMemoryCache(true).thumbnail(0.1F);
        // Turns animation off for the decoded image, so each cell shows a still picture.
        RequestBuilder<Drawable> options = thumbnailOptions.set(GifDecodeOptions.DISABLE_ANIMATION, Boolean.TRUE);
        // The loader drawable fills the cell both while the image loads and when the load fails.
        options.transform(DownsampleMode.CENTER_OUTSIDE, new CropTransformation()).placeholder(R.drawable.pcpe_loader_main).error(R.drawable.pcpe_loader_main).into(holder.image);
        // The lock icon is hidden for every item.
        holder.lock.setVisibility(View.GONE);
        return convertView;
    }
}
