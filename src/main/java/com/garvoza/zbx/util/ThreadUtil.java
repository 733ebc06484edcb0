/*
 * Hands each task to one shared cached pool that reuses idle threads and starts new ones when
 * needed.
 */
package com.garvoza.zbx.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
