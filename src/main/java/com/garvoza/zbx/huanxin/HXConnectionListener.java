/*
 * Relays Easemob connection events to AccountSession hooks and picks the hook from the disconnect
 * code.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.EMConnectionListener;

class HXConnectionListener implements EMConnectionListener {
    final AccountSession helper;


    HXConnectionListener(AccountSession helper2) {
        helper = helper2;
    }

    @Override
    public void onConnected() { // 连接成功时的回调。
        helper.onConnectedHook();
    }

    @Override
    public void onDisconnected(final int error) {
        // -1023 goes to onAccountRemoved and -1014 to onConnectionConflict. Any other code, for
        // example -1, is passed unchanged to onOtherDisconnect.
        if (error == -1023) {
            // 显示帐号已经被移除
            helper.onAccountRemoved();
        } else if (error == -1014) {
            // 显示帐号在其他设备登陆
            helper.onConnectionConflict();
        } else {
            helper.onOtherDisconnect(error);
        }
    }

}
