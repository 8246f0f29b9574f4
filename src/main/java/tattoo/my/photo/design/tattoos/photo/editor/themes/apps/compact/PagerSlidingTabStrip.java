/*
 * setViewPager builds the tabs: it listens for page changes, makes one TextView per adapter page,
 * applies the typeface and marks the current page. After that, both swipes and tab taps reach
 * selectTab through onPageSelected, because setCurrentItem fires it when the page changes. Changes
 * to tabTypeface or tabTypefaceStyle take effect only when updateTabStyles runs.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.compact;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

/**
 * A scrolling row of tabs, one per page of the pager, titled by the pager's adapter. A tap on a
 * tab shows its page, and the tab of the shown page is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public Typeface tabTypeface = null;
    public int tabTypefaceStyle = Typeface.BOLD;
    public LinearLayout tabsContainer;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower, so the row
        // still spans the strip.
        setFillViewport(true);
        this.tabsContainer = new LinearLayout(context);
        addView(this.tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerSlidingTabStrip.this.selectTab(position);
            }
        });
        this.tabsContainer.removeAllViews();
        // getAdapter is null until the pager has an adapter, and the loop would then throw, so the
        // adapter must be set before this call.
        PagerAdapter adapter = viewPager.getAdapter();
        // Converts 12 density-independent pixels to pixels. On a density of 3.0 the side padding
        // is 36 px, and the cast drops any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copying the index into a final local gives each tab's click listener its own
            // position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With wrap-content width each tab is as wide as its title, so a long row scrolls
            // sideways.
            this.tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Styling and selecting run after every tab exists, so both loops reach all of them.
        updateTabStyles();
        selectTab(viewPager.getCurrentItem());
    }

    public void updateTabStyles() {
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++) {
            ((TextView) this.tabsContainer.getChildAt(i)).setTypeface(this.tabTypeface, this.tabTypefaceStyle);
        }
    }

    /**
     * Highlights the tab at position and scrolls it into view.
     */
    public void selectTab(int position) {
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++) {
            View tab = this.tabsContainer.getChildAt(i);
            // Every tab is set in the same pass, so the previously highlighted tab is cleared as
            // the new one is marked.
            tab.setSelected(i == position);
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorUIDesign : R.color.black_transperent));
            if (i == position) {
                // Brings the tab's left edge to the strip's left edge, as far as the scroll range
                // allows.
                smoothScrollTo(tab.getLeft(), 0);
            }
        }
    }
}
