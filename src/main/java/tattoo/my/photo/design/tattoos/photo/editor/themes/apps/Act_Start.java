/*
 * Runs a full-screen splash screen that leads into Pcpe_Class_A. onCreate starts ad setup only on
 * a validated network, then shows a looping Lottie loader and a spinner and keeps the start text
 * hidden. Each onResume posts hideRunnable, which swaps the spinner for the start text after
 * delayMillis. Tapping the start text opens Pcpe_Class_A once both storage permissions are held,
 * and shows the interstitial if one is set. onResume and onPause register and unregister
 * updateReceiver for ACTION_UPDATE_DATA by editing the LocalBroadcastManager's own receiver and
 * action maps under its mReceivers lock.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.sprite.SpinnerDrawable;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;

import com.github.ybq.android.spinkit.style.SpinKitDrawable;

import ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Objects;

import initialization.InitializationStatus;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import initialization.OnInitializationCompleteListener;

@SuppressLint({"SetJavaScriptEnabled"})
public class Act_Start extends Activity {
    // Nothing in this class assigns this field; the click handler shows the ad only when it is
    // non-null.
    public InterstitialAd interstitialAdLoader;
    public LottieAnimationView loaderView;
    public SpinKitView spinner;
    public TextView startText;
    // Wait in milliseconds, 4000 ms = 4 s, between a resume and the start text replacing the
    // spinner.
    public int delayMillis = 4000;
    // Created with no Looper argument, so it posts to the looper of the thread that builds the
    // activity.
    public Handler handler = new Handler();

    // Returns true below API 23 or when both permissions are already held. Otherwise it requests
    // the missing ones with request code 123 and returns false, so a tap that triggers the request
    // navigates nowhere and the user must tap again.
    public static boolean checkStoragePermissions(Act_Start activity) {
        // Fails at once with a NullPointerException on a null activity.
        Objects.requireNonNull(activity);
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readResult = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            int writeResult = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Only denied permissions go in the request; for example, read granted and write
            // denied gives a one-entry array holding just WRITE_EXTERNAL_STORAGE.
            ArrayList<String> permissions = new ArrayList<>();
            if (readResult != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (writeResult != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 123);
            } else {
                granted = true;
            }
            return granted;
        }
        return true;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A titleless, full-screen splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.first_screen);
        // Any exception in ad setup is swallowed, and the splash carries on without ads.
        try {
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });
                // The ad unit id comes from a string resource, and the callback is handed this
                // activity.
                InterstitialAd.load(this, getResources().getString(R.string.interstial_ads), new AdRequest(new AdRequest.AdRequestBuilder()), new AdLoadCallback(this));
            }
        } catch (Exception e) {
        }
        this.loaderView = findViewById(R.id.download_loader_view);
        this.loaderView.setAnimation(R.raw.splash_loader);
        this.loaderView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.loaderView.setVisibility(View.VISIBLE);
        this.loaderView.playAnimation();
        // INFINITE loops the loader until the click handler pauses it.
        this.loaderView.setRepeatCount(ValueAnimator.INFINITE);
        this.startText = findViewById(R.id.img_app_start);
        this.spinner = findViewById(R.id.spinKitView1);
        // A black spinner is shown while the start text stays GONE until hideRunnable first runs.
        SpinnerDrawable spinKitDrawable = new SpinKitDrawable();
        spinKitDrawable.setColor(Color.BLACK);
        this.spinner.setIndeterminateDrawable(spinKitDrawable);
        this.spinner.setVisibility(View.VISIBLE);
        this.startText.setVisibility(View.GONE);
        this.startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Navigation happens only when the permission check returns true; a false
                    // result leaves the splash in place.
                    if (Act_Start.checkStoragePermissions(Act_Start.this)) {
                        // Pcpe_Class_A is started before this activity finishes, so the splash
                        // leaves the back stack. The interstitial is shown last, passed this
                        // activity.
                        Act_Start.this.startActivity(new Intent(Act_Start.this, Pcpe_Class_A.class));
                        Act_Start.this.finish();
                        Act_Start.this.loaderView.pauseAnimation();
                        InterstitialAd interstitialAd = Act_Start.this.interstitialAdLoader;
                        if (interstitialAd != null) {
                            interstitialAd.show(Act_Start.this);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // onReceive is empty, so ACTION_UPDATE_DATA broadcasts reach this receiver and cause no
    // effect.
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onPause() {
        // Unregister the update receiver from the local broadcast manager
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = this.updateReceiver;
        // Uses the same lock LocalBroadcastManager takes, so these map edits don't interleave with
        // its sends or registrations.
        synchronized (manager.mReceivers) {
            // Removes every record this receiver holds; null means it has none, and the loop is
            // skipped.
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.mReceivers.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    LocalBroadcastManager.ReceiverRecord record = records.get(i);
                    // Records are marked dead as well as removed, since a broadcast already queued
                    // in the manager may still hold them.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = manager.mActions.get(action);
                        if (actionRecords != null) {
                            // Walks backward so that remove(k) does not shift entries not yet
                            // visited.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(k);
                                if (actionRecord.receiver == receiver) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action with no receivers left is dropped from mActions, so the
                            // map keeps no empty lists.
                            if (actionRecords.size() <= 0) {
                                manager.mActions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        try {
            // Stops both the first delayed run and the self-reposting runs of hideRunnable while
            // paused.
            this.handler.removeCallbacks(this.hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    // Built fresh in each onResume; onPause removes the instance from the latest resume.
    public Runnable hideRunnable;

    @Override
    public void onResume() {
        // Register the update receiver with the local broadcast manager
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = this.updateReceiver;
        // The same action PackageStatusReceiver sends after storing referrer data.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (manager.mReceivers) {
            LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(filter, receiver);
            // Each resume adds one record, and the matching onPause removes them all, so the list
            // normally holds one.
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.mReceivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                manager.mReceivers.put(receiver, records);
            }
            records.add(record);
            // The filter has one action, so this loop runs once.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = manager.mActions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    manager.mActions.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        try {
            this.hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reposts itself, so after the first 4 s it runs again every 4 s, reapplying
                    // the same visibility, until onPause removes it.
                    Act_Start.this.handler.postDelayed(Act_Start.this.hideRunnable, Act_Start.this.delayMillis);
                    Act_Start.this.spinner.setVisibility(View.GONE);
                    Act_Start.this.startText.setVisibility(View.VISIBLE);
                }
            };
            // The first run comes delayMillis after each resume.
            this.handler.postDelayed(this.hideRunnable, this.delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


}
