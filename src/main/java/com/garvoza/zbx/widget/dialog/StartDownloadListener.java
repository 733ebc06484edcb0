/*
 * Update-button action: starts the download from the model's URL and passes the model's title as
 * the version part of the APK file name.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class StartDownloadListener implements View.OnClickListener {

    final UpdateDialog owner;

    StartDownloadListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.download(owner.model.getUrl(), owner.model.getTitle());
    }
}
