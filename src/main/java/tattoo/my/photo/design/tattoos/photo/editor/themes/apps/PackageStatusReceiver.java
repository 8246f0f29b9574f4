/*
 * Handles the INSTALL_REFERRER broadcast. For that action with extras, it stores the first-seen
 * time and the referrer string in default shared preferences, each written only if not yet
 * present. It then delivers ACTION_UPDATE_DATA through LocalBroadcastManager by matching and
 * queuing receiver records in the manager's own maps under its mReceivers lock, the same lock
 * Act_Start uses to register and unregister. Every other case logs one error under
 * ReferrerReceiver.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Set only on the failure paths; the success path returns before the log call.
        String message;
        if (intent == null) {
            message = "Intent is null";
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            message = "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + intent.getAction();
        } else {
            Bundle extras = intent.getExtras();
            if (intent.getExtras() != null) {
                Context applicationContext = context.getApplicationContext();
                // Wall-clock time in milliseconds since the epoch.
                long time = new Date().getTime();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
                // The first write wins: later referrer broadcasts never overwrite the stored date.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                Context referrerContext = context.getApplicationContext();
                // If the extra is absent this is null, and putString with null removes the key, so
                // REFERRER_DATA stays unset and a later broadcast can still fill it.
                String referrer = (String) extras.get("referrer");
                SharedPreferences referrerPreferences = PreferenceManager.getDefaultSharedPreferences(referrerContext.getApplicationContext());
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                // Send ACTION_UPDATE_DATA through the local broadcast manager
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // Same lock as the register and unregister code, so the action lists can't change
                // during matching.
                synchronized (manager.mReceivers) {
                    String action = updateIntent.getAction();
                    String type = updateIntent.resolveTypeIfNeeded(manager.mAppContext.getContentResolver());
                    Uri data = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    // The intent was created without flags, so this is false and none of the Log.v
                    // branches run.
                    boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                    if (debug) {
                        Log.v("LocalBroadcastManager",
                                "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
                    }
                    // Null when no receiver is registered for the action, for example while
                    // Act_Start is paused, and then nothing is queued.
                    ArrayList<LocalBroadcastManager.ReceiverRecord> entries = manager.mActions.get(updateIntent.getAction());
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries);
                        }
                        ArrayList<LocalBroadcastManager.ReceiverRecord> matched = null;
                        for (int i = 0; i < entries.size(); i++) {
                            LocalBroadcastManager.ReceiverRecord record = entries.get(i);
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                            }
                            // A record already matched in this pass is skipped, so it can't be
                            // added twice.
                            if (record.broadcasting) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added");
                                }
                            } else {
                                // A result of 0 or more is a match. A negative one gives the
                                // reason.
                                int match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager",
                                                "  Filter matched!  match=0x" + Integer.toHexString(match));
                                    }
                                    if (matched == null) {
                                        matched = new ArrayList<>();
                                    }
                                    matched.add(record);
                                    // Marks the record as taken for this pass; the loop below
                                    // clears it again.
                                    record.broadcasting = true;
                                } else if (debug) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter did not match: " + (match != IntentFilter.NO_MATCH_CATEGORY
                                            ? match != IntentFilter.NO_MATCH_ACTION
                                            ? match != IntentFilter.NO_MATCH_DATA ? match != IntentFilter.NO_MATCH_TYPE ? "unknown reason" : "type" : "data" : "action"
                                            : "category"));
                                }
                            }
                        }
                        if (matched != null) {
                            // Clears the flag so these records can match the next broadcast.
                            for (int i = 0; i < matched.size(); i++) {
                                matched.get(i).broadcasting = false;
                            }
                            // Delivery is deferred to the manager's handler. A message with code 1
                            // is sent only if none is pending, so one handler pass drains every
                            // queued record.
                            manager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(updateIntent, matched));
                            if (!manager.mHandler.hasMessages(1)) {
                                manager.mHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
                return;
            }
            // Reached when the action is correct but the intent carries no extras.
            message = "No data in intent";
        }
        Log.e("ReferrerReceiver", message);
    }


}
