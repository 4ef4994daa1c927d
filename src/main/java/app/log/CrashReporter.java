/*
 * Hooks into the JVM's default uncaught-exception path: the constructor remembers the existing
 * default handler and installs itself in its place. When a thread dies, the throwable is logged at
 * CRASH level with its stack trace, exception class and thread ID, but only if the owner has
 * logging enabled and some frame of the throwable or of any cause belongs to a class under the
 * package prefix. The previous handler is then called either way.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.vungle.warren.VungleLogger;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public String packagePrefix = InterceptorHelper.packageName;
    public InterceptorHelper.Owner owner;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(@NonNull InterceptorHelper.Owner owner) {
        this.owner = owner;
        // Captured before the replacement below so every crash can still reach the previous
        // handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uncaughtException(Thread thread, Throwable entry) {
        if (((InterceptorHelper.OwnerImpl) this.owner).outer.logEnabled() && thread != null && entry != null) {
            // Only report crashes whose stack (or any cause's) passes through the SDK's own classes.
            boolean flag = false;
            for (Throwable throwable = entry; throwable != null; throwable = throwable.getCause()) {
                for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
                    if (stackTraceElement.getClassName().startsWith(this.packagePrefix)) {
                        flag = true;
                        break;
                    }
                }
            }
            if (flag) {
                String stackTraceString = Log.getStackTraceString(entry);
                String exceptionClass = entry.getClass().toString();
                String threadId = String.valueOf(thread.getId());
                InterceptorHelper.Owner interceptorHelperOwner = this.owner;
                VungleLogger.LoggerLevel loggerLevel = VungleLogger.LoggerLevel.CRASH;
                ((InterceptorHelper.OwnerImpl) interceptorHelperOwner).outer.log(loggerLevel, "crash", stackTraceString, exceptionClass, threadId);
            }
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, entry);
        }
    }
}
