package app.player.video;

import android.view.ViewGroup;

import b.i.b.c.k1.h_2;
import b.i.b.c.k1.k_2;

/**
 * Factory that builds a new instance from the group's context on every call.
 */
public final class ViewGroupRendererFactory implements k_2.a {
    public final ViewGroup group;

    public ViewGroupRendererFactory(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
	public final k_2 a() {
        return new h_2(group.getContext());
    }
}
