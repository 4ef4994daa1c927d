/*
 * Wraps a Kotlin function as an RxJava consumer that posts each received item to the hub's
 * main-thread handler and calls the function there.
 */
package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class MainThreadConsumer<T> implements Consumer<T> {
    public final Function1<? super T, Unit> action;

    public MainThreadConsumer(Function1<? super T, Unit> action) {
        this.action = action;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t) {
        EventHub.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                Function1 callback = MainThreadConsumer.this.action;
                // With a null action, delivered items are dropped without any call.
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(t, "onNext");
                    callback.invoke(t);
                }
            }
        });
    }
}
