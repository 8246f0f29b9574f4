/*
 * A full-screen start screen that asks for storage permissions, shows a web page and a native ad
 * when the network is up, and wires four panels to picking an image, two other screens and a
 * rating dialog. The editor path runs through onActivityResult: a gallery pick returns under
 * request code 861992, its file path goes to Pcpe_Class_B for cropping under code 1010, and the
 * path string that comes back is passed on to Pcpe_Class_C. checkStoragePermission gates every
 * panel except the rating one and re-requests access when it is missing. A denial reaches
 * onRequestPermissionsResult, which shows a full-screen dialog. The ad currently on screen is kept
 * in nativeAd so that a newer ad or onDestroy can release it.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdListener;
import ads.AdLoader;
import ads.LoadAdError;
import ads.MobileAds;
import ads.VideoOptions;

import androidx.core.app.ActivityCompat;

import helper.PermissionDoClickListener;
import helper.PermissionLaterClickListener;
import helper.RateDialog;
import helper.StringDecoder;
import helper.VideoCallbacks;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import internal.AdLogger;
import internal.AdRequestData;
import internal.AdRequestInfo;
import internal.MediaContentImpl;
import internal.NativeAdImpl;
import internal.NativeAdOptionsParcel;
import internal.VideoOptionsParcel;

import nativead.NativeAd;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.hairstyle.mutsache.beard.defferent.photos.Pcpe_Class_BA;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

import util.ImageUtils;

public class Pcpe_Class_A extends Activity {

    /**
     * The native ad now attached to the placeholder; loadNativeAd destroys the previous one before
     * replacing it, and onDestroy destroys the last.
     */
    public NativeAd nativeAd;
    public WebView webView;
    public LinearLayout editorStartLayout, moreAppsLayout, creationPicLayout, photosLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so the title and fullscreen
        // setup come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_activity_layout);

        // Asked on every launch with request code 1, the same code checkStoragePermission uses, so
        // both routes end in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(Pcpe_Class_A.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // setStatusBarColor exists from API 21 and only takes effect when the window draws the
            // system bar background and the translucent status flag is off.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.colorUIDesign));
        }

        String tempImagefolderLoc = getResources().getString(R.string.app_name);
        int globalStatus = GlobalClass.defaultFlag;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        final float scale = getResources().getDisplayMetrics().density;

        // Any exception in the web page or ad setup is swallowed and skips the rest of this block,
        // but the panel listeners below are still wired.
        try {
            webView = findViewById(R.id.webView);
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                // The address is a decoded prefix followed by this app's package name and .html,
                // so the loaded page depends on the package.
                webView.loadUrl(StringDecoder.decode("B8xtiag4KyrqHSt/rfEiE43wHwblga8rfC3DaZwJczt/5oVWtf0NNQ==")
                        + getPackageName()
                        + ".html");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
            }

            // The ad container keeps its layout height online and is collapsed to zero height
            // offline so that no empty gap shows.
            RelativeLayout adsLayout = findViewById(R.id.relAds);
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                // The completion callback is empty; loadNativeAd is called straight after without
                // waiting for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                loadNativeAd();

            } else {
                adsLayout.getLayoutParams().height = 0;
            }

        } catch (Exception ee) {
        }

        editorStartLayout = findViewById(R.id.pcpe_editor_start_lin_slash);
        moreAppsLayout = findViewById(R.id.pcpe_slash_lin_moreapps);
        creationPicLayout = findViewById(R.id.pcpe_slash_lin_creation_pic);
        photosLayout = findViewById(R.id.pcpe_slash_photos_lin);

        // When permission is missing, the check starts a request and this tap does nothing, so the
        // user must tap again after granting.
        editorStartLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // 861992 is the request code that onActivityResult matches to start the
                        // crop step.
                        startActivityForResult(Intent.createChooser(intent,
                                "Select Picture"), 861992);
                    }
                } catch (Exception e) {
                }
            }
        });


        photosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        Intent intent = new Intent(Pcpe_Class_A.this, Pcpe_Class_BA.class);
                        Pcpe_Class_A.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }

            }
        });

        creationPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (checkStoragePermission()) {
                        Intent intent = new Intent(getApplicationContext(), Pcpe_Class_CA.class);
                        Pcpe_Class_A.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        // This panel opens the rating dialog, with the status bar color passed as its accent.
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RateDialog.show(Pcpe_Class_A.this, "Rate Us", "Tell others what you think about this app", "Submit", "Maybe next time",
                            "Thanks for the feedback", getResources().getColor(R.color.colorUIDesign), 4);
                } catch (Exception e) {
                }

            }
        });


    }

    /**
     * Builds a loader for the native ad unit in the native_ads string, with a callback that shows
     * each loaded ad, muted video options and an empty failure listener, then starts one request.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ads));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                boolean isDestroyed = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    isDestroyed = isDestroyed();
                }
                // An ad that arrives after the screen is finishing, destroyed or being recreated
                // is destroyed at once so that it is never attached to a dead window.
                if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // Inflated with no parent because it is added to the placeholder below, once its
                // assets are filled.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_275, null);


                mapUnifiedNativeAdLayout(unifiedNativeAd, adView);

                // The video controller is reached through the MediaContentImpl cast; lifecycle
                // callbacks are set only when the ad holds video.
                VideoController vc = ((MediaContentImpl) unifiedNativeAd.getMediaContent()).getVideoController();

                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoCallbacks(Pcpe_Class_A.this));
                }

                // Clearing first keeps exactly one ad view in the placeholder when a newer ad
                // replaces an older one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);


            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            // A RemoteException here is only logged, and the ad still loads without these options.
            builder.remoteBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }

        // Load failures are ignored, so the placeholder keeps whatever it held before.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        AdLoader adLoader = builder.build();

        AdRequestData adRequestData = new AdRequestData();
        // The request registers one test device identifier before loading.
        adRequestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new AdRequestInfo(adRequestData));
    }

    /**
     * Asset views must be registered on the ad view first so that the getters below return them.
     * Each asset is then filled, or hidden when the ad has none. Missing assets use INVISIBLE,
     * which keeps their layout space, except the icon, which uses GONE. setNativeAd comes last,
     * after every view is set.
     */
    private void mapUnifiedNativeAdLayout(NativeAd adFromGoogle, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(adFromGoogle.getHeadline());

        adView.getMediaView().setMediaContent(adFromGoogle.getMediaContent());

        if (adFromGoogle.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adFromGoogle.getBody());
        }

        if (adFromGoogle.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) adView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }

        // The icon is read through the NativeAdImpl cast and its icon field rather than a getter.
        if (((NativeAdImpl) (adFromGoogle)).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) (adFromGoogle)).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (adFromGoogle.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(adFromGoogle.getPrice());
        }


        if (adFromGoogle.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(adFromGoogle.getStore());
        }

        if (adFromGoogle.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(adFromGoogle.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (adFromGoogle.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(adFromGoogle.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(adFromGoogle);
    }


    /**
     * Back shows an exit confirmation instead of leaving at once. Yes finishes the screen, No
     * cancels the dialog, and since it is cancelable, back also dismisses it. Options are written
     * straight into the builder's P parameters.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Total_AlertDialog);
            builder.P.mMessage = "Are you sure want to Exit ?";
            builder.P.mCancelable = true;
            builder.P.mPositiveButtonText = "Yes";
            builder.P.mPositiveButtonListener = new android.content.DialogInterface.OnClickListener() {
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog,
                                    int which) {

                    try {
                        finish();
                    } catch (Exception e) {

                    }

                }
            };
            builder.P.mNegativeButtonText = "No";
            builder.P.mNegativeButtonListener = new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int which) {
                    dialog.cancel();
                }
            };

            AlertDialog helpDialog = builder.create();

            helpDialog.show();
        } catch (Exception ee) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, WRITE_EXTERNAL_STORAGE, is checked. A cancelled request brings
        // an empty result array and shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A fullscreen theme with a transparent background, which a tap outside cannot
            // dismiss; both button listeners receive this activity and the dialog.
            final Dialog dialog = new Dialog(Pcpe_Class_A.this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pcpe_file_permission);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            Button btnLater = dialog
                    .findViewById(R.id.pcpe_permission_btn_later);
            Button btnDO = dialog.findViewById(R.id.pcpe_permission_btn_do);
            btnLater.setOnClickListener(new PermissionLaterClickListener(this, dialog));
            btnDO.setOnClickListener(new PermissionDoClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Runtime permissions exist from Android M, so on older versions this always returns true.
     * Otherwise it returns true only when write access is granted; if not, it starts a new request
     * and returns false. The caller's action is not retried after a later grant.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(Pcpe_Class_A.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * The result code is not checked here, so a cancelled pick is handled by the null checks
     * alone. The chain is: a picked URI under 861992 is resolved to a path and sent to
     * Pcpe_Class_B under 1010. Its reply, such as a path followed by :0.1:0.25:0.5:0.5, is then
     * forwarded unchanged to Pcpe_Class_C.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri imageUri;
        if (data != null || requestCode == 1010 || requestCode == 1018) {
            // A picked image is sent to the crop screen first
            if (requestCode == 861992) {
                imageUri = data.getData();
                if (imageUri != null) {
                    // A URI that ImageUtils cannot turn into a file path is silently dropped, so
                    // no crop screen opens.
                    String imagepath = ImageUtils.getPath(imageUri, this);
                    if (imagepath != null) {
                        Intent intentCrop = new Intent(Pcpe_Class_A.this, Pcpe_Class_B.class);
                        intentCrop.putExtra("imagePath", imagepath);
                        startActivityForResult(intentCrop, 1010);
                    }
                }
            }

            if (requestCode == 1010) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String cropedImagePath = bundle.getString("imagePath");
                        // An empty returned path means nothing is forwarded.
                        if (!cropedImagePath.equals("")) {
                            Intent intent = new Intent(Pcpe_Class_A.this, Pcpe_Class_C.class);
                            intent.putExtra("imagePath", cropedImagePath);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while forwarding the cropped path shows a short toast instead
                    // of propagating.
                    Toast.makeText(getApplicationContext(), "2222222", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // The ad is released before super.onDestroy, and any exception from it is ignored so
            // that teardown always completes.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
