// Stand-in for the mPaaS framework's TaskScheduleService (the host program): one thread pool for each ScheduleType.
package com.alipay.mobile.framework.service.common;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskScheduleService {

    public enum ScheduleType {
        URGENT, NORMAL, RPC
    }

    private static final int POOL_SIZE = 4;
    private static final long KEEP_ALIVE_SECONDS = 30;

    private final Map<ScheduleType, ThreadPoolExecutor> executors = new EnumMap<>(ScheduleType.class);

    public TaskScheduleService() {
        for (ScheduleType type : ScheduleType.values()) {
            executors.put(type, newExecutor(type));
        }
    }

    public ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        return executors.get(type);
    }

    /**
     * Runs the task on a background thread of the NORMAL pool.
     */
    public void parallelExecute(Runnable task) {
        acquireExecutor(ScheduleType.NORMAL).execute(task);
    }

    private static ThreadPoolExecutor newExecutor(final ScheduleType type) {
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskSchedule-" + type + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
