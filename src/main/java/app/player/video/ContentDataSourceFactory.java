package app.player.video;

import android.view.ViewGroup;

import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Factory that builds a new ContentDataSource from the group's context on every call.
 */
public final class ContentDataSourceFactory implements DataSource.Factory {
    public final ViewGroup group;

    public ContentDataSourceFactory(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
	public final DataSource createDataSource() {
        // A new source on every call, built from the group's context as it is at that moment.
        return new ContentDataSource(group.getContext());
    }
}
