package app.main.fragment.listener;

import c.r;
import c.x.c.l_2;

import com.hd.video.wallpaper.ui.main.fragment.MainFragment;

/**
 * Zero-argument action that opens the detail screen for one position in MainFragment.
 */
public final class FragmentDetailAction extends l_2 implements c.x.b.a {
    public final MainFragmentOwner owner;
    public final int position;

    @Override
    public Object invoke() {
        // The fragment is read at invoke time, so it uses its current mViewItem.
        MainFragment fragment = owner.this$0;
        fragment.gotoDetailScreen(
                fragment.mViewItem,
                position
        );
        return r.a;
    }
    public FragmentDetailAction(MainFragmentOwner owner, int position) {
        super(0);
        this.owner = owner;
        this.position = position;
    }
}
