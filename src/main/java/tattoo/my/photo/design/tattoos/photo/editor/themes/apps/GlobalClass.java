/*
 * Sets up the application process. It installs MultiDex when the base context is attached.
 * onCreate turns on log-only StrictMode checks for the thread and the VM and initializes the
 * shared Universal Image Loader with thread, cache and display defaults. isNetworkAvailable is a
 * static check that the splash screen calls before it starts ad setup.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class GlobalClass extends MultiDexApplication {
    /**
     * On API 23+ the active network counts only when validated. Below that, a network that is
     * still connecting also counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // True only for a network that has been checked to reach the internet. A null result
            // counts as offline.
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // from then on.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // detectAll with penaltyLog reports every violation to the log and never crashes the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());

        ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Five loader threads at Thread priority 4, one step below the normal 5.
        imageLoaderConfigBuilder.threadPoolSize(5);
        imageLoaderConfigBuilder.threadPriority(4);
        // Keeps one decoded size per image in memory rather than a copy for each target size.
        imageLoaderConfigBuilder.denyCacheImageMultipleSizesInMemory();
        imageLoaderConfigBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        // 10485760 bytes = 10 * 1024 * 1024, a 10 MiB disk cache.
        imageLoaderConfigBuilder.diskCacheSize(10485760);
        // Weak references let the garbage collector reclaim cached bitmaps under memory pressure.
        imageLoaderConfigBuilder.memoryCache(new WeakMemoryCache());
        DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
        displayImageOptionsBuilder.showImageOnLoading(R.drawable.pcpe_loader_main);
        displayImageOptionsBuilder.cacheInMemory(true);
        displayImageOptionsBuilder.cacheOnDisk(true);
        // EXACTLY_STRETCHED scales images to the exact target size, enlarging smaller ones.
        displayImageOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        imageLoaderConfigBuilder.defaultDisplayImageOptions(displayImageOptionsBuilder.build());
        // The ImageLoader singleton must be initialized before any display call, which is why this
        // runs in Application.onCreate.
        ImageLoader.getInstance().init(imageLoaderConfigBuilder.build());
    }

    public static final int defaultFlag = 0;
}
