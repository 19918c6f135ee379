/*
 * Lazily creates one shared fixed pool of four worker threads and hands runnables to it;
 * BlurDetector submits its per-image scoring work here.
 */
package com.ralritor.blurry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    public static volatile ThreadPool instance;
    public ExecutorService executor;

    public ThreadPool() {
        executor = Executors.newFixedThreadPool(4);
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
