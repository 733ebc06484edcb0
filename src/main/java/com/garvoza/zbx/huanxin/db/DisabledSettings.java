/*
 * Read-only entry point to the stored disabled lists: constructing it binds the shared
 * PrefDbManager to this context's database helper, and both getters delegate to that manager.
 */
package com.garvoza.zbx.huanxin.db;

import android.content.Context;

import java.util.List;

public class DisabledSettings {

    public DisabledSettings(Context context){
        PrefDbManager.getInstance().init(context);
    }
    public List<String> getDisabledGroups() {
        return PrefDbManager.getInstance().getDisabledGroups();
    }

    public List<String> getDisabledIds() {

        return PrefDbManager.getInstance().getDisabledIds();
    }

}
