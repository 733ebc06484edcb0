/*
 * Implements parseNetworkResponse by copying the response stream in 2048-byte chunks into a file
 * in the given directory, creating the directory if needed. The file it returns is then handed to
 * onResponse.
 */
package com.garvoza.zbx.net.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Streams the body to destFileDir/destFileName; inProgress gets the fraction done (0..1) on the
 * main thread when the body's length is known.
 */
public abstract class FileCallBack extends Callback<File> {

	private final String destFileDir;
	private final String destFileName;

	public FileCallBack(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	@Override
	public File parseNetworkResponse(Response response) throws IOException {
		Handler handler = new Handler(Looper.getMainLooper());
		// contentLength is -1 when the length is unknown; the total > 0 check below then skips
		// every progress update.
		long total = response.body().contentLength();
		File dir = new File(destFileDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, destFileName);
		InputStream is = response.body().byteStream();
		FileOutputStream fos = new FileOutputStream(file);
		try {
			byte[] buf = new byte[2048];
			long sum = 0;
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				sum += len;
				if (total > 0) {
					// One post per chunk read; for example, 6144 of 8192 bytes gives 0.75.
					final float progress = sum * 1.0f / total;
					handler.post(new Runnable() {
						@Override
						public void run() {
							inProgress(progress);
						}
					});
				}
			}
			fos.flush();
		} finally {
			is.close();
			fos.close();
		}
		return file;
	}
}
