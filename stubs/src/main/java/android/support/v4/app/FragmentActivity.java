// Replacement for support-v4's FragmentActivity: empty; Glide 3 names it (with(FragmentActivity), instanceof) at compile and run time.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
