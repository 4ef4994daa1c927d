/*
 * Creates threads through the JDK default factory and only renames them, so the other thread
 * settings come from that factory.
 */
package app.utility;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final String threadNamePrefix;

    public ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public AtomicInteger threadCounter = new AtomicInteger(0);

    public NamedThreadFactory(String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        Thread thread = defaultFactory.newThread(r);
        // The counter starts at 0 and is bumped atomically, so prefix "io" yields "io-th-1", then
        // "io-th-2", with no repeats.
        thread.setName(threadNamePrefix + "-th-" + threadCounter.incrementAndGet());
        return thread;
    }
}
