/*
 * Supplier used by the hub's lazy holder to create the shared subject on first access.
 */
package app.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class SubjectFactory extends Lambda<Observable<Object>> implements Function0<Observable<Object>> {
    public static final SubjectFactory instance = new SubjectFactory();

    public SubjectFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Observable<Object> invoke() {
        // A PublishSubject has no initial items and only forwards items emitted after a subscriber
        // attaches, so anything published before subscribe is not replayed to that subscriber.
        Observable<Object> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<Any>()");
        subject.subscribeOn(Schedulers.io());
        subject.observeOn(AndroidSchedulers.mainThread());
        return subject;
    }
}
