/*
 * Wraps a tap as a no-argument Kotlin function that opens the detail screen of a
 * ListWallpaperFragment at the position captured when it was built.
 */
package app.list.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;

public final class DetailOpenAction extends Lambda<Unit> implements Function0<Unit> {
    public final ListWallpaperFragment owner;
    public final int position;

    @Override
    public Unit invoke() {
        ListWallpaperFragment fragment = owner;
        // mViewItem is read when invoke runs, not when the action is built, so the fragment's
        // current value is passed.
        fragment.gotoDetailScreen(
                fragment.mViewItem,
                position
        );
        return Unit.INSTANCE;
    }
    public DetailOpenAction(ListWallpaperFragment owner, int position) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.position = position;
    }
}
