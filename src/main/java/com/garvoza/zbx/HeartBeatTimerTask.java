/*
 * Timer tick that asks the application for one heartbeat request and runs on the Timer's thread.
 */
package com.garvoza.zbx;

import java.util.TimerTask;

class HeartBeatTimerTask extends TimerTask {
    final AiAiApplication application;

    HeartBeatTimerTask(AiAiApplication application) {
        this.application = application;
    }

    public void run() {
        application.sendHeartBeat();
    }
}
