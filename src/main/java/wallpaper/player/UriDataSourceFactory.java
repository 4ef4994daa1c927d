/*
 * Gives ExoPlayer a ContentDataSource for a single fixed URI. The source is created from the
 * application context and opened immediately, before it is returned.
 */
package wallpaper.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.hd.video.wallpaper.App;

public final class UriDataSourceFactory implements DataSource.Factory {

    public final Uri uri;

    public UriDataSourceFactory(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final DataSource createDataSource() {
        try {
            Context appContext = App.Companion.getContext();

            ContentDataSource contentDataSource = new ContentDataSource(appContext);
            // Opens at stream position 0 with length -1, meaning read to the end, with no cache
            // key and no flags.
            DataSpec dataSpec = new DataSpec(uri, 0L, 0L, -1L, null, 0);

            contentDataSource.open(dataSpec);
            return contentDataSource;
        } catch (Throwable thrown) {
            // Rethrows whatever opening failed with, such as an IOException for unreadable
            // content, even though createDataSource declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
