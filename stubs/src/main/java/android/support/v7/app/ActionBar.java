// Replacement for appcompat-v7's ActionBar: the action bar an AppCompatActivity keeps on its Toolbar.
package android.support.v7.app;

import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (showHomeAsUp) {
            TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
            toolbar.setNavigationIcon(a.getDrawable(0));
            a.recycle();
        } else {
            toolbar.setNavigationIcon(null);
        }
    }
}
