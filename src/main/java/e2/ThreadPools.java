/*
 * Builds one shared thread pool, sized from the processor count, and lets callers submit work
 * through execute.
 */
package e2;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {

    /**
     * Pool threads above the core count stop after sitting idle this many seconds.
     */
    public static final int KEEP_ALIVE_SECONDS = 30;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is processors minus one, clamped to 2..4. With 8 processors it is min(7,4)=4,
     * and with 2 it is max(2,1)=2. The max size for 8 processors is 8*2+1=17.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * The bounded queue holds 10 tasks. Threads beyond the core start only once the queue is full.
     * When the queue is full and all max threads are busy, execute throws
     * RejectedExecutionException under the executor's default abort policy.
     */
    @NonNull
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(10),
            new ThreadFactory() {
                public final AtomicInteger counter = new AtomicInteger();

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    // Numbers each new thread from a counter that starts at 0, giving names like
                    // HWThreadPool-0 and HWThreadPool-1.
                    return new Thread(r, "HWThreadPool-" + counter.getAndIncrement());
                }
            });

    public static void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
