/*
 * Cancel handler for the preview's delete confirmation dialog; tapping it does nothing.
 */
package com.garvoza.zbx.ui.recorder;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PreviewDeleteListener parent;
    
    CancelClickListener(PreviewDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
