package com.taltelor.mvp.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局后台线程池，网络请求在这里执行。
 */
public class ThreadPool {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static ExecutorService executor = newExecutor();

    private static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadPool-" + COUNT.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 关闭当前线程池（中断正在执行的任务）并换一个新的。
     */
    public static synchronized void restart() {
        executor.shutdownNow();
        executor = newExecutor();
    }
}
