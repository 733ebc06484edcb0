/*
 * Supplies Glide with a loader that fetches GlideUrls through one shared OkHttp client and wraps
 * each response body in a stream that counts bytes. A target registers interest in a URL with
 * expectProgress and drops it with forgetProgress; while it is registered, each read posts the
 * percentage downloaded to that target on the main thread. The registry is a static map guarded by
 * the class lock, so fetches and registrations can come from different threads.
 */
package com.garvoza.zbx.model.target;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads GlideUrls through OkHttp and reports each URL's download progress, on the main thread, to
 * the VideoProgressTarget that waits for it.
 */
public class VideoListGlideModule {

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * One target per URL string; registering the same URL again replaces the earlier target.
     */
    private static final Map<String, VideoProgressTarget> progressTargets = new HashMap<>();

    public static ModelLoader<GlideUrl, InputStream> getOkHttpUrlLoader() {
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                // Width and height are ignored; a new fetcher is made for each request.
                return new OkHttpFetcher(model);
            }
        };
    }

    static synchronized void expectProgress(String url, VideoProgressTarget target) {
        progressTargets.put(url, target);
    }

    static synchronized void forgetProgress(String url) {
        progressTargets.remove(url);
    }

    private static synchronized VideoProgressTarget progressTarget(String url) {
        return progressTargets.get(url);
    }

    private static class OkHttpFetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        /**
         * Volatile so that a cancel from another thread sees the call set in loadData.
         */
        private volatile Call call;
        private InputStream stream;

        OkHttpFetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            call = client.newCall(new Request.Builder().url(url.toStringUrl()).build());
            // Runs synchronously on the calling thread; a non-2xx code becomes an IOException for
            // Glide.
            Response response = call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("Request failed with code: " + response.code());
            }
            // contentLength is -1 when the server sends no length, which turns progress reporting
            // off.
            stream = new ProgressStream(url.toStringUrl(), response.body().byteStream(), response.body().contentLength());
            return stream;
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }

        @Override
        public String getId() {
            // Uses Glide's cache key, so the same URL maps to the same cached data.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            if (call != null) {
                call.cancel();
            }
        }
    }

    private static class ProgressStream extends FilterInputStream {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String url;
        private final long total;
        private long read;

        ProgressStream(String url, InputStream in, long total) {
            super(in);
            this.url = url;
            this.total = total;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            // End of stream reports 0, which report ignores.
            report(b == -1 ? 0 : 1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int n = super.read(buffer, offset, count);
            report(n);
            return n;
        }

        private void report(int n) {
            // The target is looked up on every read, so one registered mid-download starts getting
            // updates at once.
            final VideoProgressTarget target = progressTarget(url);
            // Skips end of stream, an unknown length and URLs nobody is waiting for; bytes read
            // while no target is registered are not counted.
            if (n <= 0 || total <= 0 || target == null) {
                return;
            }
            read += n;
            // A percentage from 0 to 100; for example, 2,560 of 10,240 bytes gives 25.0.
            final float progress = read * 100f / total;
            // Posted so that onProgress always runs on the main thread, whatever thread Glide
            // reads on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onProgress(progress);
                }
            });
        }
    }
}
