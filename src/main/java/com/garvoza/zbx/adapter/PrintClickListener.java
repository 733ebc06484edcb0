/*
 * Click handler for covers of rows that have a video; each click only writes a fixed string to
 * standard output.
 */
package com.garvoza.zbx.adapter;

import android.view.View;

class PrintClickListener implements View.OnClickListener {
    final HotGirlAdapter adapter;

    PrintClickListener(HotGirlAdapter hotGirlAdapter) {
        this.adapter = hotGirlAdapter;
    }

    @Override
    public void onClick(View v) {
        System.out.print("呵呵哒");
    }
}
