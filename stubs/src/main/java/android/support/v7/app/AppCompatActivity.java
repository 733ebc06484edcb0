// Replacement for appcompat-v7's AppCompatActivity: a plain android.app.Activity (not FragmentActivity,
// so Glide takes its platform path) that can use a Toolbar as its action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar != null ? new ActionBar(toolbar) : null;
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
