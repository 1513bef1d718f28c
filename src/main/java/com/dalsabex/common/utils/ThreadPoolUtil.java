/*
 * Lazily created, lock-guarded singleton wrapping a fixed pool of two threads; exe hands each
 * Runnable to that pool, so at most two run at once and the rest wait in its queue.
 */
package com.dalsabex.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单例，管理一个线程池
 */
public class ThreadPoolUtil {

    private static ThreadPoolUtil threadPoolUtil;
    private ExecutorService fixedThreadPool;
    private static final int THREADPOOL_SIZE = 2;

    private ThreadPoolUtil() {
        fixedThreadPool = Executors.newFixedThreadPool(THREADPOOL_SIZE);
    }

    /**
     * synchronized keeps two concurrent first callers from building two pools.
     */
    public synchronized static ThreadPoolUtil getInstance() {
        if (null == threadPoolUtil) {
            threadPoolUtil = new ThreadPoolUtil();
        }
        return threadPoolUtil;
    }

    public void exe(Runnable runnable) {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(THREADPOOL_SIZE);
        }
        fixedThreadPool.execute(runnable);
    }

}
