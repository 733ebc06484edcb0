// Replacement for support-v4's PagerAdapter: the pages a ViewPager shows.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

/**
 * Has no notifyDataSetChanged or observers, unlike the library.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(View container, int position);

    public abstract void destroyItem(View container, int position, Object object);

    public void startUpdate(View container) {
    }

    public void finishUpdate(View container) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }
}
