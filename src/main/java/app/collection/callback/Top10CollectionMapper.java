/*
 * Rx mapping step that passes each emitted List to the owning CollectionViewModel's
 * addTop10DeviceCollection and emits whatever that call returns; a null list fails the not-null
 * check.
 */
package app.collection.callback;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.collection.CollectionViewModel;

import io.reactivex.functions.Function;

import java.util.List;

public final class Top10CollectionMapper<T, R> implements Function {
    public final CollectionViewModel owner;

    public Top10CollectionMapper(CollectionViewModel owner) {
        this.owner = owner;
    }

    @Override
	public Object apply(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return owner.addTop10DeviceCollection(it);
    }
}
