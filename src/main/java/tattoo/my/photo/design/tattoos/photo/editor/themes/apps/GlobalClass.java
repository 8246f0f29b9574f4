package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;

import m5.FileNameGenerator;
import m5.LimitedDiskCache;

import n5.DisplayImageOptions;
import n5.ImageLoader;
import n5.ImageLoaderConfig;

import k5.MemoryCache;

import x0.MultiDexHelper;
import x0.MultiDexApplication;

public class GlobalClass extends MultiDexApplication {
    public static boolean isNetworkAvailable(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // 16 is NET_CAPABILITY_VALIDATED, so this is true only for a network that has been
            // checked to reach the internet. A null result counts as offline.
            return networkCapabilities != null && networkCapabilities.hasCapability(16);
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Before API 23 a network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // This runs here rather than in onCreate, so classes from the secondary dex files are
        // available before any of them are needed.
        MultiDexHelper.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // penaltyLog only logs violations, so detectAll reports problems without crashing the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());

        ImageLoaderConfig.ImageLoaderConfigBuilder imageLoaderConfigBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(getApplicationContext());
        imageLoaderConfigBuilder.threadPoolSize(5);
        imageLoaderConfigBuilder.threadPriority(4);
        imageLoaderConfigBuilder.denyCacheImageMultipleSizesInMemory();
        imageLoaderConfigBuilder.fileNameGenerator(new FileNameGenerator());
        // 10485760 = 10 × 1024 × 1024.
        imageLoaderConfigBuilder.diskCache(new LimitedDiskCache(10485760));
        imageLoaderConfigBuilder.memoryCache(new MemoryCache());
        DisplayImageOptions.DisplayImageOptionsBuilder displayImageOptionsBuilder = new DisplayImageOptions.DisplayImageOptionsBuilder();
        displayImageOptionsBuilder.showImageOnLoading(R.drawable.pcpe_loader_main);
        displayImageOptionsBuilder.cacheInMemory();
        displayImageOptionsBuilder.cacheOnDisk();
        displayImageOptionsBuilder.imageScaleType(5);
        imageLoaderConfigBuilder.defaultDisplayImageOptions(displayImageOptionsBuilder.build());
        // The loader is configured once per process, before any activity starts.
        ImageLoader.getInstance().init(imageLoaderConfigBuilder.build());
    }

    public static final int defaultFlag = 0;
}
