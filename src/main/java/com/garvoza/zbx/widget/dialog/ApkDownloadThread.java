/*
 * Downloads an APK over HTTP on a background thread into AppGlobals.apkDownloadDir and reports
 * percentage progress to the owning UpdateDialog's handler as each chunk is written. On a 200
 * response the body is streamed in 1 KB reads, then both streams are closed and
 * UpdateDialog.onDownloadFinished is called. A 404 or any exception instead cancels the progress
 * dialog and shows a toast from this thread, after giving the thread a Looper.
 */
package com.garvoza.zbx.widget.dialog;

import android.os.Looper;
import android.widget.Toast;

import com.garvoza.zbx.AppGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {

    private String url;
    private String fileName;
    final UpdateDialog owner;

    /**
     * 下载apk线程
     *
     * @param url      下载地址
     * @param fileName 文件储存名字
     */
    public ApkDownloadThread(UpdateDialog owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        HttpResponse response;
        try {
            response = client.execute(get);
            // Only a 200 response streams the file; any status other than 200 or 404 ends the
            // thread with no message.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                //获取返回流
                InputStream isStream = entity.getContent();
                //获取文件的大小
                long length = entity.getContentLength();
                long total = 0;
                if (isStream == null) {
                    throw new RuntimeException("isStream is null");
                }
                // UpdateDialog.startDownload chose this name and has already deleted any earlier
                // file with it.
                File file = new File(AppGlobals.apkDownloadDir, fileName);

                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                do {
                    //循环读到buf数组
                    int numread = isStream.read(buf);
                    // read returns -1 at end of stream, so the loop stops at the first
                    // non-positive count; total is not used after the break, so adding that count
                    // first has no effect.
                    total += numread;
                    if (numread <= 0) {
                        break;
                    }
                    //写
                    fos.write(buf, 0, numread);

                    // Sends a percentage of the content length as the message's what: after 51200
                    // of 102400 bytes, 5120000 / 102400 = 50. ProgressHandler cancels the dialog
                    // once the value reaches 100.
                    owner.handler.sendEmptyMessage((int) ((total * 100) / length));
                } while (true);      //循环结束的条件是读完

                isStream.close();
                fos.close();
                owner.onDownloadFinished(fileName);
            } else if (response.getStatusLine().getStatusCode() == 404) {
                //提示
                Looper.prepare();
                // Toast needs a Looper on the calling thread, which is why prepare runs first;
                // loop then runs this thread's queue and does not return until the looper quits.
                Toast toast = Toast.makeText(owner.activity, "未找到对应的Apk文件！", Toast.LENGTH_SHORT);
                owner.progressDialog.cancel();
                toast.show();
                Looper.loop();
            }


        } catch (Exception e) {
            e.printStackTrace();
            //提示
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Toast toast = Toast.makeText(owner.activity, "Apk下载失败！", Toast.LENGTH_SHORT);
            owner.progressDialog.cancel();
            toast.show();
            Looper.loop();
        }
    }
}
