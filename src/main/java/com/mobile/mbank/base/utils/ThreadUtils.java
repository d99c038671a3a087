/*
 * Provides a lazily created, process-wide object that runs Runnable tasks in the background. On
 * first access it looks up the framework's task scheduling service, and only if that lookup yields
 * nothing does it build its own small thread pool. Callers then pass a schedule type and a task to
 * execute, or ask getTaskExecutor for a pool. Each call prefers the framework executor for that
 * type and falls back to the private pool. Both fields are set inside init before the instance is
 * published and are only read afterwards.
 */
package com.mobile.mbank.base.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 多线程异步执行封装
 */
public class ThreadUtils {

    private static final String TAG = "ThreadUtils";
    private ThreadPoolExecutor taskExecutor;
    private TaskScheduleService taskScheduleService;
    /**
     * Volatile so that a thread reading a non-null instance also sees the fields that init has
     * already set.
     */
    private static volatile ThreadUtils instance;

    public static ThreadUtils getInstance() {

        // The first check skips locking once the instance exists.
        if (null == instance) {
            synchronized (ThreadUtils.class) {
                // The second check inside the lock stops two racing threads from both creating and
                // initialising an instance.
                if (null == instance) {
                    // The object is fully initialised before it is assigned to instance, so the
                    // unsynchronised fast path never returns an object whose init has not run.
                    ThreadUtils utils = new ThreadUtils();
                    utils.init();
                    instance = utils;
                }
            }
        }
        return instance;
    }

    //================================线程池================================//
    public static final int CORE_POOL_SIZE = 2;
    public static final int MAXIMUM_POOL_SIZE = 8;
    /**
     * Used with TimeUnit.MILLISECONDS below, so idle threads above the core count end after 30
     * seconds.
     */
    public static final int KEEP_ALIVE_TIME = 30 * 1000;

    private void init() {

        MicroApplicationContext mContext = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext();

        // When the framework context is null the service stays null and the private pool is built
        // instead.
        if (this.taskScheduleService == null && mContext != null) {
            this.taskScheduleService = (TaskScheduleService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            LoggerFactory.getTraceLogger().info(TAG, "taskScheduleService init finish " + this.taskScheduleService);
        }


        // The private pool exists only when no scheduling service was found, so at most one of the
        // two fields is non-null after init.
        if (this.taskScheduleService == null)
        {
            // With a bounded queue of 1024, threads beyond the 2 core threads start only once the
            // queue is full. With 8 threads busy and 1024 tasks waiting, ThreadPoolExecutor's
            // default policy rejects the next task with RejectedExecutionException.
            this.taskExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1024),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable paramRunnable) {
                            Thread localThread = new Thread(paramRunnable);
                            // Every thread gets the same name.
                            localThread.setPriority(Thread.MIN_PRIORITY);
                            localThread.setName(TAG);
                            return localThread;
                        }
                    });
            LoggerFactory.getTraceLogger().info(TAG, "taskExecutor init finish " + this.taskExecutor);
        }
    }

    //================================线程池================================//

    // ===================================Executor============================================

    public boolean execute(TaskScheduleService.ScheduleType scheduleType, Runnable command) {
        // Returns false when the command is null or when no executor could take it.
        boolean valid = false;
        if (command == null) {
            return valid;
        }

        // A null schedule type skips the framework service. If the service was found, taskExecutor
        // is null, so the task is not run and false is returned.
        if (this.taskScheduleService != null && scheduleType != null){
            this.taskScheduleService.acquireExecutor(scheduleType).execute(command);
            valid = true;
            LoggerFactory.getTraceLogger().info(TAG, "execute in taskScheduleService " + command);
        }else {
            if (this.taskExecutor != null){
                this.taskExecutor.execute(command);
                valid = true;
                LoggerFactory.getTraceLogger().info(TAG, "execute in taskExecutor " + command);
            }
        }

        return valid;
    }

    public ThreadPoolExecutor getTaskExecutor(TaskScheduleService.ScheduleType scheduleType){
        ThreadPoolExecutor threadPoolExecutor = null;
        if (this.taskScheduleService != null && scheduleType != null){
            threadPoolExecutor = this.taskScheduleService.acquireExecutor(scheduleType);
        }

        // Falls back to the private pool when no framework executor was obtained. When the service
        // exists but scheduleType is null, this returns null, so callers must check.
        if (threadPoolExecutor == null){
            threadPoolExecutor = this.taskExecutor;
        }

        return threadPoolExecutor;
    }
    // ===================================Executor============================================

}
