/*
 * Lists the sticker names of one category in a grid and passes the tapped name to the host
 * activity. The category argument picks one of the name arrays and the color "white". The adapter
 * is created locally and is held only by the grid. onActivityResult may swap in a new adapter, and
 * teardown clears Glide's caches and requests garbage collection.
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

import java.util.ArrayList;

import selection.StickerSelectionListener;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

public class StickerFragment extends Fragment {
    /**
     * color starts as "colored" and becomes "white" for any matched category.
     */
    public String category, color = "colored";
    public StickerSelectionListener listener;
    public GridView gridView;
    public String[] items;
    public SharedPreferences prefs;

    public StickerFragment() {
        new ArrayList<>();
    }

    /**
     * Starts a thread for the disk-cache clear because that call must stay off the main thread,
     * while memory clearing happens on the caller's thread. Errors and exceptions are only
     * printed, so the collection requests at the end still run.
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
        // Needs RESULT_OK with request code 1018 and the isAdsDisabled preference set to true. The
        // grid then gets a new adapter over the current names.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1018)) {
            SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            boolean isAdsDisabled = mPref.getBoolean("isAdsDisabled", false);
            if (isAdsDisabled) {
                StickerAdapter adapter = new StickerAdapter(getActivity(), items, prefs);
                gridView.setAdapter(adapter);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_file_sticker_fragment, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        category = getArguments().getString("categoryName");
        // Each category maps to its own name array from AvatarAssets, and every matched category
        // uses the color "white".
        if (category.equals("Hairstyle")) {
            items = AvatarAssets.hairNames;
            color = "white";
        } else if (category.equals("Mustache")) {
            items = AvatarAssets.mustacheNames;
            color = "white";
        } else if (category.equals("Beard")) {
            items = AvatarAssets.beardNames;
            color = "white";
        } else if (category.equals("Six Pack(Abs)")) {
            items = AvatarAssets.absNames;
            color = "white";
        } else if (category.equals("Stylish Cap")) {
            items = AvatarAssets.capNames;
            color = "white";
        } else if (category.equals("Eye Lenses")) {
            items = AvatarAssets.eyelensesNames;
            color = "white";
        } else if (category.equals("Sunglasses")) {
            items = AvatarAssets.gogglesNames;
            color = "white";
        } else if (category.equals("Tattoo")) {
            items = AvatarAssets.tattooNames;
            color = "white";
        } else if (category.equals("Extra")) {
            items = AvatarAssets.extraNames;
            color = "white";
        }
        // The host activity must implement StickerSelectionListener, or this cast throws
        // ClassCastException.
        listener = (StickerSelectionListener) getActivity();
        gridView = (GridView) view.findViewById(R.id.pcpe_grid_for_stickers);
        // An empty name array leaves the grid without an adapter.
        if (items.length > 0) {
            StickerAdapter adapter = new StickerAdapter(getActivity(), items, prefs);
            gridView.setAdapter(adapter);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the name at the tapped position, the category's color and an empty third
                // argument.
                listener.onStickerSelected(items[position], color, "");
            }
        });
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs on every view teardown; onDestroy then drops the listener and clears
        // again.
        releaseResources();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        gridView = null;
        listener = null;
        releaseResources();
    }
}
