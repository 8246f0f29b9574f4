// Stand-in for AppCompat's AppCompatActivity: a framework Activity with the support-named getters.
package base;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        // AppCompat returns one manager; this wraps anew each call.
        return new FragmentManager(getFragmentManager());
    }
}
