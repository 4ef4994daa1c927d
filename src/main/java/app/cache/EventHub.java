/*
 * Process-wide event bus: callers publish any object, and named subscribers receive only objects
 * of the class they asked for, delivered on the Android main thread. Publishing with a positive
 * delay gives the payload to a new Timer, whose task emits it later; otherwise it is emitted at
 * once. Subscriptions are kept by name in a static map, so subscribing again under a name disposes
 * the earlier subscription first. The subject itself is created lazily on first use.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

public final class EventHub {
    public static final EventHub instance;
    public static final Handler mainHandler;
    /**
     * One live subscription per name; entries are added by subscribe and removed by unsubscribe.
     */
    public static final HashMap<String, Disposable> subscriptions;
    public static final Lazy subjectLazy;

    static {
        EventHub eventHub = new EventHub();
        instance = eventHub;
        mainHandler = new Handler(Looper.getMainLooper());
        subscriptions = new HashMap<>();
        subjectLazy = LazyKt.lazy(SubjectFactory.instance);
    }

    public final <T> void subscribe(String name, KClass<T> clazz, Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Replaces rather than stacks: any existing subscription under this name is disposed and
        // removed before the new one is stored.
        unsubscribe(name);
        PublishSubject<Object> subject = getSubject();
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(clazz);
        Objects.requireNonNull(subject);
        // Only events of the requested type reach the consumer, cast to that type
        Disposable disposable = subject.ofType(javaClass).subscribe(new MainThreadConsumer<T>(action));
        subscriptions.put(name, disposable);
    }

    public final PublishSubject<Object> getSubject() {
        return (PublishSubject<Object>) subjectLazy.getValue();
    }

    public final void publish(Object data, long delay) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A delay of zero or less emits synchronously on the caller's thread.
        if (delay > 0) {
            // Each delayed publish creates its own Timer, and the task runs on that Timer's thread
            // after the given milliseconds.
            new Timer().schedule(new DelayedEmitTask(data), delay);
        } else {
            getSubject().onNext(data);
        }
    }

    public final void unsubscribe(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // An unknown name yields null and is ignored.
        Disposable disposable = subscriptions.remove(name);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
