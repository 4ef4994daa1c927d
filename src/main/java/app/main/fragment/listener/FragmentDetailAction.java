/*
 * Wraps a tap as a no-argument Kotlin function that opens the detail screen of a MainFragment at
 * the position captured when it was built.
 */
package app.main.fragment.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.hd.video.wallpaper.ui.main.fragment.MainFragment;

public final class FragmentDetailAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment owner;
    public final int position;

    @Override
    public Unit invoke() {
        MainFragment fragment = owner;
        // mViewItem is read when invoke runs, not when the action is built, so the fragment's
        // current value is passed.
        fragment.gotoDetailScreen(
                fragment.mViewItem,
                position
        );
        return Unit.INSTANCE;
    }
    public FragmentDetailAction(MainFragment owner, int position) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.position = position;
    }
}
