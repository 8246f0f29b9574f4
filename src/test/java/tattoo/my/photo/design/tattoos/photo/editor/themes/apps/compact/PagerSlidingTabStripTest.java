/*
 * Puts a tab strip above a ViewPager in a bare activity and checks what setViewPager does. The
 * strip must make one text tab per page title and keep the selected tab in step with the pager
 * when a tab is tapped. The anonymous PagerAdapter supplies three plain pages and their titles.
 * The main looper is idled after binding and after the tap, so any work posted by the strip or
 * pager runs before the checks.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.compact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {
    @Test
    public void tabsShowAdapterTitlesAndTapSelectsPage() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] titles = {"Hair", "Beard", "Cap"};
        ViewPager pager = new ViewPager(activity);
        // isViewFromObject compares by identity because instantiateItem returns the page view
        // itself as the key.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return titles.length;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // No attribute set is passed, so the strip uses its defaults.
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed heights give both views a real size once laid out.
        root.addView(strip, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, 400);
        activity.setContentView(root);
        // The adapter is set before binding, so the strip can read the count and titles.
        strip.setViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        // tabsContainer is read directly; each child is one tab, in page order.
        assertEquals(3, strip.tabsContainer.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) strip.tabsContainer.getChildAt(i)).getText().toString());
        }
        // Page 0 is current at the start, so its tab is selected.
        assertTrue(strip.tabsContainer.getChildAt(0).isSelected());

        // Tapping the third tab moves the pager to page 2 and moves the selection with it.
        strip.tabsContainer.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(strip.tabsContainer.getChildAt(2).isSelected());
        assertFalse(strip.tabsContainer.getChildAt(0).isSelected());
    }
}
