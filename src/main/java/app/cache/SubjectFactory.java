package app.cache;

import c.x.b.Function0;
import kotlin.jvm.internal.Intrinsics;
import c.x.c.Lambda;

import j.a.Observable;
import j.a.c0.Schedulers;
import j.a.d0.PublishSubject;
import j.a.w.a.AndroidSchedulers;

/**
 * Supplies the single shared subject, built lazily on first use of the hub.
 */
public final class SubjectFactory extends Lambda implements Function0<Observable<Object>> {
    public static final SubjectFactory instance = new SubjectFactory();

    public SubjectFactory() {
        super(0);
    }

    @Override // c.x.b.Function0
    public Observable<Object> invoke() {
        Observable<Object> subject = new PublishSubject<>();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<Any>()");
        // The scheduler calls' results are not kept, so the returned subject is the plain one just
        // created.
        subject.f(Schedulers.c);
        subject.c(AndroidSchedulers.mainThread());
        return subject;
    }
}
