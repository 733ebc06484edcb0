// Replacement for the Qiniu SDK's UploadManager: POSTs the file to the server replacement's upload URL, taken from
// the token's policy (<accessKey>:<sign>:<base64url policy JSON with "uploadUrl">), and reports its JSON reply.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {

    /**
     * Options are ignored, and the file goes in one POST to the uploadUrl named in the token's
     * policy, not to the Qiniu SDK's own upload hosts.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                JSONObject reply = null;
                try {
                    String policy = new String(Base64.decode(token.substring(token.lastIndexOf(':') + 1), Base64.URL_SAFE), "UTF-8");
                    URL url = new URL(new JSONObject(policy).getString("uploadUrl") + "?token=" + URLEncoder.encode(token, "UTF-8")
                            + "&key=" + URLEncoder.encode(key == null ? "" : key, "UTF-8"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream out = conn.getOutputStream();
                    InputStream file = new FileInputStream(filePath);
                    copy(file, out);
                    file.close();
                    out.close();
                    int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        copy(in, body);
                        in.close();
                    }
                    conn.disconnect();
                    reply = new JSONObject(body.toString("UTF-8"));
                    status = code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ResponseInfo info = new ResponseInfo(status);
                final JSONObject response = reply;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, info, response);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
