/*
 * Sets the network-quality icon in a user's tile from a quality number. Any exception, such as a
 * missing icon view, is swallowed.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;
import android.widget.ImageView;

import com.garvoza.zbx.R;

class SignalIconUpdater implements Runnable {
    final AvActivity activity;
    final int userId;
    final int quality;

    SignalIconUpdater(AvActivity activity, int userId, int quality) {
        this.activity = activity;
        this.userId = userId;
        this.quality = quality;
    }

    @Override
    public void run() {
        try {
            View view = activity.findTileByUid(userId);
            if (view != null) {
                // Quality 1 shows level 3, quality 2 or 3 shows level 2, 4 or 5 shows level 1, and
                // 6 shows level 0. Any other value, such as 0, leaves the icon unchanged.
                switch (quality) {
                    case 1:
                        ((ImageView) view.findViewById(R.id.network_quality)).setImageResource(R.drawable.av_net_level_3);
                        break;
                    case 2:
                    case 3:
                        ((ImageView) view.findViewById(R.id.network_quality)).setImageResource(R.drawable.av_net_level_2);
                        break;
                    case 4:
                    case 5:
                        ((ImageView) view.findViewById(R.id.network_quality)).setImageResource(R.drawable.av_net_level_1);
                        break;
                    case 6:
                        ((ImageView) view.findViewById(R.id.network_quality)).setImageResource(R.drawable.av_net_level_0);
                        break;
                }
            }
        } catch (Exception e) {
        }
    }
}
