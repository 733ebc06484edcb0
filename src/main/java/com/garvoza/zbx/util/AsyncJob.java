/*
 * Runs a background computation on ThreadUtil's executor and, when a result callback is set,
 * delivers its return value on the main thread. AsyncJobBuilder collects both callbacks, create()
 * copies them into a new job, and start() then launches the work.
 */
package com.garvoza.zbx.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 后台执行doAsync，完成后在主线程回调onResult
 */
public class AsyncJob<JobResult> {

    private AsyncAction<JobResult> action;

    private AsyncResultAction<JobResult> resultAction;

    public void start() {
        // The handler is bound to the main looper rather than the caller's, so onResult runs on
        // the UI thread even when start() is called from a worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // doAsync runs on the worker thread, and its return value, null included, is
                // handed on as is.
                final JobResult result = action.doAsync();
                // With no result action the job only runs doAsync and posts nothing.
                if (resultAction != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultAction.onResult(result);
                        }
                    });
                }
            }
        });
    }

    public interface AsyncAction<ActionResult> {
        ActionResult doAsync();
    }

    public interface AsyncResultAction<ActionResult> {
        void onResult(ActionResult result);
    }

    public static class AsyncJobBuilder<JobResult> {

        private AsyncAction<JobResult> action;

        private AsyncResultAction<JobResult> resultAction;

        public AsyncJobBuilder<JobResult> doInBackground(AsyncAction<JobResult> action) {
            this.action = action;
            return this;
        }

        public AsyncJobBuilder<JobResult> doWhenFinished(AsyncResultAction<JobResult> resultAction) {
            this.resultAction = resultAction;
            return this;
        }

        /**
         * Each create() call builds a separate job from the builder's current callbacks, and the
         * job can be started independently.
         */
        public AsyncJob<JobResult> create() {
            AsyncJob<JobResult> job = new AsyncJob<>();
            job.action = action;
            job.resultAction = resultAction;
            return job;
        }
    }
}
