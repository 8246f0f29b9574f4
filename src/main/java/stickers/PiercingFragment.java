/*
 * Shows a grid of sticker names for one category, which arrives in the fragment's arguments, and
 * reports taps to the host activity. onCreateView picks the name array and the color, builds a
 * StickerAdapter and wires up the click handler; onActivityResult can later rebuild that adapter.
 * Teardown in onDestroyView and onDestroy drops view references, clears Glide's memory and disk
 * caches, and asks for garbage collection.
 */
package stickers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.avatar.AvatarAssets;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Objects;

import selection.StickerSelectionListener;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

public class PiercingFragment extends Fragment {
    /**
     * color is sent with every selection; it starts as "colored" and each matched category sets it
     * to that same value.
     */
    public String category, color = "colored";
    /**
     * Kept as a field so that teardown can reach the adapter's last bound holder; it is null once
     * the view is destroyed.
     */
    public StickerAdapter adapter;
    public StickerSelectionListener listener;
    public GridView gridView;
    public String[] items;
    public SharedPreferences prefs;

    public PiercingFragment() {
        new ArrayList<>();
    }

    /**
     * Clears Glide's disk cache on a new background thread, because that call must stay off the
     * main thread, and clears the memory cache on the calling thread.
     */
    public void releaseResources() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(getActivity()).clearMemory();
            gridView = null;
            adapter.holder.image = null;
            adapter.holder.lock = null;
            adapter = null;
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Only a successful result for request code 1018 counts. If the shared isAdsDisabled
        // preference is then true, the grid gets a fresh adapter over the same names.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1018)) {
            SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            boolean isAdsDisabled = mPref.getBoolean("isAdsDisabled", false);
            if (isAdsDisabled) {
                adapter = new StickerAdapter(getActivity(), items, prefs);
                gridView.setAdapter(adapter);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_file_sticker_fragment, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The categoryName argument must be present, because its value selects the names below.
        category = getArguments().getString("categoryName");
        // Each of the ten listed categories selects the same name array and the color "colored".
        if (category.equals("Ball")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Barbells")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Circular")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Ear")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Flesh")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Labret")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Navel")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Nose")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Scaffold")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        } else if (category.equals("Tongue")) {
            items = AvatarAssets.beardNames;
            color = "colored";
        }

        // The host activity must implement StickerSelectionListener, or this cast throws
        // ClassCastException.
        listener = (StickerSelectionListener) getActivity();
        gridView = (GridView) view.findViewById(R.id.pcpe_grid_for_stickers);
        // With an empty name array no adapter is set, and the grid stays empty.
        if (items.length > 0) {
            adapter = new StickerAdapter(getActivity(), items, prefs);
            gridView.setAdapter(adapter);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the tapped name with the current color and an empty third argument. The
                // position indexes items directly, so items and the adapter's names must stay the
                // same array.
                listener.onStickerSelected(items[position], color, "");
            }
        });
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the same background disk-cache clear as releaseResources, and the memory cache is
        // then cleared here on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(getActivity()).clearDiskCache();
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        Glide.get(getActivity()).clearMemory();
        // The holder comes from the adapter's most recent getView call, so only that one cell's
        // pending load is cancelled here before the references are dropped.
        if (adapter.holder != null) {
            Glide.get(getActivity());
            Activity activity = getActivity();
            // Throws NullPointerException with this message if the fragment is already detached
            // from its activity.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
            requestManager.clear(new RequestManager.ClearTarget(adapter.holder.image));
            adapter.holder.image = null;
            adapter.holder = null;
        }
        adapter = null;
        gridView = null;
        listener = null;
        // Runs the cache clearing again and requests collection; onDestroy repeats this once more.
        releaseResources();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        gridView = null;
        adapter = null;
        listener = null;
        releaseResources();
    }
}
