/*
 * Waits 3000 ms (1500 × 2), then stops the handler's player if it is still playing. Any exception,
 * including an interrupted sleep, is ignored.
 */
package com.garvoza.zbx.huanxin;

class SoundStopThread extends Thread {
    
    final MessageHandler notificationHelper;


    SoundStopThread(MessageHandler notificationHelper2) {
        notificationHelper = notificationHelper2;
    }
    

    @Override
    public void run() {
        try {
            sleep(1500 * 2);
            if(notificationHelper.player.isPlaying()){
                notificationHelper.player.stop();
            }
        } catch (Exception e) {
        }
    }
}
