/*
 * Wraps a ThreadPoolExecutor whose overflow is kept, not dropped: rejected tasks go into the
 * pool's pendingTasks. A shared single-thread scheduler, started when the first pool is built,
 * runs MonitorTask every 1500 ms to resubmit them. MonitorTask only sees pools registered in the
 * static pools map, locking that map and then each pool's queueLock. A non-null ThreadPolicy
 * selects an executor that lowers the priority of threads running a FailingRunnable.
 */
package com.ralritor.async;

import android.os.Process;

import java.util.Collection;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BlendThreadPool {
    public static final TimeUnit defaultUnit = TimeUnit.SECONDS;
    /**
     * Pools registered by name. Access it under synchronized(pools), as MonitorTask and
     * BlendRuntime do.
     */
    public static HashMap<String, BlendThreadPool> pools = new HashMap<>();
    public static ScheduledExecutorService scheduler = null;
    public static MonitorTask monitorTask = null;
    public RejectedExecutionHandler rejectHandler = null;
    public Object queueLock = new Object();
    public ThreadPoolExecutor executor = null;
    public Queue<Runnable> pendingTasks = null;

    public BlendThreadPool() {
        // Defaults to 4 core and 4 max threads, no keep-alive, a FIFO queue and no policy. The
        // pool is not added to pools, so MonitorTask never drains its parked tasks.
        this(4, 4, 0L, defaultUnit, false, null);
    }

    // Rejected tasks are parked in pendingTasks and resubmitted by MonitorTask.
    public final void initRejectHandler() {
        this.rejectHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // queueLock makes parking a task and MonitorTask's check-and-poll atomic for each
                // pool.
                synchronized (BlendThreadPool.this.queueLock) {
                    BlendThreadPool.this.pendingTasks.offer(r);
                }
            }
        };
    }

    public BlendThreadPool(int coreThreadSize, int maxThreadSize, long keepAliveSeconds, TimeUnit timeUnit, boolean usePriorityQueue, final ThreadPolicy policy) {
        BlockingQueue<Runnable> queue;
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        if (monitorTask == null) {
            monitorTask = new MonitorTask();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(monitorTask, 0L, 1500L, TimeUnit.MILLISECONDS);
        }
        initRejectHandler();
        if (usePriorityQueue) {
            // PriorityBlockingQueue treats 16 only as an initial capacity and grows. With it, a
            // full queue never rejects or adds threads past core, and queued tasks must be
            // Comparable.
            queue = new PriorityBlockingQueue<>(16);
        } else {
            // Capacity example with core 3 and max 6, none finishing: tasks 4 to 19 wait in the
            // queue, and tasks 20 to 22 start extra threads. The 23rd is rejected and parked.
            queue = new LinkedBlockingQueue<>(16);
        }
        if (policy != null) {
            this.executor = new ThreadPoolExecutor(coreThreadSize, maxThreadSize, keepAliveSeconds, timeUnit, queue, this.rejectHandler) {
                @Override
                public void beforeExecute(Thread thread, Runnable run) {
                    // Runs on the worker thread just before the task. Only a FailingRunnable
                    // changes the worker's priority; other tasks leave it as it is.
                    if (run instanceof BlendPoolHolder.FailingRunnable) {
                        thread.setPriority(Thread.MIN_PRIORITY);
                    }
                }

                @Override
                public void afterExecute(Runnable run, Throwable arg) {
                }
            };
        } else {
            this.executor = new ThreadPoolExecutor(coreThreadSize, maxThreadSize, keepAliveSeconds, timeUnit, queue, this.rejectHandler);
        }
    }

    public static class MonitorTask implements Runnable {
        public MonitorTask() {
        }

        @Override
        public void run() {
            synchronized (BlendThreadPool.pools) {
                // Drops the scheduler thread to background priority on every tick.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Collection<BlendThreadPool> poolGroup = BlendThreadPool.pools.values();
                if (poolGroup != null && poolGroup.size() > 0) {
                    for (BlendThreadPool pool : poolGroup) {
                        synchronized (pool.queueLock) {
                            // At most one parked task per pool is resubmitted per tick, so 10
                            // parked tasks take ten ticks, about 15 seconds. If the pool is still
                            // full, execute rejects again on this thread and the handler re-parks
                            // the task at the tail. Re-entering queueLock there is reentrant.
                            if (!pool.pendingTasks.isEmpty()) {
                                Runnable task = pool.pendingTasks.poll();
                                if (task != null) {
                                    pool.executor.execute(task);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public interface ThreadPolicy {
    }
}
