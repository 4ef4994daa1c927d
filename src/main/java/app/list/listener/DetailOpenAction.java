package app.list.listener;

import c.r;
import c.x.c.l_2;

import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;

/**
 * Zero-argument action that opens the detail screen for one list position.
 */
public final class DetailOpenAction extends l_2 implements c.x.b.a {
    public final ListOwner owner;
    public final int position;

    @Override
    public Object invoke() {
        // The fragment is read at invoke time, so it uses its current mViewItem rather than a
        // snapshot.
        ListWallpaperFragment fragment = owner.this$0;
        fragment.gotoDetailScreen(
                fragment.mViewItem,
                position
        );
        // Returns the unit value because the action yields no result.
        return r.a;
    }
    public DetailOpenAction(ListOwner owner, int position) {
        super(0);
        this.owner = owner;
        this.position = position;
    }
}
