// Stand-in for AndroidX's LocalBroadcastManager, whose registry the real class keeps private: here it is open, since callers register and match themselves; delivery runs on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    /**
     * Nothing here queues records or posts message 1; AndroidX's sendBroadcast does both, so in
     * this stub that falls to whoever fills these lists.
     */
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    public final Context mAppContext;
    public final Handler mHandler;

    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static final class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    private LocalBroadcastManager(Context context) {
        this.mAppContext = context;
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    private void executePendingBroadcasts() {
        while (true) {
            BroadcastRecord[] records;
            synchronized (this.mReceivers) {
                if (this.mPendingBroadcasts.isEmpty()) {
                    return;
                }
                records = this.mPendingBroadcasts.toArray(new BroadcastRecord[0]);
                this.mPendingBroadcasts.clear();
            }
            for (BroadcastRecord record : records) {
                for (ReceiverRecord receiver : record.receivers) {
                    // A receiver unregistered after the send is marked dead and skipped.
                    if (!receiver.dead) {
                        receiver.receiver.onReceive(this.mAppContext, record.intent);
                    }
                }
            }
        }
    }
}
