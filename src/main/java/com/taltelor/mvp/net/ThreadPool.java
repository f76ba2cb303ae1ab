package com.taltelor.mvp.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Global background thread pool; network requests run here.
 */
public class ThreadPool {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static ExecutorService executor = newExecutor();

    private static ExecutorService newExecutor() {
        // Cached pool: a new thread starts whenever all threads are busy, and idle threads are
        // reused. There is no upper limit on the thread count.
        return Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadPool-" + COUNT.incrementAndGet());
                // Daemon threads never keep the process alive on their own.
                t.setDaemon(true);
                return t;
            }
        });
    }

    /**
     * Synchronized with restart, so a task always lands in whichever pool is current.
     */
    public static synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Shuts down the current thread pool (interrupting running tasks) and replaces it with a new one.
     */
    public static synchronized void restart() {
        // Running tasks get interrupted, and their requests may end in OnErrorReturn.
        executor.shutdownNow();
        executor = newExecutor();
    }
}
