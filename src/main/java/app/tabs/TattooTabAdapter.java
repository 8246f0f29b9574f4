/*
 * Supplies a pager with one tab per category, each backed by a fragment created up front. The
 * constructor picks piercing categories for type 1 or face and body categories otherwise, passes
 * each key to its fragment as the "categoryName" argument, and loads localized titles. getCount,
 * getPageTitle and getItem then only index into these parallel arrays.
 */
package app.tabs;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.legacy.app.FragmentPagerAdapter;

import java.util.ArrayList;

import stickers.PiercingFragment;
import stickers.StickerFragment;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

public class TattooTabAdapter extends FragmentPagerAdapter {

    /**
     * Value 1 selects piercing tabs; any other value selects face and body tabs.
     */
    public final int tabType;
    public String[] tabTitles;
    /**
     * Index i here lines up with tabTitles[i] and fragments[i], so all three must keep the same
     * order and length.
     */
    public String[] categoryKeys;
    /**
     * Built once in the constructor, so getItem hands back the same instance for a position each
     * time.
     */
    public ArrayList<Fragment> fragments;

    public TattooTabAdapter(Context context, FragmentManager fm, int tabType) {
        super(fm);
        this.categoryKeys = new String[]{"Ball", "Barbells", "Circular", "Ear", "Flesh", "Labret", "Navel", "Nose", "Scaffold", "Tongue"};
        this.tabType = tabType;
        // Type 1 keeps the piercing categories; every other type uses the face and body categories.
        if (tabType != 1) {
            this.categoryKeys = new String[]{"Hairstyle", "Mustache", "Beard", "Six Pack(Abs)", "Stylish Cap", "Eye Lenses", "Sunglasses", "Tattoo", "Extra"};
            // Nine titles in the same order as the nine keys; reordering only one array would put
            // the wrong title on a tab.
            this.tabTitles = new String[]{context.getResources().getString(R.string.hairstyle_type), context.getResources().getString(R.string.mustache_type), context.getResources().getString(R.string.beard_type), context.getResources().getString(R.string.sixpack_type), context.getResources().getString(R.string.cap_type), context.getResources().getString(R.string.eye_lenses_type), context.getResources().getString(R.string.sunglasses_type), context.getResources().getString(R.string.tattoo_type), context.getResources().getString(R.string.extra_type)};
            this.fragments = new ArrayList<>();
            for (int i = 0; i < this.categoryKeys.length; i++) {
                String category = this.categoryKeys[i];
                Fragment fragment = new StickerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryName", category);
                fragment.setArguments(bundle);
                // The list has exactly i entries at this point, so add(i, ...) appends and keeps
                // fragment indexes matched to key indexes.
                this.fragments.add(i, fragment);
            }
            // Returning here skips the piercing setup below.
            return;
        }
        // Ten titles paired by index with the ten piercing keys.
        this.tabTitles = new String[]{context.getResources().getString(R.string.category_txt1), context.getResources().getString(R.string.category_txt2), context.getResources().getString(R.string.category_txt3), context.getResources().getString(R.string.category_txt4), context.getResources().getString(R.string.category_txt5), context.getResources().getString(R.string.category_txt6), context.getResources().getString(R.string.category_txt7), context.getResources().getString(R.string.category_txt8), context.getResources().getString(R.string.category_txt9), context.getResources().getString(R.string.category_txt10)};
        this.fragments = new ArrayList<>();
        for (int i = 0; i < this.categoryKeys.length; i++) {
            String category = this.categoryKeys[i];
            Fragment fragment = new PiercingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryName", category);
            fragment.setArguments(bundle);
            this.fragments.add(i, fragment);
        }
    }

    @Override
    public int getCount() {
        // Both branches return the same value: 10 tabs for type 1 and 9 for any other type, which
        // matches the size of fragments.
        switch (this.tabType) {
            case 0:
                return this.tabTitles.length;
            default:
                return this.tabTitles.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (this.tabType) {
            case 0:
                // A position outside the array throws ArrayIndexOutOfBoundsException.
                return this.tabTitles[position];
            default:
                return this.tabTitles[position];
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (this.tabType) {
            case 0:
                // A position outside the list throws IndexOutOfBoundsException.
                return this.fragments.get(position);
            default:
                return this.fragments.get(position);
        }
    }
}
